/*
 * Runs after a SingleStep insert queued by StepReadTask completes. It announces the StepRecord on
 * EventBus, rebuilds that day's type-1 SingleStep summary, then posts an upload of SingleStep rows
 * to AsyncRunner. With no StepHistory rows for the day, the summary takes the inserted step's
 * count. Otherwise it takes the larger of that count and the summed history increments. It reuses
 * the id of the newest existing summary when one is found.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SingleStepDao;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.fragments.DataBean.StepHistoryDao;

import app.bus.DbHelper;
import app.event.FamilyValue;
import app.device.parser.model.record.StepRecord;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.joda.time.DateTime;

import app.tasks.AsyncRunner;
import org.greenrobot.eventbus.EventBus;

public class StepSyncListener implements AsyncOperationListener {

    public final StepRecord record;
    public final SingleStep step;
    public final StepReadTask parent;

    public StepSyncListener(StepReadTask parent, StepRecord record, SingleStep step) {

        this.parent=parent;
        this.record = record;
        this.step=step;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        // The operation's result is not read, and the event is posted before any database work.
        EventBus.getDefault().post(new FamilyValue(5, record));
        // Copied to a local because the else branch declares an int named step that shadows this
        // field.
        SingleStep saved = this.step;
        DateTime time = new DateTime(saved.getDayTimestamp() * (long) 1000);
        // Timestamps are in seconds. In Joda-Time's default zone, a value at 09:15 gives bounds at
        // 00:00:00 and 23:59:59 of that day.
        long dayStart = time.withTimeAtStartOfDay().getMillis() / (long) 1000;
        long dayEnd = time.millisOfDay().withMaximumValue().getMillis() / (long) 1000;

        DbHelper.getInstance();
        List<SingleStep> queryLatestFiltered = DbHelper.queryLatestFiltered(SingleStep.class, SingleStepDao.Properties.DayTimestamp, SingleStepDao.Properties.Type, SingleStepDao.Properties.UserId, dayStart, dayEnd);
        List<StepHistory> queryRangeAscSimple = DbHelper.queryRangeAscSimple(StepHistory.class, StepHistoryDao.Properties.DayTimestamp, StepHistoryDao.Properties.UserId, dayStart, dayEnd);
        if (queryRangeAscSimple.isEmpty()) {
            SingleStep stepTmp = new SingleStep();
            if (!queryLatestFiltered.isEmpty()) {
                stepTmp.setId(queryLatestFiltered.get(0).getId());
            }
            stepTmp.setDayTimestamp(dayStart);
            stepTmp.setCurrentStep(saved.getCurrentStep());
            stepTmp.setTargetStep(saved.getTargetStep());
            stepTmp.setType(1);
            DbHelper.InstanceHolder.INSTANCE.insertAsync(SingleStep.class, stepTmp);
        } else {
            // sum the increments; a drop means the counter was reset
            int step = 0, value = 0;
            Iterator it = queryRangeAscSimple.iterator();
            while (it.hasNext()) {
                StepHistory temp;
                temp = ((StepHistory) it.next());
                // Worked example: history counts 500, 800 and 120 sum to 500 + 300 + 120 = 920, so
                // a saved count of 850 is stored as 920.
                if (temp.getCurrentStep() < step)
                    step = 0;
                value += temp.getCurrentStep() - step;
                step = temp.getCurrentStep();
            }

            SingleStep stepItem = new SingleStep();
            if (!queryLatestFiltered.isEmpty()) {
                stepItem.setId(queryLatestFiltered.get(0).getId());
            }
            stepItem.setDayTimestamp(dayStart);
            stepItem.setCurrentStep((int) Math.max(saved.getCurrentStep(), value));
            stepItem.setTargetStep(saved.getTargetStep());
            stepItem.setType(1);
            DbHelper.InstanceHolder.INSTANCE.insertAsync(SingleStep.class, stepItem);
        }

        // The upload query runs on AsyncRunner, off this callback, using queryZeroFiltered on
        // Type, IsUpload and UserId.
        AsyncRunner.post(new Runnable() {
            @Override
            public void run() {
                StepSyncListener.this.parent.uploadRecords(SingleStep.class, DbHelper.queryZeroFiltered(SingleStep.class, SingleStepDao.Properties.Type, SingleStepDao.Properties.IsUpload, SingleStepDao.Properties.UserId));
            }
        });

    }

}
