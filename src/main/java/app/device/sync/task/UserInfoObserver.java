/*
 * Receives the user info request started by PasswordCheckStep. A successful response caches the
 * user's password flag, id, unit and blood pressure type in KvStore, prefs and the shared view
 * model, then shows the set-password tip or proceeds. An error response proceeds too; any other
 * response neither proceeds nor aborts.
 */
package app.device.sync.task;

import com.google.gson.Gson;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.device.sync.TaskStep;
import app.util.KvStore;
import app.util.DeviceDataViewModel.ViewModelHolder;

public class UserInfoObserver extends ResponseObserver {
    public final PasswordCheckStep step;
    public final TaskStep.TaskContext context;

    public UserInfoObserver(PasswordCheckStep step, TaskStep.TaskContext chain) {
        this.step = step;
        this.context = chain;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.isSuccess()) {
            Gson gson = new Gson();
            if (basicResponse.getData() != null) {
                UserBean userBean = gson.fromJson(basicResponse.getData(), UserBean.class);
                // Without user data the chain proceeds and has_password stays unchanged, so the
                // next run fetches again.
                if (userBean.getUser() != null) {
                    KvStore.put("has_password", userBean.getUser().isHaspwd());
                    KvStore.put("user_id", userBean.getUser().getUserId());
                    ViewModelHolder.instance.dialIndex.postValue(userBean.getUser().getUnit());
                    UserBean.User user = userBean.getUser();
                    KvStore.mmkv.encode("user_info", user);
                    KvStore.put("key_unit", userBean.getUser().getUnit());
                    KvStore.put("key_bp_standard", userBean.getUser().getBpType());
                    ViewModelHolder.instance.bpStandard.postValue(userBean.getUser().getBpType());
                    // This userId pref is what WatchScanCallback compares with the id read from
                    // the watch.
                    PrefsUtils.put(ContextProvider.getContext(), "userId", userBean.getUser().getUserId());

                    // Returning before proceed leaves the chain waiting on the tip dialog, whose
                    // button aborts it.
                    if (!userBean.getUser().isHaspwd()) {
                        step.showSetPwdTips(context);
                        return;
                    }
                }
            }
            context.proceed(context.getTask());
        } else if (basicResponse.iserr()) {
            context.proceed(context.getTask());
        } else {
            basicResponse.getCode().equals("401");
        }
    }
}
