/*
 * Reads continuous heart-rate history from the watch between startTime and now, decodes the
 * samples into HartRatesBean rows, stores them and schedules an upload. The read is queued on the
 * BLE command queue with a Promise. On success the IntervalRecord is decoded in one of two layouts
 * chosen by AppGlobals.syncState, written to the database, and followed by
 * PendingHeartRateUploadTask and a FamilyValue event. On error HeartRateUploadTask and the same
 * event are posted. execute blocks on a latch until either callback runs or three minutes pass.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.module.request.WatchLogRequest;
import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import app.bus.DbHelper;
import app.bus.WebSocketManager;
import app.event.FamilyValue;
import app.formmap.FormNameMap;
import app.tasks.AsyncRunner;
import app.util.GsonHolder;
import app.util.MiscUtils;

import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.model.record.IntervalRecord;

import d.z.d0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;

public class HeartRateReadTask extends BaseSyncTask {
    /**
     * Lower bound of the read in epoch seconds, passed straight to the command queue.
     */
    public int startTime;

    public HeartRateReadTask(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public void execute() {
        CountDownLatch latch = new CountDownLatch(1);
        int currentTime = (int) (System.currentTimeMillis() / 1000);

        PaceCmdQueue queue = BleManager.getInstance().cmdQueue;
        Promise promise = new Promise<>();
        queue.enqueue(startTime, currentTime,
                PaceCmdQueue.CmdType.CMD_TYPE_READ_HRMLX_HIS, new HeartRateProgressListener(HeartRateReadTask.this), promise);

        // The error path releases the latch first, then still posts an upload task and the event,
        // so rows stored earlier are offered for upload even when this read fails.
        promise.future.onError((ErrorHandler) error -> {
            latch.countDown();
            Log.i("n1", "正在获取连续心率失败: " + error.toString());
            EventBus.getDefault().post(new FamilyValue(4));
            AsyncRunner.post(new HeartRateUploadTask(HeartRateReadTask.this));

        }).subscribe((SuccessHandler<IntervalRecord>) record -> {
            latch.countDown();
            Log.i("正在获取连续心率", record + "");
            int[] data = record.data;

            DbHelper.init();
            ArrayList<HartRatesBean> list = new ArrayList<>();
            // A syncState at or above 11050400 selects the packed layout. Any lower value uses the
            // record's start time plus a fixed interval per sample.
            if (AppGlobals.syncState >= 11050400) {
                // newer format: rate followed by a four-byte little-endian timestamp
                Log.d("isNewLXHeart", "isNewLXHeart true");

                List<Integer> mInts = MiscUtils.toIntegerList(data);
                // Each value list is read at indices 0 to 4: the rate, then four timestamp bytes.
                // Iteration follows HashMap key order, so beans are not guaranteed to be added in
                // key order.
                HashMap<Integer, List<Integer>> map = (HashMap) d0.a(5, mInts);
                boolean isFutureTime = false;
                for (Integer key : map.keySet()) {
                    List<Integer> values = map.get(key);
                    HartRatesBean bean = new HartRatesBean();
                    bean.setRate(values.get(0));
                    // Example: bytes 1, 2, 0, 0 give 1 + 2*256 + 0*65536 + 0*16777216 = 513
                    // seconds. The sum is built in doubles and cast back to long.
                    double aData = values.get(1);
                    double bData = values.get(2);
                    double bShift = Math.pow(2, 8);
                    bData = bData * bShift;
                    double cData = values.get(3);
                    double cShift = Math.pow(2, 16);
                    cData = cData * cShift;
                    double dData = values.get(4);
                    double dShift = Math.pow(2, 24);
                    dData = dData * dShift;
                    bean.setSeries(1);
                    bean.setDayTimestamp((long) (aData + bData + cData + dData));

                    // A timestamp more than 600 seconds past the current time sets isFutureTime.
                    // The flag is never reset, so this bean and every later one in the loop are
                    // skipped.
                    if (bean.getDayTimestamp() > System.currentTimeMillis() / 1000 + 600) {
                        isFutureTime = true;
                    }
                    if (!isFutureTime) {
                        list.add(bean);
                    }
                }
                // When any future timestamp was seen, the whole record goes to uploadWatchLog with
                // calculation mode 1 for this layout.
                if (isFutureTime) {
                    uploadWatchLog(AppGlobals.syncState, record.toString(), 1, record.timeStamp);
                }

            } else {
                Log.d("isNewLXHeart", "isNewLXHeart false");

                boolean isFutureTime = false;
                for (int i = 0; i < data.length; i++) {
                    HartRatesBean bean = new HartRatesBean();
                    bean.setRate(data[i]);
                    // Example: timeStamp 1000 and interval 60 give 1000, 1060 and 1120 for samples
                    // 0, 1 and 2.
                    long iLongTime = record.timeStamp + record.interval * i;
                    bean.setSeries(1);
                    bean.setDayTimestamp(iLongTime);

                    if (bean.getDayTimestamp() > System.currentTimeMillis() / 1000 + 600) {
                        isFutureTime = true;
                    }
                    if (!isFutureTime) {
                        list.add(bean);
                    }
                }

                if (isFutureTime) {
                    uploadWatchLog(AppGlobals.syncState, record.toString(), 0, record.timeStamp);
                }

            }


            Log.i("正在获取连续心率size", data.length + "");
            // insertOrReplaceInTx writes all beans in one transaction and replaces rows with the
            // same key. An empty list skips the database call.
            if (!list.isEmpty()) {
                DbHelper.daoSession.getHartRatesBeanDao().insertOrReplaceInTx(list);
            }


            //异步去上传记录
            AsyncRunner.post(new PendingHeartRateUploadTask(HeartRateReadTask.this));

            EventBus.getDefault().post(new FamilyValue(4));

        });


        // The await result is only logged, and execute returns either way.
        try {
            //3min
            boolean b = latch.await(3 * 60 * 1000, TimeUnit.MILLISECONDS);
            Log.d("n1", "bt timeout" + !b);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the base method's checks, but adds extraParams with series "1" to the JSON, matching
     * the series set on every bean above.
     */
    @Override
    public <T> void uploadRecords(Class<T> clazz, List<T> list) {

        if (!WebSocketManager.getInstance().isConnected()) {
            return;
        }

        if (list.isEmpty()) {
            return;
        }

        if (WebSocketManager.Holder.INSTANCE.isOpen()) {
            HashMap map = new HashMap();
            HashMap mapExtra = new HashMap();
            map.put("extraParams", mapExtra);
            mapExtra.put("series", "1");
            map.put("name", FormNameMap.bodyNames.get(clazz));
            map.put("value", list);
            map.put("cmd", 108);
            String s = GsonHolder.Holder.INSTANCE.gson.toJson(map);

            WebSocketManager.Holder.INSTANCE.sent(FormNameMap.bodyNames.get(clazz), list);
            WebSocketManager.Holder.INSTANCE.send(s);
            Log.i("upload-data", clazz.getSimpleName() + "=" + s);
        }

    }

    //错乱的数据上传到后台进行排查
    public final void uploadWatchLog(int syncState, String toString, int calculationMode, long timeStamp) {
        // Builds the request with 0 as its second argument and subscribes on the RxJava io
        // scheduler. The result never reaches the caller, and a response reporting failure only
        // triggers iserr.
        WatchLogRequest watchLogRequest = new WatchLogRequest(syncState, 0, toString, timeStamp, calculationMode);
        d0.a().uploadWatchLog(watchLogRequest).subscribeOn(Schedulers.io()).subscribe(new ResponseObserver() {
            @Override
            public void onSuccess(Object o) {
                BasicResponse response = (BasicResponse) o;
                if (!response.isSuccess()) {
                    response.iserr();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
