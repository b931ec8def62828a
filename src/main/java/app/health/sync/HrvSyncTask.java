/*
 * Starts an HrvReadTask from the newest stored HrvDataEntity day timestamp, taken from the first
 * row of queryLatestByValue. When there are no rows, the start value is 0.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.HrvDataEntityDao;

import app.bus.DbHelper;

import java.util.List;

public class HrvSyncTask extends BaseSyncTask {
    @Override
    public void execute() {
        List<HrvDataEntity> record = DbHelper.queryLatestByValue(HrvDataEntity.class, HrvDataEntityDao.Properties.DayTimestamp, HrvDataEntityDao.Properties.UserId);
        int lastTimestamp=0;
        if(record.size()!=0){
            // intValue narrows the stored Long timestamp to an int.
            lastTimestamp = record.get(0).getDayTimestamp().intValue();
        }
        new HrvReadTask(lastTimestamp).execute("syncData");
    }
}
