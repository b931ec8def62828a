/*
 * Runs after an async database write of a heat reading and rebuilds that reading's daily summary
 * row (type 1). The row takes either the device-reported totals or the sums of the day's history
 * rows, whichever has the larger or equal total heat, and replaces the day's existing summary by
 * reusing its id. The write is queued on a fresh async session with a main-thread listener, and an
 * upload of the not-yet-uploaded heat rows is then posted to AsyncRunner.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HistoryHeatData;
import com.health.yanhe.fragments.DataBean.HistoryHeatDataDao;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;

import app.bus.DbHelper;
import app.device.parser.model.record.HeatRecord;
import app.event.FamilyValue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.joda.time.DateTime;

import app.tasks.AsyncRunner;
import org.greenrobot.eventbus.EventBus;

public class HeatDataWriteListener implements AsyncOperationListener {
    public final ReadSingleHeatTask syncTask;
    public final HeatRecord callback;
    public final SingleHeatData heatData;

    public HeatDataWriteListener(ReadSingleHeatTask syncTask, HeatRecord callback, SingleHeatData bean) {
        this.syncTask = syncTask;
        this.callback = callback;
        this.heatData = bean;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        EventBus.getDefault().post(new FamilyValue(11, callback));
        SingleHeatData bean = heatData;
        // DayTimestamp is in seconds, so it is scaled to milliseconds for Joda.
        DateTime dateTime = new DateTime(bean.getDayTimestamp() * 1000);
        List<SingleHeatData> updateList = new ArrayList<>();
        //时间戳，有很多组，按照天来保存，对同一天的时间戳中所有今天的历史heat进行运算，依然用数据库保存
        long st = dateTime.withTimeAtStartOfDay().getMillis() / 1000;
        long ed = dateTime.millisOfDay().withMaximumValue().getMillis() / 1000;
        // Only the first result's id is used, so insertOrReplace overwrites that summary row
        // instead of adding a second one for the day.
        List<SingleHeatData> singleHeatDatas = DbHelper.queryLatestFiltered(SingleHeatData.class,
                SingleHeatDataDao.Properties.DayTimestamp,
                SingleHeatDataDao.Properties.Type,
                SingleHeatDataDao.Properties.UserId,
                st, ed);
        // History rows for the same day window; their four values are summed to compete with the
        // device totals.
        List<HistoryHeatData> totalSingleHeatDataList =DbHelper.queryDescRange(HistoryHeatData.class,
                HistoryHeatDataDao.Properties.DayTimestamp,
                HistoryHeatDataDao.Properties.UserId,
                st, ed);

        int sum_heat = 0;
        int sum_walk= 0;
        int sum_sport= 0;
        int sum_base= 0;

        if (!totalSingleHeatDataList.isEmpty()){
            for (HistoryHeatData heatData:totalSingleHeatDataList) {
                sum_heat += heatData.getTotalHeat();
                sum_walk += heatData.getWalk();
                sum_sport += heatData.getSport();
                sum_base += heatData.getBase();
            }
        }

        //设备上报的总热量不小于历史记录之和时使用设备数据，否则使用历史记录之和
        if (bean.getTotalHeat()>=sum_heat) {
            SingleHeatData newbean = new SingleHeatData();
            if (!singleHeatDatas.isEmpty()){
                newbean.setId(singleHeatDatas.get(0).getId());
            }
            newbean.setBase(bean.getBase());
            newbean.setTotalHeat(bean.getTotalHeat());
            newbean.setSport(bean.getSport());
            // Stamped with the start of the day, not the reading's own time, so one summary exists
            // per day.
            newbean.setDayTimestamp(st);
            newbean.setWalk(bean.getWalk());
            newbean.setType(1);
            updateList.add(newbean);
            QuietAsyncListener listener = new QuietAsyncListener();
            if (!updateList.isEmpty()) {
                AsyncSession session = DbHelper.daoSession.startAsyncSession();
                // The listener is called on the main thread once the transaction ends.
                session.setListenerMainThread(listener);
                session.insertOrReplaceInTx(SingleHeatData.class, updateList);
            }

        } else {
            SingleHeatData newbean = new SingleHeatData();
            if (!singleHeatDatas.isEmpty()){
                newbean.setId(singleHeatDatas.get(0).getId());
            }
            newbean.setBase(sum_base);
            newbean.setTotalHeat(sum_heat);
            newbean.setSport(sum_sport);
            newbean.setDayTimestamp(st);
            newbean.setWalk(sum_walk);
            newbean.setType(1);
            updateList.add(newbean);
            // This branch reports to SilentAsyncListener; the device branch uses
            // QuietAsyncListener.
            SilentAsyncListener listener = new SilentAsyncListener();
            if (!updateList.isEmpty()) {
                AsyncSession session = DbHelper.daoSession.startAsyncSession();
                session.setListenerMainThread(listener);
                session.insertOrReplaceInTx(SingleHeatData.class, updateList);
            }

        }
        // Posted right after the insert is queued, without waiting for that insert to finish.
        AsyncRunner.post(new Runnable() {
            @Override
            public void run() {
                //根据条件查询没有上传的测量数据
                List<SingleHeatData> heatDatas = DbHelper.queryZeroFiltered(SingleHeatData.class,
                        SingleHeatDataDao.Properties.Type,
                        SingleHeatDataDao.Properties.IsUpload,
                        SingleHeatDataDao.Properties.UserId);
                syncTask.uploadRecords(SingleHeatData.class, heatDatas);
            }
        });
    }
}
