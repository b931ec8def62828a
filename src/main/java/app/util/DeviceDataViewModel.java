package app.util;

import com.health.yanhe.module.bean.UserBean;
import com.health.yanhe.module.response.WatchDialBean;

import java.util.List;

/**
 * Process-wide holder of device, dial and user state. The constructor is private, so
 * ViewModelHolder.instance is the only way to get it.
 */
public class DeviceDataViewModel {
    public d.r.t<Integer> statusCode = new d.r.t<>();
    public d.r.t<WatchDialBean> selectedDial;
    public d.r.t<UserBean.User> currentUser;
    public d.r.t<Integer> dialIndex;
    public d.r.t<Integer> stepGoal;
    public d.r.t<Long> lastSyncTime;
    public d.r.t<List<WatchDialBean>> dialList;
    public d.r.t<Integer> bpStandard;
    public d.r.t<List<WatchDialBean>> recommendedDials;

    /**
     * The JVM creates the instance lazily, on first access to this holder class, and class
     * initialisation runs only once.
     */
    public static class ViewModelHolder {
        public static final DeviceDataViewModel instance = new DeviceDataViewModel();
    }
    private DeviceDataViewModel(){
        // created but never stored
        new d.r.t<>();
        selectedDial=new d.r.t<>();
        currentUser=new d.r.t<>();
        dialIndex=new d.r.t<>(0);
        // bpStandard starts from the stored "key_bp_standard" setting, while stepGoal defaults to
        // 10000 and dialIndex to 0.
        bpStandard=new d.r.t<>(AppSettings.getInt("key_bp_standard"));
        stepGoal=new d.r.t<>(10000);
        lastSyncTime=new d.r.t<>();
        dialList=new d.r.t<>();
        recommendedDials=new d.r.t<>();
    }
}
