/*
 * Runnable that queries stored heart-rate rows filtered on IsUpload and UserId and hands them to
 * HeartRateHistoryTask.uploadRecords. It is used when reading history from the device fails.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;

import app.bus.DbHelper;

import java.util.List;

public class HeartRateUploadTask2 implements Runnable {
    public final HeartRateHistoryTask heartRateTask;
    public HeartRateUploadTask2(HeartRateHistoryTask task) {
        heartRateTask = task;
    }
    @Override
    public void run() {
        List<HartRateSingleData> noUploadRecords = DbHelper.queryFiltered(HartRateSingleData.class,HartRateSingleDataDao.Properties.IsUpload,HartRateSingleDataDao.Properties.UserId);
        heartRateTask.uploadRecords(HartRateSingleData.class,noUploadRecords);
    }
}
