package app.health.sync;

import com.health.yanhe.module.response.WatchDialBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import d.r.t;

import app.util.DeviceDataViewModel;

import java.util.List;

/**
 * Handles the server reply to saving the current clock and updates the selected dial.
 */
public class WatchDialObserver extends ResponseObserver {
    public final List dials;

    public WatchDialObserver(ReadWatchClockTask readWatchClockTask, List clockList) {
        dials = clockList;
    }

    @Override
    public void a(Object o) {
        List<WatchDialBean> bean = ((BasicResponse) o).getListData(WatchDialBean.class);
        // An empty reply leaves the selected dial unchanged.
        if (!bean.isEmpty()) {
            ((t) DeviceDataViewModel.InstanceHolder.INSTANCE.selectedDial).a(bean.get(0));
        }
    }

    @Override
    public void onError(Throwable e) {
        WatchDialBean dialBean = new WatchDialBean();
        dialBean.setDialPos((Integer) dials.get(0));
        dialBean.setLocal(true);
        DeviceDataViewModel.InstanceHolder.INSTANCE.selectedDial.a(dialBean);
    }
}
