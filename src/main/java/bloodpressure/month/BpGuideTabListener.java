package bloodpressure.month;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.health.yanhe.bloodpressure.BPActivity;

import app.health.main.util.AppSettings;

public class BpGuideTabListener implements BottomNavigationBar.c {

    public BpGuideTabListener(BPActivity activity) {
    }

    @Override
    public void a(int i) {

    }

    /**
     * Both callbacks set the guide flag before opening the guide route, so either one has the same
     * effect.
     */
    @Override
    public void b(int i) {
        AppSettings.put("key_bp_guide", true);
        ARouter.getInstance().build("/Health/guide").navigation();
    }

    @Override
    public void c(int i) {
        AppSettings.put("key_bp_guide", true);
        ARouter.getInstance().build("/Health/guide").navigation();
    }
}
