/*
 * Finds the newest stored blood oxygen row and starts a BloodOxygenSyncTask with its day timestamp
 * as the starting point. If nothing is stored, it starts from 0.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;

import app.bus.DbHelper;

import java.util.List;

public class BloodOxygenSyncStarter extends BaseSyncTask {


    @Override
    public void execute() {
        int since=0;
        List<BloodOxygenBean> localData = DbHelper.queryDescLimited(BloodOxygenBean.class,BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.Type, BloodOxygenBeanDao.Properties.UserId);
        if(localData.size() != 0){
            // Only the first row is read. The long timestamp is cut to an int before it goes to
            // the task.
            since = (localData.get(0).getDayTimestamp().intValue());
        }
        BloodOxygenSyncTask task = new BloodOxygenSyncTask(since);
        task.execute("syncData");
    }
}
