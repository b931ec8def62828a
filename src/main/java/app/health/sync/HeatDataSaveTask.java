/*
 * ReadSingleHeatTask posts this Runnable to AsyncRunner when the watch read fails. It fetches
 * SingleHeatData rows with DbHelper.queryZeroFiltered on the Type, IsUpload and UserId properties
 * and passes them to the owner's uploadRecords.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;

import app.bus.DbHelper;

import java.util.List;

public class HeatDataSaveTask implements Runnable {

    public final ReadSingleHeatTask owner;

    public HeatDataSaveTask(ReadSingleHeatTask task) {

        owner=task;
    }

    @Override
    public void run() {
        List<SingleHeatData> singleHeatData;
        singleHeatData = DbHelper.queryZeroFiltered(SingleHeatData.class, SingleHeatDataDao.Properties.Type, SingleHeatDataDao.Properties.IsUpload, SingleHeatDataDao.Properties.UserId);
        owner.uploadRecords(SingleHeatData.class, singleHeatData);
    }
}
