/*
 * The single instance is built when ViewModelHolder is first initialised, which happens on the
 * first getInstance() call or the first read of ViewModelHolder.instance. Callers share its
 * LiveData fields, so a value posted by one is seen by every observer.
 */
package app.util;

import com.health.yanhe.module.bean.UserBean;
import com.health.yanhe.module.response.WatchDialBean;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide holder of device, dial and user state. The constructor is private, so
 * ViewModelHolder.instance (or getInstance()) is the only way to get it.
 */
public class DeviceDataViewModel {
    public MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public MutableLiveData<WatchDialBean> selectedDial;
    public MutableLiveData<UserBean.User> currentUser;
    public MutableLiveData<Integer> dialIndex;
    public MutableLiveData<Integer> stepGoal;
    public MutableLiveData<Long> lastSyncTime;
    public MutableLiveData<List<WatchDialBean>> dialList;
    public MutableLiveData<Integer> bpStandard;
    public MutableLiveData<List<WatchDialBean>> recommendedDials;

    /**
     * The JVM initialises this nested class, and so runs the constructor, once and only on first
     * use.
     */
    public static class ViewModelHolder {
        public static final DeviceDataViewModel instance = new DeviceDataViewModel();
    }

    public static DeviceDataViewModel getInstance() {
        return ViewModelHolder.instance;
    }
    private DeviceDataViewModel(){
        // created but never stored
        new MutableLiveData<>();
        selectedDial=new MutableLiveData<>();
        currentUser=new MutableLiveData<>();
        dialIndex=new MutableLiveData<>(0);
        // bpStandard is seeded with whatever KvStore returns for this key when the instance is
        // built; later changes in the store reach it only if the LiveData is set again.
        bpStandard=new MutableLiveData<>(KvStore.getInt("key_bp_standard"));
        // Defaults are a step goal of 10000 and a dial index of 0; statusCode and the remaining
        // LiveData fields start with no value.
        stepGoal=new MutableLiveData<>(10000);
        lastSyncTime=new MutableLiveData<>();
        dialList=new MutableLiveData<>();
        recommendedDials=new MutableLiveData<>();
    }
}
