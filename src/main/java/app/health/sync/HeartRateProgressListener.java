/*
 * Logs progress/total while continuous heart-rate history is read from the watch; the constructor
 * ignores its task argument.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class HeartRateProgressListener implements IPaceProtocal.ProgressListener {
    public HeartRateProgressListener(HeartRateReadTask readTask) {
    }

    @Override
    public void onProgress(int total, int progress) {
        Log.i("n1", "正在获取连续心率: " + progress + "/" + total);
    }
}
