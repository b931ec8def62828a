/*
 * When run, queries StepHistory rows through DbHelper.queryFiltered on the IsUpload and UserId
 * properties and passes the result, unchanged, to the task's uploadRecords.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.fragments.DataBean.StepHistoryDao;

import app.bus.DbHelper;

public class StepHistoryUploadRunnable implements Runnable {
    public final StepRateReadTask task;

    public StepHistoryUploadRunnable(StepRateReadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.uploadRecords(StepHistory.class,
                DbHelper.queryFiltered(StepHistory.class,
                        StepHistoryDao.Properties.IsUpload,
                        StepHistoryDao.Properties.UserId));
    }
}
