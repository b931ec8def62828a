/*
 * Handles the dial save result for ReadWatchClockTask and sets selectedDial. On success it posts
 * the first WatchDialBean from the server, and an empty list posts nothing. On error it posts a
 * local dial built from the first entry the watch reported, which must be an Integer.
 */
package app.health.sync;

import com.health.yanhe.module.response.WatchDialBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import androidx.lifecycle.MutableLiveData;

import app.util.DeviceDataViewModel;

import java.util.List;

public class WatchDialObserver extends ResponseObserver {
    public final List dials;

    public WatchDialObserver(ReadWatchClockTask readWatchClockTask, List clockList) {
        dials = clockList;
    }

    @Override
    public void onSuccess(Object o) {
        List<WatchDialBean> bean = ((BasicResponse) o).getListData(WatchDialBean.class);
        if (!bean.isEmpty()) {
            ((MutableLiveData) DeviceDataViewModel.ViewModelHolder.instance.selectedDial).postValue(bean.get(0));
        }
    }

    @Override
    public void onError(Throwable e) {
        WatchDialBean dialBean = new WatchDialBean();
        dialBean.setDialPos((Integer) dials.get(0));
        dialBean.setLocal(true);
        DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(dialBean);
    }
}
