/*
 * Logs progress of the blood pressure history read as the second count over the first; the
 * constructor stores nothing.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class BloodPressureProgressLogger implements IPaceProtocal.ProgressListener {
    public BloodPressureProgressLogger(BloodPressureHistoryTask bloodPressureHistoryTask) {
    }

    @Override
    public void onProgress(int i, int i2) {
        Log.i("c1", "正在获取血压历史记录: " + i2 + "/" + i);
    }
}
