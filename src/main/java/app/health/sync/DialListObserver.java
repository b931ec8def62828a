/*
 * Handles the outcome of the d0.a().saveDial call made by ReadWatchDialTask and publishes a dial
 * list to recommendedDials either way. On success it posts the server's WatchDialBean list with
 * every entry marked local. On error it posts a list built from the dial positions the watch
 * reported.
 */
package app.health.sync;

import com.health.yanhe.module.response.WatchDialBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.util.DeviceDataViewModel;

import java.util.ArrayList;
import java.util.List;

public class DialListObserver extends ResponseObserver {
    public final List dials;

    public DialListObserver(ReadWatchDialTask readWatchDialTask, List clockList) {
        dials = clockList;
    }

    @Override
    public void onSuccess(Object o) {
        List<WatchDialBean> bean = ((BasicResponse) o).getListData(WatchDialBean.class);
        for (WatchDialBean item:bean) {
            item.setLocal(true);
        }
        DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(bean);
    }

    @Override
    public void onError(Throwable e) {
        List<WatchDialBean> bean=new ArrayList<>();
        // Each element of dials is cast to Integer for the dial position. An empty dials list
        // posts an empty result.
        for (Object item:dials) {

            WatchDialBean watchDialBean = new WatchDialBean();
            watchDialBean.setDialPos((Integer) item);
            watchDialBean.setLocal(true);
            bean.add(watchDialBean);
        }

        DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(bean);
    }
}
