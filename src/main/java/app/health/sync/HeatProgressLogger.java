/*
 * Logs progress of the heat history read as the second argument over the first; the constructor
 * keeps no reference to the task.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class HeatProgressLogger implements IPaceProtocal.ProgressListener {
    public HeatProgressLogger(HeatHistorySyncTask heatHistorySyncTask) {
    }

    @Override
    public void onProgress(int i, int i2) {
        Log.i("z1", "\u6b63\u5728\u83b7\u53d6\u70ed\u91cf\u5386\u53f2\u8bb0\u5f55: " + i2 + "/" + i);
    }
}
