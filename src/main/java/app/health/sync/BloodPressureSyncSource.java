/*
 * Decodes a blood-pressure history record into individual readings, saves them, and then rebuilds
 * one daily average per reading's day. It next queries the readings not yet uploaded, passes them
 * to the owning task's uploadRecords, and finally emits the parsed list. It runs as the body of
 * the Single created in BloodPressureHistoryTask, so any exception thrown here reaches that
 * Single's error handler.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.BloodPressureDao;

import d.z.d0;

import app.bus.DbHelper;
import app.device.parser.model.record.IntervalRecord;
import app.event.FamilyValue;
import app.util.MiscUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

public class BloodPressureSyncSource implements SingleOnSubscribe<List<BloodPressure>> {

    public final BloodPressureHistoryTask task;
    public final IntervalRecord source;

    public BloodPressureSyncSource(BloodPressureHistoryTask task, IntervalRecord source) {
        this.task = task;
        this.source = source;
    }

    @Override
    public void subscribe(SingleEmitter<List<BloodPressure>> emitter) throws Exception {
        // Each map value is read at indices 0 to 6 below, so it must hold at least seven integers
        // or get throws.
        HashMap<Integer, List<Integer>> data = (HashMap) d0.a(7, MiscUtils.toIntegerList(source.data));
        Iterator<Integer> iterator = data.keySet().iterator();
        BloodPressure bloodPressure;
        DbHelper.init();
        ArrayList<BloodPressure> bloodPressureList = new ArrayList<>();
        while (iterator.hasNext()) {
            List<Integer> integerList = data.get(iterator.next());
            bloodPressure = new BloodPressure();
            // Type 0 marks a single reading; the daily averages built below use type 1.
            bloodPressure.setType(0);
            bloodPressure.setHighPressure(integerList.get(0).intValue());
            bloodPressure.setLowPressure(integerList.get(1).intValue());
            bloodPressure.setPulse(integerList.get(2).intValue());
            // Bytes 3 to 6 form a little-endian timestamp in seconds; for example 16, 39, 0, 0
            // gives 16 + 39·256 = 10,000.
            bloodPressure.setDayTimestamp((long) (integerList.get(3) + (integerList.get(4) * Math.pow(2, 8)) + (integerList.get(5) * Math.pow(2, 16)) + (integerList.get(6) * Math.pow(2, 24))));
            bloodPressureList.add(bloodPressure);
        }
        DbHelper.InstanceHolder.INSTANCE.saveBloodPressures(bloodPressureList);
        // Posted once after the raw readings are saved and before any daily average is computed.
        EventBus.getDefault().post(new FamilyValue(0));
        //收到历史记录以后，存入数据库
        for (BloodPressure bloodPressure2 : bloodPressureList) {
            //计算平均值
            DateTime dateTime = new DateTime(bloodPressure2.getDayTimestamp() * 1000);

            //按天取出当天的所有测量记录，计算平均值后用数据库保存
            long st = dateTime.withTimeAtStartOfDay().getMillis() / 1000;
            // st and ed bound the reading's calendar day in seconds, from its first second to its
            // last.
            long ed = dateTime.millisOfDay().withMaximumValue().getMillis() / 1000;
            DbHelper.getInstance();
            List<BloodPressure> listfilter = DbHelper.queryRangeDesc(BloodPressure.class,
                    BloodPressureDao.Properties.DayTimestamp,
                    BloodPressureDao.Properties.Type,
                    BloodPressureDao.Properties.UserId,
                    st, ed);

            List<BloodPressure> totallist = new ArrayList<>();
            BloodPressure averageBloodPressure = new BloodPressure();
            averageBloodPressure.setType(1);
            // The average is stamped with the start of the day, so every reading from the same day
            // yields an average with the same timestamp.
            averageBloodPressure.setDayTimestamp(st);

            int sum_sys = 0;
            int sum_dia =0;
            int sum_pul =0;
            // A float count makes the division fractional before rounding; sums of 245 over 2
            // readings give 122.5, which rounds to 123. An empty day stores 0 for all three
            // values.
            float coount = listfilter.size();
            for (BloodPressure heatData:listfilter) {
                sum_sys += heatData.getHighPressure();
                sum_dia += heatData.getLowPressure();
                sum_pul += heatData.getPulse();
            }
            averageBloodPressure.setHighPressure(coount == 0 ?0:Math.round( sum_sys / coount ));
            averageBloodPressure.setLowPressure(coount == 0 ?0:Math.round( sum_dia  / coount ));
            averageBloodPressure.setPulse(coount == 0 ?0:Math.round( sum_pul / coount));


            totallist.add(averageBloodPressure);
            // Saved once per reading, so a day with three new readings is averaged and saved three
            // times.
            DbHelper.InstanceHolder.INSTANCE.saveBloodPressures(totallist);
        }
        //根据条件查询没有上传的测量数据
        List<BloodPressure> bloodPressures =DbHelper.queryZeroFiltered(BloodPressure.class,
                BloodPressureDao.Properties.IsUpload,
                BloodPressureDao.Properties.Type,
                BloodPressureDao.Properties.UserId);

        // Upload starts before the list is emitted, inside the same subscription.
        task.uploadRecords(BloodPressure.class,bloodPressures);

        emitter.onSuccess(bloodPressureList);

    }

}
