/*
 * Starts a blood pressure history read from the day timestamp of the most recent stored reading,
 * found with a descending limited query.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.BloodPressureDao;

import app.bus.DbHelper;

import java.util.List;

public class BloodPressureSyncTask extends BaseSyncTask {

    @Override
    public void execute() {
        Log.d("x0", ("thread name =" + Thread.currentThread().getName()));
        List<BloodPressure> dataString = DbHelper.queryDescLimited(BloodPressure.class,
                BloodPressureDao.Properties.DayTimestamp,
                BloodPressureDao.Properties.Type,
                BloodPressureDao.Properties.UserId
                );

        // The first row of the descending query is taken as the latest; with no stored rows the
        // read starts from 0. The value is narrowed to int, which holds second timestamps up to
        // 2147483647.
        int last_sync_timestamp = dataString.size() != 0 ? dataString.get(0).getDayTimestamp().intValue() : 0;

        BloodPressureHistoryTask task = new BloodPressureHistoryTask(last_sync_timestamp);
        task.execute("syncData");
    }
}
