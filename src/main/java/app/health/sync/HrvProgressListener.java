package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

/**
 * Logs HRV history read progress as progress over total.
 */
public class HrvProgressListener implements IPaceProtocal.d_2 {
    public HrvProgressListener(HrvReadTask readTask) {
    }

    @Override
    public void a(int total, int progress) {
        Log.i("j2", "正在获取HRV历史记录: " + progress + "/" + total);
    }
}
