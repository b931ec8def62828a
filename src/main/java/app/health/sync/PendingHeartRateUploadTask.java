/*
 * Runnable posted after a successful heart-rate read. It uploads stored rows with IsUpload equal
 * to 0, UserId equal to DbHelper.filterValue and a rate above zero.
 */
package app.health.sync;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;

import java.util.List;

public class PendingHeartRateUploadTask implements Runnable {

    public final HeartRateReadTask owner;

    public PendingHeartRateUploadTask(HeartRateReadTask heartRateReadTask) {
        this.owner = heartRateReadTask;
    }


    @Override
    public void run() {
        // Rate.gt(0) keeps zero-rate samples out of the upload, unlike the query in
        // HeartRateUploadTask.
        List<HartRatesBean> list = DbHelper.daoSession.queryBuilder(HartRatesBean.class).where(HartRatesBeanDao.Properties.IsUpload.
                eq(0),
                HartRatesBeanDao.Properties.UserId.
                        eq(DbHelper.filterValue),
                HartRatesBeanDao.Properties.Rate.gt(0)).list();

        owner.uploadRecords(HartRatesBean.class, list);
    }
}
