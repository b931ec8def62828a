/*
 * Runnable that, when run, selects stored sport rows by type, upload flag and user and passes them
 * to the loader's uploadRecords, using the same query as the end of SportHistoryObservable.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;

import app.bus.DbHelper;

import java.util.List;

public class SportUploadTask implements Runnable {
    public final SportHistoryLoader syncTask;

    public SportUploadTask(SportHistoryLoader syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        List<TodaySport> toUpload = DbHelper.queryZeroFiltered(
                TodaySport.class,
                TodaySportDao.Properties.Type,
                TodaySportDao.Properties.IsUpload,
                TodaySportDao.Properties.UserId);

        syncTask.uploadRecords(TodaySport.class, toUpload);
    }
}
