/*
 * Converts one sleep SessionRecord from the device into SleepDataBean segments and stores them.
 * For the night each segment falls in, it rebuilds a SleepDayData summary. A night runs from noon
 * to noon the next day and is dated by the midnight of its first day. It then posts
 * FamilyValue(8), passes pending segments to the task's uploadRecords, and emits the segments
 * built from this record. SleepHistoryTask runs it on the io scheduler.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.SleepDataBeanDao;
import com.health.yanhe.fragments.DataBean.SleepDayData;

import d.z.d0;

import app.bus.DbHelper;
import app.common.AppGlobals;
import app.device.parser.model.record.SessionRecord;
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

public class SleepDataProcessor implements SingleOnSubscribe<List<SleepDataBean>> {
    public final SleepHistoryTask sleepTask;
    public final SessionRecord sleepRecord;

    public SleepDataProcessor(SleepHistoryTask sleepHistoryTask, SessionRecord sleepData) {

        sleepTask = sleepHistoryTask;
        sleepRecord = sleepData;
    }

    @Override
    public void subscribe(SingleEmitter<List<SleepDataBean>> emitter) throws Exception {
        int[] sleepArray = sleepRecord.data;
        long sleepStartTime = sleepRecord.startTime;
        long sleepEndTime = sleepRecord.endTime;
        int sleepProfile = 0;
        // The record's mode is read only when syncState is at least 11053000. Otherwise every
        // segment gets quality 0.
        if(AppGlobals.syncState.intValue() >= 11053000){
            sleepProfile = sleepRecord.mode;
        }

        // Each decoded entry holds seven values, read by index below.
        HashMap<Integer, List<Integer>> decodeMap = (HashMap<Integer, List<Integer>>) d0.a(7, MiscUtils.toIntegerList(sleepArray));

        DbHelper.init();

        Iterator<Integer> indexes = decodeMap.keySet().iterator();

        List<SleepDataBean> sleepData = new ArrayList<SleepDataBean>();

        while (indexes.hasNext()) {
            Integer current = indexes.next();
            List<Integer> block = decodeMap.get(current);
            SleepDataBean sleepInstance = new SleepDataBean();
            sleepInstance.setQuality(sleepProfile);
            sleepInstance.setStartTime(sleepStartTime);
            sleepInstance.setEndTime(sleepEndTime);
            sleepInstance.setSleepType(block.get(0));
            // Values 1 and 2 give the duration, low part first. For example, [1, 44, 1, ...] gives
            // 256 + 44 = 300.
            sleepInstance.setDuration( (long) (Math.pow(2, 8) * block.get(2) + block.get(1)) );
            // Values 3 to 6 form a little-endian timestamp in seconds.
            sleepInstance.setDayTimestamp( (long)(0+block.get(3)+block.get(4)*Math.pow(2, 8)+block.get(5)*Math.pow(2, 16)+block.get(6)*Math.pow(2, 24)) );

            sleepData.add(sleepInstance);
        }
        if (!sleepData.isEmpty()) {
            DbHelper.daoSession.getSleepDataBeanDao().insertOrReplaceInTx(sleepData);
        }


        for(SleepDataBean bean:sleepData){
            // Converts seconds to milliseconds. DateTime uses the default time zone, so the noon
            // boundaries are local.
            DateTime date = new DateTime(bean.getDayTimestamp()*1000);
            ArrayList<SleepDayData> array = new ArrayList<SleepDayData>();
            long beginTime = date.withTimeAtStartOfDay().plusHours(12).getMillis() / 1000;
            long dayTime;
            long endTime;
            // A segment at or after noon belongs to the night from this noon to noon the next day
            // (midnight plus 36 hours), dated today. An earlier segment belongs to the night
            // before. For example, 03:00 on day D falls in D-1 12:00 to D 12:00, and the night is
            // dated midnight of D-1.
            if (bean.getDayTimestamp() >= beginTime) {
                endTime = date.withTimeAtStartOfDay().plusHours(36).getMillis() / 1000;
                dayTime = date.withTimeAtStartOfDay().getMillis() / 1000;
            }else {
                long previousBegin = date.withTimeAtStartOfDay().minusHours(12).getMillis() / 1000;
                dayTime = date.withTimeAtStartOfDay().minusDays(1).getMillis() / 1000;
                endTime = beginTime;
                beginTime = previousBegin;
            }

            // Queries every stored segment in the night's range, not just this record's, so the
            // summary covers the whole night.
            List<SleepDataBean> dayArray = DbHelper.queryDescRange(SleepDataBean.class,SleepDataBeanDao.Properties.DayTimestamp,SleepDataBeanDao.Properties.UserId,beginTime,endTime);
            int deep = 0;
            int light = 0;
            int wake = 0;
            // Types 0, 1 and 2 add to deep, light and wake. Any other type is left out of every
            // sum.
            for (int i = 0; i < dayArray.size(); i++) {
                if (dayArray.get(i).getSleepType() == 0) {
                    deep += dayArray.get(i).getDuration();
                }
                if (dayArray.get(i).getSleepType() == 1) {
                    light += dayArray.get(i).getDuration();
                }
                if (dayArray.get(i).getSleepType() == 2) {
                    wake += dayArray.get(i).getDuration();
                }
            }
            SleepDayData info = new SleepDayData();
            info.setDeepSleep(deep);
            info.setLightSleep(light);
            info.setDayTimestamp(dayTime);
            info.setWake(wake);
            // The night's quality comes from the current segment.
            info.setQuality(bean.getQuality());
            // The total counts deep and light only, not wake.
            info.setTotal(deep+light);
            info.setType(1);
            array.add(info);
            if (!array.isEmpty()) {
                DbHelper.daoSession.getSleepDayDataDao().insertOrReplaceInTx(array);
            }
        }
        EventBus.getDefault().post(new FamilyValue(8));
        // 上传数据
        List<SleepDataBean> noUploadRecords = DbHelper.queryFiltered(SleepDataBean.class,SleepDataBeanDao.Properties.IsUpload,SleepDataBeanDao.Properties.UserId);
        // The upload runs inside this subscribe, so onSuccess comes only after uploadRecords
        // returns.
        sleepTask.uploadRecords(SleepDataBean.class,noUploadRecords);
        emitter.onSuccess(sleepData);
    }
}
