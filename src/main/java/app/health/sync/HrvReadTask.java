/*
 * Reads HRV history from the watch between startTime and now. The Promise success only logs;
 * completion comes from an R.id.hrv_finish message to the Task created in the constructor. That
 * listener releases the latch, posts HrvUploadTask and a FamilyValue event, then stops itself.
 * execute blocks on the latch meanwhile.
 */
package app.health.sync;

import android.util.Log;

import app.event.FamilyValue;
import app.formmap.FormNameMap;
import app.tasks.Task;
import app.tasks.AsyncRunner;

import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.model.record.IntervalRecord;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public class HrvReadTask extends BaseSyncTask {
    public Task hrvListener;
    /**
     * Shared between execute, which creates it, and the listener, which counts it down; it is null
     * until the first execute.
     */
    public CountDownLatch latch;
    public int startTime;

    public HrvReadTask(int startTime) {

        this.startTime = startTime;

        hrvListener = new Task() {
            @Override
            public void onMessage(int what, Object object) {
                // The null check covers a finish message that arrives before execute has created
                // the latch.
                if (latch != null) {
                    latch.countDown();
                }

                AsyncRunner.post(new HrvUploadTask(HrvReadTask.this));
                EventBus.getDefault().post(new FamilyValue(FormNameMap.formNames.get(HrvDataEntity.class)));
                hrvListener.stop();
            }
        };
        hrvListener.register(new int[]{R.id.hrv_finish});
        hrvListener.start();
    }

    @Override
    public void execute() {
        // Created before the command is queued, so any callback sees this call's latch.
        latch = new CountDownLatch(1);
        Log.i("j2", "正在获取HRV记录，请稍候");

        int currentTime = (int) (System.currentTimeMillis() / 1000);
        Log.i("starttime", "" + currentTime);

        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        Promise promise = new Promise<>();
        cmdQueue.enqueue(startTime, currentTime,
                PaceCmdQueue.CmdType.CMD_TYPE_READ_HRV, new HrvProgressListener(HrvReadTask.this), promise);

        // On error the listener is stopped, so no upload or event follows; the error type only
        // changes the log text.
        promise.future.onError((ErrorHandler) error -> {
            latch.countDown();
            hrvListener.stop();
            if (error instanceof TimeoutException) {
                Log.i("j2", "设备超时");

            } else if (error instanceof BusyException) {
                Log.i("j2", "设备正忙，请稍候再试");

            } else {
                Log.i("j2", new StringBuilder("获取HRV失败: ").append(error.toString()).toString());
            }
        }).subscribe((SuccessHandler<IntervalRecord>) intervalRecord -> {
            // Success only logs the elapsed seconds; the latch stays held until the hrv_finish
            // message arrives or the wait times out.
            long newTime = System.currentTimeMillis() / 1000;

            Log.i("j2", currentTime + "获取HRV记录成功, 耗时 : " + (newTime - currentTime) + ", " + intervalRecord);
            Log.i("j2", intervalRecord + "");

        });


        try {
            // Waits at most 40 seconds. A timeout logs, stops the listener, and the task returns.
            boolean b = latch.await(40000, TimeUnit.MILLISECONDS);
            Log.d("j2", "bt timeout" + !b);
            if (!b) {
                hrvListener.stop();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
