/*
 * Turns a blood oxygen history payload read from the device into stored records, then rebuilds a
 * per-day average row for each day the payload touches. subscribe runs on the io scheduler that
 * BloodOxygenSyncTask sets up. It parses device.data and writes the raw rows in one transaction.
 * It then posts a FamilyValue event, writes the day averages, and hands the rows the helper
 * selects for upload to syncTask.uploadRecords. Only after that does it emit the parsed list. Any
 * exception thrown along the way reaches the error callback attached by the sync task.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;

import d.z.d0;

import app.bus.DbHelper;
import app.util.MiscUtils;
import app.event.FamilyValue;
import app.device.parser.model.record.IntervalRecord;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

public class BloodOxygenHistoryObservable implements SingleOnSubscribe<List<BloodOxygenBean>> {

    public final IntervalRecord device;
    public final BloodOxygenSyncTask syncTask;

    public BloodOxygenHistoryObservable(BloodOxygenSyncTask syncTask, IntervalRecord device) {
        this.syncTask = syncTask;
        this.device = device;
    }

    @Override
    public void subscribe(SingleEmitter<List<BloodOxygenBean>> emitter) throws Exception {
        List<Integer> data_byte_array = (MiscUtils.toIntegerList(device.data));
        // Each record: oxygen value followed by a little-endian 32-bit timestamp
        HashMap<Integer, List<Integer>> data_list = (HashMap<Integer, List<Integer>>) d0.a(5, data_byte_array);
        // HashMap iteration order is unspecified, so the emitted list need not follow the order of
        // the payload.
        Iterator<Integer> iterator = data_list.keySet().iterator();
        ArrayList<BloodOxygenBean> data = new ArrayList<>();
        while (iterator.hasNext()) {
            List<Integer> child_data_list = data_list.get(iterator.next());
            BloodOxygenBean bean = new BloodOxygenBean();
            // Each value must hold at least five entries, with index 0 the oxygen reading and
            // indices 1 to 4 the timestamp; a shorter value throws IndexOutOfBoundsException and
            // fails the Single.
            bean.setOxNum(child_data_list.get(0));
            bean.setType(0);
            // Little-endian seconds: entries 0x10, 0x27, 0, 0 give 16 + 39*256 = 10000.
            bean.setDayTimestamp((long) (child_data_list.get(1) + (child_data_list.get(2) * Math.pow(2, 8)) + (child_data_list.get(3) * Math.pow(2, 16)) + (child_data_list.get(4) * Math.pow(2, 24))));
            data.add(bean);
        }
        DbHelper.getInstance();
        // An empty payload writes no rows here but still posts the event and runs the upload step
        // below.
        if (!data.isEmpty()) {
            DbHelper.daoSession.getBloodOxygenBeanDao().insertOrReplaceInTx(data);
        }
        EventBus.getDefault().post(new FamilyValue(2));

        // Runs once per parsed record, so several records on one day recompute and write that
        // day's summary more than once.
        for (BloodOxygenBean item :
                data) {
            // Timestamps are seconds and are scaled to milliseconds; st and et are the start and
            // the last whole second of that day in the default time zone, st + 86399 on a 24-hour
            // day.
            DateTime dt = new DateTime(Long.valueOf(item.getDayTimestamp() * 1000L));
            long st = dt.withTimeAtStartOfDay().getMillis() / 1000;
            long et = dt.millisOfDay().withMaximumValue().getMillis() / 1000;
            List<BloodOxygenBean> dailyRecords = DbHelper.queryRangeDesc(
                    BloodOxygenBean.class,
                    BloodOxygenBeanDao.Properties.DayTimestamp,
                    BloodOxygenBeanDao.Properties.Type,
                    BloodOxygenBeanDao.Properties.UserId,
                    st, et);

            // Daily average of the stored records
            BloodOxygenBean summary = new BloodOxygenBean();
            summary.setDayTimestamp(st);
            summary.setType(1);
            // Example: stored readings 96, 97 and 99 sum to 292, and 292 / 3.0 = 97.33 rounds to
            // 97; a day with no rows gets 0 instead of dividing by zero.
            float sumCount = dailyRecords.size();
            int fTotalCount = 0;
            for (BloodOxygenBean rec : dailyRecords) {
                fTotalCount += rec.getOxNum();
            }
            int average = (sumCount == 0) ? 0 : Math.round(fTotalCount / sumCount);
            summary.setOxNum(average);
            DbHelper.daoSession.getBloodOxygenBeanDao().insertOrReplaceInTx(new BloodOxygenBean[]{summary});
        }

        List<BloodOxygenBean> toUpload = DbHelper.queryZeroFiltered(BloodOxygenBean.class,
                BloodOxygenBeanDao.Properties.IsUpload,
                BloodOxygenBeanDao.Properties.Type,
                BloodOxygenBeanDao.Properties.UserId);

        syncTask.uploadRecords(BloodOxygenBean.class, toUpload);

        emitter.onSuccess(data);
    }
}
