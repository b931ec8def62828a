/*
 * Logs each progress step of a heart-rate history read as progress/total; the task passed to the
 * constructor is not kept.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class HeartRateHistoryListener implements IPaceProtocal.ProgressListener {
    public HeartRateHistoryListener(HeartRateHistoryTask heartRateHistoryTask) {
    }

    @Override
    public void onProgress(int total, int progress) {
        Log.i("t1", "正在获取xinlv历史记录: " + progress + "/" + total);

    }


}
