/*
 * Keeps the dial lists held by the device data view model up to date. syncDials reads dials from
 * the watch when connected. loadDials fetches the dial list from the server, sorts it by dial
 * position and posts it. markLocalDials flags each stored dial whose position appears in a given
 * list and reposts the same list.
 */
package app.watch.sync;

import com.health.yanhe.module.response.WatchDialBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import androidx.lifecycle.ViewModel;
import d.z.d0;

import app.health.sync.ReadWatchDialTask;
import app.util.DeviceDataViewModel;
import ble.BleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DialSyncViewModel extends ViewModel {
    public void syncDials() {
        // When disconnected, an empty recommendedDials list is posted and no watch read is
        // started.
        if(!BleManager.getInstance().isConnected()){
            ((DeviceDataViewModel.ViewModelHolder) null).instance.recommendedDials.postValue(new ArrayList());
            return;
        }
        new ReadWatchDialTask().execute("syncData");
    }

    public void loadDials(RxAppCompatActivity activity) {
        d0.a().getDialList().compose(d0.a(activity, true)).subscribe(new ResponseObserver() {
            @Override
            public void onError(Throwable th) {
                // On failure, an empty list replaces the previous one. A success with null data
                // posts nothing.
                super.onError(th);
                ((DeviceDataViewModel.ViewModelHolder) null).instance.dialList.postValue(new ArrayList());
            }

            @Override
            public void onSuccess(Object obj) {
                BasicResponse basicResponse = (BasicResponse) obj;
                if (basicResponse.getData() != null) {
                    List<WatchDialBean> beanList = basicResponse.getListData(WatchDialBean.class);
                    Collections.sort(beanList, new DialPosComparator());
                    ((DeviceDataViewModel.ViewModelHolder) null).instance.dialList.postValue(beanList);
                }
            }
        });
    }

    public void markLocalDials(List<WatchDialBean> watchDialBeans) {
        List<WatchDialBean> localBeans = ((DeviceDataViewModel.ViewModelHolder) null).instance.dialList.getValue();
        if (localBeans == null) {
            return;
        }
        // Nested loop over both lists. With stored positions 1, 2 and 3 and a given list holding
        // position 2, only dial 2 ends up local and the others are set to false.
        for(WatchDialBean local:localBeans){
            boolean isLocal = false;
            for(WatchDialBean dialBean:watchDialBeans){
                if(local.getDialPos() == dialBean.getDialPos()){
                    isLocal = true;
                    break;
                }
            }
            local.setLocal(isLocal);
        }
        ((DeviceDataViewModel.ViewModelHolder) null).instance.dialList.postValue(localBeans);
    }
}
