/*
 * Holds HRV screen state and decides whether a watch counts as bound by matching the stored device
 * name against AppGlobals.pendingDeletes.
 */
package app.ui.account;

import android.text.TextUtils;

import com.health.yanhe.fragments.DataBean.HrvDataEntity;

import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.util.DataSyncUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HrvViewModel extends ViewModel {
    public HrvDataEntity hrvEntity;
    public int count;
    public int position;
    public AtomicInteger retryCount = new AtomicInteger(0);
    public MutableLiveData<List<HrvDataEntity>> hrvLiveData = new MutableLiveData<>();
    public List<HrvDataEntity> hrvList = new ArrayList<>();

    public byte[] buffer = null;

    /**
     * Static and volatile, so every instance and thread sees one value; only 1 counts as
     * connected, and it starts at -1.
     */
    public static volatile int connectionState = -1;

    public HrvViewModel() {
        new ArrayList<>();
    }

    public boolean isConnected(){
        return connectionState==1;
    }

    public boolean isWatchDeviceBound() {
        String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        } else {
            if (AppGlobals.pendingDeletes.isEmpty()) {
                this.retryCount.incrementAndGet();
                // retryCount is never reset, so only the first call that finds the collection
                // empty (0 to 1, and 1 < 2) runs syncHrvSn; later calls reach 2 and skip it.
                if (this.retryCount.get() < 2) {
                    DataSyncUtils.syncHrvSn();
                }
            }

            Iterator<String> iter = AppGlobals.pendingDeletes.iterator();
            boolean isMatched = false;
            while (iter.hasNext() && !(isMatched = deviceName.contains((String) iter.next()))) ;
            return isMatched;
        }
    }
}
