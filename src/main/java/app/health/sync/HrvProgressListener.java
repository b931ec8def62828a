/*
 * Logs HRV history read progress as progress/total; the task passed to the constructor is
 * discarded.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

public class HrvProgressListener implements IPaceProtocal.ProgressListener {
    public HrvProgressListener(HrvReadTask readTask) {
    }

    @Override
    public void onProgress(int total, int progress) {
        Log.i("j2", "正在获取HRV历史记录: " + progress + "/" + total);
    }
}
