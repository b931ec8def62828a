/*
 * Turns one heart-rate IntervalRecord from the device into HartRateSingleData rows when the Single
 * is subscribed. It decodes the raw data with d0.a and builds one row per decoded entry. It then
 * stores the rows, posts FamilyValue(3), and queues an upload of stored rows on AsyncRunner. Last,
 * it emits the rows it built. HeartRateHistoryTask creates it and runs it on the io scheduler.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;

import d.z.d0;

import app.bus.DbHelper;
import app.device.parser.model.record.IntervalRecord;
import app.event.FamilyValue;
import app.tasks.AsyncRunner;
import app.util.MiscUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class HeartRateHistoryEmitter implements SingleOnSubscribe<List<HartRateSingleData>> {
    public final HeartRateHistoryTask owner;
    public final IntervalRecord callback;

    public HeartRateHistoryEmitter(HeartRateHistoryTask task, IntervalRecord args) {
        this.owner = task;
        this.callback = args;
    }

    @Override
    public void subscribe(SingleEmitter<List<HartRateSingleData>> emitter) throws Exception {
        HashMap<Integer, List<Integer>> decodeMap = (HashMap<Integer, List<Integer>>) d0.a(5,
                MiscUtils.toIntegerList(callback.data));
        Iterator<Integer> keys = decodeMap.keySet().iterator();

        List<HartRateSingleData> temp = new ArrayList<HartRateSingleData>();
        // Initialises DbHelper before daoSession is used below.
        DbHelper.init();

        while (keys.hasNext()) {
            Integer key = keys.next();
            List<Integer> record = decodeMap.get(key);
            HartRateSingleData info = new HartRateSingleData();
            info.setSeries(0);
            info.setRate(record.get(0));
            // Values 1 to 4 form a little-endian timestamp. For example, [70, 1, 2, 0, 0] gives 1
            // + 2*256 = 513.
            info.setDayTimestamp( (long)(0+record.get(1)+record.get(2)*Math.pow(2, 8)+record.get(3)*Math.pow(2, 16)+record.get(4)*Math.pow(2, 24)) );
            temp.add(info);
        }
        // Skips the database write when nothing was decoded.
        if (!temp.isEmpty()) {
            DbHelper.daoSession.getHartRateSingleDataDao().insertOrReplaceInTx(temp);
        }

        EventBus.getDefault().post(new FamilyValue(3));

        // 上传数据
        AsyncRunner.post(new Runnable() {
            @Override
            public void run() {
                List<HartRateSingleData> noUploadRecords = DbHelper.queryFiltered(HartRateSingleData.class,HartRateSingleDataDao.Properties.IsUpload,HartRateSingleDataDao.Properties.UserId);
                owner.uploadRecords(HartRateSingleData.class,noUploadRecords);
            }
        });

        emitter.onSuccess(temp);
    }
}
