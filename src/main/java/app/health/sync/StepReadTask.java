/*
 * Reads the current step count from the watch, decodes it with SummaryRecordDecoder, stores it as
 * a SingleStep and publishes the step goal. On error it posts StepUploadTask instead. execute
 * blocks its thread for up to ten seconds on a latch released by either callback.
 */
package app.health.sync;

import android.util.Log;

import app.tasks.AsyncRunner;

import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.SummaryRecordDecoder;
import app.device.parser.model.record.StepRecord;

import com.health.yanhe.fragments.DataBean.SingleStep;
import com.pacewear.protocal.IPaceProtocal;

import app.bus.DbHelper;
import app.util.DeviceDataViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class StepReadTask extends BaseSyncTask {

    public StepReadTask() {
    }

    @Override
    public void execute() {
        CountDownLatch latch = new CountDownLatch(1);

        IPaceProtocal protocol = BleManager.getInstance().protocol;
        ((PaceDeviceProtocol)protocol)
                .sendCommandAsync("read_step_single", -1, null)
                .map(new SummaryRecordDecoder(((PaceDeviceProtocol) protocol)))
                .subscribe((SuccessHandler<StepRecord>) stepRecord -> {

                    // Releasing the latch first lets execute return before the LiveData update and
                    // insert below have finished.
                    latch.countDown();

                    Log.i("singleStep", "" + stepRecord);

                    SingleStep singleStep = new SingleStep();

                    // Type 0 and latest 1 are fixed. The timestamp is the phone's current time in
                    // seconds, not a time taken from the record.
                    singleStep.setType(0);
                    singleStep.setLatest(1);
                    singleStep.setCurrentStep(stepRecord.step);
                    singleStep.setDayTimestamp(System.currentTimeMillis() / 1000);
                    singleStep.setTargetStep(stepRecord.targetStep);

                    DeviceDataViewModel.ViewModelHolder.instance.stepGoal.postValue(stepRecord.targetStep);

                    List<SingleStep> singleStepList = new ArrayList<>();

                    singleStepList.add(singleStep);

                    // StepSyncListener receives the task, the raw record and the stored row when
                    // the asynchronous insert completes.
                    DbHelper.getInstance().insertAsyncWithListener(SingleStep.class, singleStep, new StepSyncListener(StepReadTask.this, stepRecord, singleStep));

                }).onError((ErrorHandler) error -> {

            // The error path uploads rows already stored rather than new data.
            latch.countDown();

            //异步去上传记录
            AsyncRunner.post(new StepUploadTask(StepReadTask.this));

        });

        try {
            boolean await = latch.await(10_000, TimeUnit.MILLISECONDS);
            Log.d("j3", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
