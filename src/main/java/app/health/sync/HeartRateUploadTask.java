/*
 * Runnable posted by HeartRateReadTask after a failed read. It queries stored heart-rate rows by
 * upload flag and user and uploads them through the owning task.
 */
package app.health.sync;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;

import java.util.List;

public class HeartRateUploadTask implements Runnable {

    public final HeartRateReadTask owner;

    public HeartRateUploadTask(HeartRateReadTask heartRateReadTask) {
        this.owner = heartRateReadTask;
    }


    @Override
    public void run() {
        List<HartRatesBean> list = DbHelper.queryFiltered(HartRatesBean.class,
                HartRatesBeanDao.Properties.IsUpload,
                HartRatesBeanDao.Properties.UserId);
        // The owner's override adds the series extra to the message.
        owner.uploadRecords(HartRatesBean.class, list);
    }
}
