/*
 * Reads heart-rate history from sinceTime up to now from the watch through the BLE command queue,
 * and blocks up to ten seconds for the answer. On success the record goes to
 * HeartRateHistoryEmitter on the io scheduler. On failure the error is logged, and
 * HeartRateUploadTask2 uploads rows that are already stored. Both paths end in uploadRecords,
 * which sends pending rows over the WebSocket as a cmd 108 JSON message.
 */
package app.health.sync;

import android.util.Log;

import app.bus.WebSocketManager;
import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.model.record.IntervalRecord;
import app.formmap.FormNameMap;
import app.tasks.AsyncRunner;
import app.util.GsonHolder;

import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import io.reactivex.Single;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.schedulers.Schedulers;

public class HeartRateHistoryTask extends BaseSyncTask {
    public int sinceTime;

    public HeartRateHistoryTask(int times) {
        sinceTime = times;
    }

    @Override
    public void execute() {
        int getSince = sinceTime;
        CountDownLatch latch = new CountDownLatch(1);
        // End of the requested range in Unix seconds, truncated to int.
        int endTime = (int) (System.currentTimeMillis()/1000);

        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        HeartRateHistoryListener listener = new HeartRateHistoryListener(this);
        Promise<IntervalRecord> promise = new Promise<>();
        cmdQueue.enqueue(getSince,endTime, PaceCmdQueue.CmdType.CMD_TYPE_READ_HRM_HIS,listener,promise);
        promise.future.subscribe((SuccessHandler<IntervalRecord>) args -> {
            // The latch is released before processing starts, so execute returns without waiting
            // for the database work.
            latch.countDown();
            Single.create(new HeartRateHistoryEmitter(HeartRateHistoryTask.this,args)).subscribeOn(Schedulers.io())
                    .subscribe(new ResultConsumer(HeartRateHistoryTask.this),
                            throwable -> Log.i("t1", "heart rate history handling failed: " + throwable));
        }).onError(error -> {
            latch.countDown();
            if (error instanceof TimeoutException) {
                Log.i("t1", "设备超时");
            } else if (error instanceof BusyException) {
                Log.i("t1", "设备正忙，请稍候再试");
            } else {
                Log.i("t1", "获取心率历史记录失败: " + error.toString());
            }
            AsyncRunner.post(new HeartRateUploadTask2(this));
        });
        try {
            // The result is only logged. After a timeout, execute returns while the promise may
            // still settle later.
            boolean wait = latch.await(10000, TimeUnit.MILLISECONDS);
            Log.d("t1","bt timeout"+!wait);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> void uploadRecords(Class<T> clazz, List<T> beans) {
        // Returns without sending, and without retrying, if the socket is not connected, the list
        // is empty, or the socket is not open.
        if(!WebSocketManager.getInstance().isConnected()){return;}

        if(beans.isEmpty()){return;}
        if(!WebSocketManager.Holder.INSTANCE.isOpen()){
            return;
        }
        HashMap<String,Object> data = new HashMap<>();

        HashMap<String,Object> params = new HashMap<>();
        data.put("extraParams",params);
        params.put("series","0");
        data.put("name", FormNameMap.bodyNames.get(clazz));
        data.put("value",beans);
        data.put("cmd",108);
        // The JSON has the form
        // {"extraParams":{"series":"0"},"name":...,"value":[rows],"cmd":108}, where name is looked
        // up from the bean class.
        String json = GsonHolder.Holder.INSTANCE.gson.toJson(data);
        // sent is given the name and rows before the JSON itself goes out through send.
        WebSocketManager.Holder.INSTANCE.sent(FormNameMap.bodyNames.get(clazz), beans);
        WebSocketManager.Holder.INSTANCE.send(json);
        Log.i("upload-data",clazz.getSimpleName()+"="+json);
    }
}
