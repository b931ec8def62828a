// Stand-in for the watch maker's SDK (com.pacewear, not served): the queue of history reads. The
// app's HistoryReaderQueue does the queueing; the order of CmdType matters, since HistoryReadTask
// switches on ordinal().
package com.pacewear;

import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;

public abstract class PaceCmdQueue {

    public enum CmdType {
        CMD_TYPE_READ_SPORT_HIS,
        CMD_TYPE_READ_STEPRATE,
        CMD_TYPE_READ_SLEEP_HIS,
        CMD_TYPE_READ_HRM_HIS,
        CMD_TYPE_READ_HRMLX_HIS,
        CMD_TYPE_READ_SEDENTARY_HIS,
        CMD_TYPE_READ_STEPS_HIS,
        CMD_TYPE_READ_SPEED_HIS,
        CMD_TYPE_READ_RTHRM_HIS,
        CMD_TYPE_READ_GPS_HIS,
        CMD_TYPE_READ_SWDETAIL_HIS,
        CMD_TYPE_READ_BOOLD_PRESSURE_HISTORY,
        CMD_TYPE_READ_BOOLD_OXYGEN_HISTORY,
        CMD_TYPE_READ_HEAT_HISTORY,
        CMD_TYPE_READ_RESERVED,
        CMD_TYPE_READ_ALARM_DATA,
        CMD_TYPE_READ_HRV,
        CMD_TYPE_READ_RAW_DATA
    }

    public static class Cmd {
        public int startTime;
        public int endTime;
        public CmdType type;
        public IPaceProtocal.ProgressListener progressListener;
        public Promise promise;

        public Cmd(int startTime, int endTime, CmdType type, IPaceProtocal.ProgressListener progressListener, Promise promise) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
            this.progressListener = progressListener;
            this.promise = promise;
        }
    }

    public abstract void enqueue(int startTime, int endTime, CmdType type, IPaceProtocal.ProgressListener progressListener, Promise promise);
}
