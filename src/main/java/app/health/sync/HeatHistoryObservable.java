/*
 * Parses a heat history payload into per-record base, walk and sport values and stores them. It
 * also keeps one day-total row per day in step with the stored records. For each parsed record's
 * day, it sums the stored history rows in that day. It writes a type 1 total when none exists or
 * when the new sum exceeds the stored total. The rows the helper selects by upload flag and user
 * then go to HeatHistorySyncTask.uploadRecords before the parsed list is emitted. Any exception
 * fails the Single and reaches the error callback set in the sync task.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HistoryHeatData;
import com.health.yanhe.fragments.DataBean.HistoryHeatDataDao;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;

import d.z.d0;

import app.bus.DbHelper;
import app.util.MiscUtils;
import app.device.parser.model.record.IntervalRecord;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public class HeatHistoryObservable implements SingleOnSubscribe<List<HistoryHeatData>> {

    public final IntervalRecord device;
    public final HeatHistorySyncTask syncTask;

    public HeatHistoryObservable(HeatHistorySyncTask syncTask, IntervalRecord device) {
        this.syncTask = syncTask;
        this.device = device;
    }

    @Override
    public void subscribe(SingleEmitter<List<HistoryHeatData>> emitter) throws Exception {

        //热量历史记录保存到数据库
        List<Integer> bytes = (MiscUtils.toIntegerList(device.data));
        //将数组按照每10个元素分割
        HashMap<Integer, List<Integer>> result = (HashMap) d0.a(10, bytes);
        Iterator<Integer> iterator = result.keySet().iterator();
        ArrayList<HistoryHeatData> list_heat = new ArrayList<>();
        while (iterator.hasNext()) {
            // Each value must hold at least ten entries; a shorter one throws and fails the whole
            // Single.
            int key = iterator.next();
            List<Integer> value = result.get(key);
            HistoryHeatData heatdata = new HistoryHeatData();
            //是否是最新数据 0 : false
            heatdata.setLatest(0);
            //设置总热量
            int byte_1 = value.get(0).intValue();
            int byte_2 = value.get(1).intValue();
            // Each pair is little-endian: 0x2C, 0x01 gives 44 + 1*256 = 300.
            int base = byte_1 + byte_2 * 256;
            int byte_3 = value.get(2).intValue();
            int byte_4 = value.get(3).intValue();
            int walk = byte_3 + byte_4 * 256;
            int byte_5 = value.get(4).intValue();
            int byte_6 = value.get(5).intValue();
            int sport = byte_5 + byte_6 * 256;
            heatdata.setBase(base);
            heatdata.setWalk(walk);
            heatdata.setSport(sport);
            // The total is the plain sum of the three parts, for example 300 + 120 + 80 = 500.
            heatdata.setTotalHeat(base + walk + sport);
            //计算时间戳
            heatdata.setDayTimestamp((long) (value.get(6)
                    + (value.get(7) * Math.pow(2, 8))
                    + (value.get(8) * Math.pow(2, 16))
                    + (value.get(9) * Math.pow(2, 24))));
            list_heat.add(heatdata);

        }
        DbHelper.getInstance();
        // An empty payload writes no history rows but still reaches the upload step below.
        if (!list_heat.isEmpty()) {
            DbHelper.daoSession.getHistoryHeatDataDao().insertOrReplaceInTx(list_heat);
        }
        ArrayList<SingleHeatData> this_day_data = new ArrayList<>();
        for (HistoryHeatData item : list_heat) {
            // Day bounds use the default time zone: st is local midnight in seconds and et its
            // last second, st + 86399 on a 24-hour day.
            DateTime dt = new DateTime((long) item.getDayTimestamp() * 1000);
            long st = dt.withTimeAtStartOfDay().getMillis() / 1000;
            long et = dt.millisOfDay().withMaximumValue().getMillis() / 1000;
            List<SingleHeatData> single_heat_data = DbHelper.queryLatestFiltered(
                    SingleHeatData.class,
                    SingleHeatDataDao.Properties.DayTimestamp,
                    SingleHeatDataDao.Properties.Type,
                    SingleHeatDataDao.Properties.UserId,
                    st, et);
            //查询当天的所有热量数据
            List<HistoryHeatData> list_data = DbHelper.queryDescRange(HistoryHeatData.class,
                    HistoryHeatDataDao.Properties.DayTimestamp,
                    HistoryHeatDataDao.Properties.UserId, st, et);
            // Sums the stored history rows the range query returns, which can include rows saved
            // before this payload.
            if (!list_data.isEmpty()) {
                int sigle_day_total = 0;
                int walk = 0;
                int sport = 0;
                int base = 0;
                for (HistoryHeatData history : list_data) {
                    sigle_day_total += history.getTotalHeat();
                    walk += history.getWalk();
                    sport += history.getSport();
                    base += history.getBase();
                }
                // With no stored total for the day, a new row is built without an id, so it is
                // added rather than replacing anything.
                if (single_heat_data.isEmpty()) {
                    SingleHeatData data = new SingleHeatData();
                    data.setBase(base);
                    data.setTotalHeat(sigle_day_total);
                    data.setSport(sport);
                    data.setDayTimestamp(st);
                    data.setWalk(walk);
                    data.setType(1);
                    this_day_data.add(data);
                } else {
                    // Only replace the stored day total when the new total is larger
                    if (sigle_day_total > single_heat_data.get(0).getTotalHeat()) {
                        SingleHeatData singleHeatData = new SingleHeatData();
                        // Reusing the stored row's id makes insertOrReplaceInTx overwrite that row
                        // instead of adding a second total for the day; a stored 1200 against a
                        // new 1100 writes nothing, while 1300 replaces it.
                        singleHeatData.setId(single_heat_data.get(0).getId());
                        singleHeatData.setBase(base);
                        singleHeatData.setTotalHeat(sigle_day_total);
                        singleHeatData.setSport(sport);
                        singleHeatData.setDayTimestamp(st);
                        singleHeatData.setWalk(walk);
                        singleHeatData.setType(1);
                        this_day_data.add(singleHeatData);
                    }
                }
            }

        }
        // Collected totals are written in one transaction; several records on the same day each
        // add their own entry to this list.
        if (!this_day_data.isEmpty()) {
            DbHelper.daoSession.getSingleHeatDataDao().insertOrReplaceInTx(this_day_data);
        }

        List<HistoryHeatData> toUpload = DbHelper.queryFiltered(
                HistoryHeatData.class,
                HistoryHeatDataDao.Properties.IsUpload,
                HistoryHeatDataDao.Properties.UserId);

        syncTask.uploadRecords(HistoryHeatData.class, toUpload);

        // Emits only after the upload call returns, so HeatHistoryConsumer sees rows that are
        // already stored.
        emitter.onSuccess(list_heat);
    }
}
