/*
 * Runnable that, when run rather than when built, collects the blood pressure rows the helper
 * selects by upload flag, type and user, and passes them to the history task's uploadRecords.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.BloodPressureDao;

import app.bus.DbHelper;

import java.util.List;

public class BloodPressureUploadTask implements Runnable {
    public final BloodPressureHistoryTask syncTask;

    public BloodPressureUploadTask(BloodPressureHistoryTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        List<BloodPressure> toUpload = DbHelper.queryZeroFiltered(BloodPressure.class,
                BloodPressureDao.Properties.IsUpload,
                BloodPressureDao.Properties.Type,
                BloodPressureDao.Properties.UserId);

        syncTask.uploadRecords(BloodPressure.class, toUpload);
    }
}
