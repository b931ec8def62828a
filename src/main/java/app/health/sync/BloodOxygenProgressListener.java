/*
 * Receives progress callbacks while blood oxygen history is read from the device, and logs each
 * one as current over total.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class BloodOxygenProgressListener implements IPaceProtocal.ProgressListener {
    public BloodOxygenProgressListener(BloodOxygenSyncTask task) {
    }

    @Override
    public void onProgress(int total, int current) {
        Log.i("w0", "正在获取血氧历史记录: " + current + "/" + total);
    }
}
