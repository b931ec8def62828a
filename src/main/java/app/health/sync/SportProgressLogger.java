/*
 * Logs progress of the sport history read as the second argument over the first; the loader passed
 * to the constructor is not stored.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class SportProgressLogger implements IPaceProtocal.ProgressListener {
    public SportProgressLogger(SportHistoryLoader sportHistoryLoader) {
    }

    @Override
    public void onProgress(int i, int i2) {
        Log.i("z2", "\u6b63\u5728\u83b7\u53d6\u4eca\u65e5\u8fd0\u52a8\u5386\u53f2\u8bb0\u5f55: " + i2 + "/" + i);
    }
}
