/*
 * Logs sleep history read progress as progress/total; the task given to the constructor is not
 * used.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class SleepHistoryListener implements IPaceProtocal.ProgressListener {
    public SleepHistoryListener(SleepHistoryTask sleepHistoryTask) {
    }

    @Override
    public void onProgress(int total, int progress) {
        Log.i("t2", "正在获取睡眠历史记录: " + progress + "/" + total);
    }
}
