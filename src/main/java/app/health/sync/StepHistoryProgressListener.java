/*
 * Logs step-history transfer progress as received count over total; the task given to the
 * constructor is not kept.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class StepHistoryProgressListener implements IPaceProtocal.ProgressListener {
    public StepHistoryProgressListener(StepRateReadTask stepRateReadTask) {
    }

    @Override
    public void onProgress(int dataTotal, int dataNum) {
        Log.i("f3", "正在获取步数历史记录: " + dataNum + "/" + dataTotal);
    }
}
