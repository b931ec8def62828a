/*
 * Finds the newest stored TodaySport row and starts a SportHistoryLoader from its day timestamp.
 * If nothing is stored, it starts from 0.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;

import app.bus.DbHelper;

import java.util.List;

public class TodaySportSyncStarter extends BaseSyncTask {

    @Override
    public void execute(){
        int since = 0;
        List<TodaySport> localData = DbHelper.queryDescLimited(TodaySport.class,TodaySportDao.Properties.DayTimestamp,TodaySportDao.Properties.Type,TodaySportDao.Properties.UserId);
        if(localData.size() != 0){
            // The long timestamp of the first returned row is cut to an int before it goes to the
            // loader.
            since = (localData.get(0).getDayTimestamp().intValue());
        }
        SportHistoryLoader task = new SportHistoryLoader(since);
        task.execute("syncData");
    }

}
