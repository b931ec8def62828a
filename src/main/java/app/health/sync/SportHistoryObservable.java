/*
 * Parses a sport history payload into TodaySport rows, saves them, and writes a running-distance
 * total for each day those rows fall in. After the totals it posts a FamilyValue event. It then
 * passes the rows the helper selects for upload to SportHistoryLoader.uploadRecords. Only then
 * does it emit the parsed list, so the consumer runs after storing and uploading finish. Any
 * exception fails the Single.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;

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

public class SportHistoryObservable implements SingleOnSubscribe<List<TodaySport>> {

    public final IntervalRecord device;
    public final SportHistoryLoader syncTask;

    public SportHistoryObservable(SportHistoryLoader syncTask, IntervalRecord device) {
        this.syncTask = syncTask;
        this.device = device;
    }

    @Override
    public void subscribe(SingleEmitter<List<TodaySport>> emitter) throws Exception {
        List<Integer> bytes = (MiscUtils.toIntegerList(device.data));
        HashMap<Integer, List<Integer>> result = (HashMap) d0.a(19, bytes);
        Iterator<Integer> iterator = result.keySet().iterator();
        ArrayList<TodaySport> data = new ArrayList<>();
        while (iterator.hasNext()) {
            int key = iterator.next();
            // Each value must hold at least nineteen entries: sport type, a 4-byte step count,
            // 2-byte distance, heat, duration and speed, average and maximum heart rate, then a
            // 4-byte timestamp, all multi-byte fields little-endian.
            List<Integer> value = result.get(key);
            TodaySport sport = new TodaySport();//实例化一个运动数据类
            sport.setSportType(value.get(0));
            sport.setType(0);
            sport.setStepNum((int) (value.get(1) + (value.get(2) * 256.0D) + (value.get(3) * 65536.0D) + (value.get(4) * 16777216.0D)));
            // Example: distance bytes 0xE8, 0x03 give 232 + 3*256 = 1000.
            sport.setRunningDistance((int) (value.get(5) + (value.get(6) * 256.0D)));
            sport.setHeat((int) (value.get(7) + (value.get(8) * 256.0D)));
            sport.setDuration((int) (value.get(9) + (value.get(10) * 256.0D)));
            sport.setSpeed((int) (value.get(11) + (value.get(12) * 256.0D)));
            sport.setAverage_heart_rate(value.get(13));
            sport.setMaxnum_heart_rate(value.get(14));
            sport.setDayTimestamp((long) (value.get(15) + (value.get(16) * Math.pow(2.0D, 8.0D)) + (value.get(17) * Math.pow(2.0D, 16.0D)) + (value.get(18) * Math.pow(2.0D, 24.0D))));
            data.add(sport);
        }

        DbHelper.getInstance().saveTodaySports(data);

        for (TodaySport item :
                data) {
            // Day bounds in the default time zone, from local midnight in seconds to that day's
            // last second.
            DateTime dt = new DateTime((long) item.getDayTimestamp() * 1000);
            long st = dt.withTimeAtStartOfDay().getMillis() / 1000;
            long et = dt.millisOfDay().withMaximumValue().getMillis() / 1000;
            List<TodaySport> dailyRecords = DbHelper.getInstance().queryRangeDesc(
                    TodaySport.class,
                    TodaySportDao.Properties.DayTimestamp,
                    TodaySportDao.Properties.Type,
                    TodaySportDao.Properties.UserId,
                    st, et);

            // Stored distances of 1200 and 800 give a total of 2000, and a day with no rows gives
            // 0.
            int sumCount = 0;
            for (TodaySport rec : dailyRecords) {
                sumCount += rec.getRunningDistance();
            }

            // Daily total of the running distance
            TodaySport summary = new TodaySport();
            summary.setType(1);
            summary.setDayTimestamp(st);
            summary.setRunningDistance(sumCount);
            ArrayList<TodaySport> summaries = new ArrayList<>();
            summaries.add(summary);
            // Each summary is saved on its own, once per parsed record, so records that share a
            // day save that day's total more than once.
            DbHelper.InstanceHolder.INSTANCE.saveTodaySports(summaries);
        }

        EventBus.getDefault().post(new FamilyValue(6));

        List<TodaySport> todaySports = DbHelper.queryZeroFiltered(
                TodaySport.class,
                TodaySportDao.Properties.Type,
                TodaySportDao.Properties.IsUpload,
                TodaySportDao.Properties.UserId);

        syncTask.uploadRecords(TodaySport.class, todaySports);

        emitter.onSuccess(data);
    }
}
