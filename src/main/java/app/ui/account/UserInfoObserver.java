/*
 * Handles the user-info response: on success it parses a UserBean, caches the user, unit and
 * blood-pressure type, pushes them into the shared DeviceDataViewModel and records the watch
 * device ID; error responses show their message as a toast.
 */
package app.ui.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import app.core.PrefsUtils;
import g.c.a.a.a;
import app.util.DeviceDataViewModel;
import app.util.KvStore;

public class UserInfoObserver extends ResponseObserver<BasicResponse> {

    public final com.trello.rxlifecycle3.components.support.RxFragment fragment;

    public UserInfoObserver(BaseViewModel viewModel, com.trello.rxlifecycle3.components.support.RxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.isSuccess()) {
            Gson gson = new Gson();
            UserBean userBean = (UserBean) a.a(response, gson, UserBean.class);
            // A response with no bean or no user stores and posts nothing, so earlier cached
            // values stay in place.
            if (userBean != null && userBean.getUser() != null) {
                UserBean.User user = userBean.getUser();
                KvStore.mmkv.encode("user_info", user);
                KvStore.put("key_unit", userBean.getUser().getUnit());
                KvStore.put("key_bp_standard", userBean.getUser().getBpType());
                // The unit value is posted to dialIndex as well as being stored under key_unit.
                DeviceDataViewModel.ViewModelHolder.instance.dialIndex.postValue(userBean.getUser().getUnit());
                DeviceDataViewModel.ViewModelHolder.instance.bpStandard.postValue(userBean.getUser().getBpType());
                DeviceDataViewModel.ViewModelHolder.instance.currentUser.postValue(userBean.getUser());
                // An empty device ID keeps the previous deviceName; a non-empty one updates both
                // AppGlobals and the prefs entry that HrvViewModel and LogoutObserver read.
                if (!TextUtils.isEmpty(userBean.getWatchDeviceId())) {
                    AppGlobals.deviceName = userBean.getWatchDeviceId();
                    PrefsUtils.put(AppGlobals.context, "deviceName", userBean.getWatchDeviceId());
                }

            }
        } else if (response.iserr()) {
            Toast.makeText(this.fragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (response.getCode().equals("401")) {
        }
    }
}
