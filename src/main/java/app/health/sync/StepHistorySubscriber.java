/*
 * Turns the raw step-history payload of an IntervalRecord into StepHistory rows, stores them, and
 * rebuilds the SingleStep summary for each affected day. StepRateReadTask runs it on the io
 * scheduler and gets the parsed list back through the emitter. The StepHistory insert happens
 * before the per-day queries, so each day's totals already include the new rows. Summaries are
 * written with insertAsync and may land after the upload and onSuccess at the end.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SingleStepDao;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.fragments.DataBean.StepHistoryDao;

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

public class StepHistorySubscriber implements SingleOnSubscribe<List<StepHistory>> {

    public final StepRateReadTask owner;
    public final IntervalRecord source;

    public StepHistorySubscriber(StepRateReadTask owner, IntervalRecord source) {
        this.owner=owner;
        this.source=source;
    }

    @Override
    public void subscribe(SingleEmitter<List<StepHistory>> emitter) throws Exception {
        // The result of d0.a is read as a map from integer keys to integer lists. Each list needs
        // at least twelve values, at indexes 0 to 11, or get throws. Rows are built in HashMap key
        // order, which is unspecified.
        HashMap<Integer, List<Integer>> map = (HashMap) d0.a(12, MiscUtils.toIntegerList(this.source.data));
        Iterator<Integer> keys = map.keySet().iterator();
        DbHelper.init();
        List<StepHistory> stepHistorys = new ArrayList<>();

        while (keys.hasNext()) {

            List<Integer> item = map.get(keys.next());

            StepHistory stepHistory = new StepHistory();

            stepHistory.setLatest(0);
            // each value is sent as four bytes, lowest byte first
            double stepByte1 = Math.pow((double) 2, (double) 8) * item.get(1).intValue();
            double stepByte2 = Math.pow((double) 2, (double) 16) * item.get(2).intValue();
            double stepByte3 = Math.pow((double) 2, (double) 24) * item.get(3).intValue();
            double targetByte1 = Math.pow((double) 2, (double) 8) * item.get(5).intValue();
            double targetByte2 = Math.pow((double) 2, (double) 16) * item.get(6).intValue();
            double targetByte3 = Math.pow((double) 2, (double) 24) * item.get(7).intValue();
            double dayByte1 = Math.pow((double) 2, (double) 8) * item.get(9).intValue();
            double dayByte2 = Math.pow((double) 2, (double) 16) * item.get(10).intValue();
            double dayByte3 = Math.pow((double) 2, (double) 24) * item.get(11).intValue();
            stepHistory.setCurrentStep((int) (item.get(0) + stepByte1 + stepByte2 + stepByte3));
            stepHistory.setTargetStep((int) (item.get(4) + targetByte1 + targetByte2 + targetByte3));
            stepHistory.setDayTimestamp((long) (item.get(8) + dayByte1 + dayByte2 + dayByte3));
            stepHistorys.add(stepHistory);
        }

        // With an empty payload the insert is skipped and the loop below does nothing, but the
        // upload and onSuccess still run.
        if (!stepHistorys.isEmpty()) {
            DbHelper.daoSession.getStepHistoryDao().insertOrReplaceInTx(stepHistorys);
        }

        for (StepHistory history : stepHistorys) {

            // Timestamps are in seconds and the bounds use Joda-Time's default zone. A reading at
            // 14:30 gives dayStart at 00:00:00 and dayEnd at 23:59:59 of that day, both in
            // seconds.
            DateTime time = new DateTime(history.getDayTimestamp() * 1000L);
            long dayStart = time.withTimeAtStartOfDay().getMillis() / (long) 1000;
            long dayEnd = time.millisOfDay().withMaximumValue().getMillis() / (long) 1000;
            List historyList = DbHelper.queryRangeAscSimple(StepHistory.class, StepHistoryDao.Properties.DayTimestamp, StepHistoryDao.Properties.UserId, dayStart, dayEnd);
            List stepList = DbHelper.queryLatestFiltered(SingleStep.class, SingleStepDao.Properties.DayTimestamp, SingleStepDao.Properties.Type, SingleStepDao.Properties.UserId, dayStart, dayEnd);
            // When no StepHistory rows are found for the day, the device count is used directly,
            // and a type-1 summary is created if none exists.
            if (historyList.isEmpty()) {
                if (stepList.isEmpty()) {
                    SingleStep newStep = new SingleStep();
                    newStep.setDayTimestamp(dayStart);
                    newStep.setCurrentStep(history.getCurrentStep());
                    newStep.setTargetStep(history.getTargetStep());
                    newStep.setType(1);
                    DbHelper.InstanceHolder.INSTANCE.insertAsync(SingleStep.class, newStep);
                } else if (history.getCurrentStep() > ((SingleStep) stepList.get(0)).getCurrentStep()) {
                    SingleStep updatedStep = new SingleStep();
                    updatedStep.setId(((SingleStep) stepList.get(0)).getId());
                    updatedStep.setDayTimestamp(dayStart);
                    updatedStep.setCurrentStep(history.getCurrentStep());
                    updatedStep.setTargetStep(history.getTargetStep());
                    updatedStep.setType(1);
                    DbHelper.InstanceHolder.INSTANCE.insertAsync(SingleStep.class, updatedStep);
                }
            } else {

                // sum the increments; a drop means the counter was reset
                int lastStep = 0;
                int totalStep = 0;
                // Worked example: counts 100, 250, 40 and 90 in time order sum to 100 + 150 + 40 +
                // 50 = 340.
                for (StepHistory entry : (List<StepHistory>) historyList) {
                    if (entry.getCurrentStep() < lastStep) {
                        lastStep = 0;
                    }
                    totalStep += entry.getCurrentStep() - lastStep;
                    lastStep = entry.getCurrentStep();
                }

                SingleStep mergedStep = new SingleStep();
                if (!stepList.isEmpty()) {
                    mergedStep.setId(((SingleStep) stepList.get(0)).getId());
                }

                mergedStep.setDayTimestamp(dayStart);
                // The larger of the device count and the summed increments is kept. With the
                // example above and a device count of 90, the summary stores 340.
                mergedStep.setCurrentStep(Math.max(history.getCurrentStep(), totalStep));
                mergedStep.setTargetStep(history.getTargetStep());
                mergedStep.setType(1);

                DbHelper.InstanceHolder.INSTANCE.insertAsync(SingleStep.class, mergedStep);
            }
        }

        // The upload set comes from a fresh query on IsUpload and UserId, and the upload call runs
        // before the list is emitted.
        List<StepHistory> uploadResords = DbHelper.queryFiltered(StepHistory.class, StepHistoryDao.Properties.IsUpload, StepHistoryDao.Properties.UserId);
        owner.uploadRecords(StepHistory.class, uploadResords);
        emitter.onSuccess(stepHistorys);
    }
}
