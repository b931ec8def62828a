/*
 * Server sync and device-name checks. The sync methods call the backend on Schedulers.io() through
 * RxJava. syncUserInfo and syncHrvSn deliver results on the main thread and store them in KvStore,
 * prefs, view-model LiveData and shared lists. syncHrvSn refills AppGlobals.pendingUploads.
 * isSupportedDevice and isValidDeviceName match device names against that list, so their answers
 * depend on a prior successful syncHrvSn.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.health.yanhe.hrv.HrvSnBean;
import com.health.yanhe.module.bean.UserBean;
import com.health.yanhe.module.request.WatchVersonBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import app.event.FamilyValue;
import ble.BleManager;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import d.z.d0;
import g.c.a.a.a;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DataSyncUtils {

    /**
     * Shared by syncHrvSn; syncUserInfo builds its own instance per response.
     */
    public static Gson gson = new Gson();

    /**
     * Fetches the user profile. On success it is stored in KvStore, DeviceDataViewModel and prefs.
     * Nothing is stored when the data or its user is missing.
     */
    public static void syncUserInfo(){
        d0.a().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if(basicResponse.isSuccess()){
                            Gson gson = new Gson();
                            if(basicResponse!=null && basicResponse.getData()!=null) {
                                UserBean userBean = (UserBean) a.a(basicResponse, gson, UserBean.class);
                                if(userBean.getUser()!=null){
                                    // The id is kept under "user_id" here and under "userId" in
                                    // PrefsUtils below; both are written from the same value.
                                    KvStore.put("user_id", userBean.getUser().getUserId());
                                    KvStore.mmkv.encode("user_info", userBean.getUser());
                                    KvStore.put("key_unit", userBean.getUser().getUnit());
                                    KvStore.put("key_bp_standard", userBean.getUser().getBpType());
                                    // postValue hands each value to LiveData observers; dialIndex
                                    // is given the unit value, not a dial index from the response.
                                    DeviceDataViewModel.ViewModelHolder.instance.bpStandard.postValue(userBean.getUser().getBpType());
                                    DeviceDataViewModel.ViewModelHolder.instance.dialIndex.postValue(userBean.getUser().getUnit());
                                    DeviceDataViewModel.ViewModelHolder.instance.currentUser.postValue(userBean.getUser());
                                    // Mirrors the user id into preferences under a different key
                                    // than KvStore uses.
                                    PrefsUtils.put(ContextProvider.getContext(), "userId", userBean.getUser().getUserId());
                                }
                            }

                        }else{
                            if(!basicResponse.iserr()){
                                basicResponse.getCode().equals("401");
                            }
                        }
                    }
                });
    }

    public static void syncHrvSn(){
        d0.a().getHrvSn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // On missing data or a failed response the three lists below keep their
                        // previous contents.
                        if(basicResponse.getData() !=null && basicResponse.isSuccess()){
                            HrvSnBean hrvSnBean = (HrvSnBean) a.a(basicResponse, gson, HrvSnBean.class);
                            // Each list is cleared and then refilled, so entries from earlier
                            // responses do not pile up; pendingUploads and pendingAddresses both
                            // receive lx.
                            AppGlobals.pendingDeletes.clear();
                            AppGlobals.pendingUploads.clear();
                            BleManager.pendingAddresses.clear();
                            AppGlobals.pendingDeletes.addAll(hrvSnBean.list);
                            AppGlobals.pendingUploads.addAll(hrvSnBean.lx);
                            BleManager.pendingAddresses.addAll(hrvSnBean.lx);
                            // Posts a FamilyValue of 100 on the default EventBus after the lists
                            // are refilled.
                            EventBus.getDefault().post(new FamilyValue(100));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing to the base class error handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns false with no stored device name. It returns true when the name contains "Y006".
     * Otherwise it is true only if some entry of AppGlobals.pendingUploads is a substring. E.g.
     * "Yhe-ABC1" with pendingUploads ["ABC"] gives true. With an empty list, only names containing
     * "Y006" pass.
     */
    public static boolean isSupportedDevice() {
        String last_device_name = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
        if (TextUtils.isEmpty(last_device_name)) {  // 用户还没有绑定手环
            return false;
        } else {
            if (last_device_name.contains("Y006")) {
                return true;
            } else {
                boolean isSupported = false;
                for (String str : AppGlobals.pendingUploads) {
                    // isSupported is overwritten each turn; the break keeps the first true.
                    isSupported = last_device_name.contains(str);
                    if (isSupported) {
                        break;
                    }
                }
                return isSupported;
            }
        }
    }

    /**
     * Whether the bound watch has watch faces to show and read: the devices isSupportedDevice
     * accepts.
     */
    public static boolean isDialSupported() {
        return isSupportedDevice();
    }

    /**
     * Substring test on the stored name; an empty or unset name gives false.
     */
    public static boolean isY006Device() {
        String last_device_name = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
        return last_device_name.contains("Y006");
    }

    /**
     * No observeOn, so onSuccess runs on the thread that delivers the response.
     */
    public static void uploadWatchVersion(WatchVersonBean watchVersonBean) {
        d0.a().uploadWatchVersion(watchVersonBean)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<BasicResponse>() {
                               @Override
                               public void onSuccess(BasicResponse basicResponse) {
                                   if (!basicResponse.isSuccess()) {
                                       if (!basicResponse.iserr()) {
                                           basicResponse.getCode().equals("401");
                                       }
                                   }
                               }
                           }
                );
    }

    /**
     * A name must contain "Yhe" and also either an entry of pendingUploads or "55006". E.g.
     * "Yhe55006X" passes even with an empty list, while "ABC55006" fails for lacking "Yhe". Null
     * or empty names give false.
     */
    public static boolean isValidDeviceName(String s) {
        if (TextUtils.isEmpty(s)) return false;
        boolean isLegal = false;
        for (String str : AppGlobals.pendingUploads) {
            isLegal = s.contains(str);
            if (isLegal) {
                break;
            }
        }
        if (!isLegal) {
            isLegal = s.contains("55006");
        }
        return s.contains("Yhe") && isLegal;
    }

}
