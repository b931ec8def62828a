/*
 * Turns a bottom-tab selection into a jump to the guide screen. Selecting or reselecting any tab
 * stores true under "key_bp_guide" in KvStore and navigates to the "/Health/guide" route.
 * Unselecting does nothing, and the activity argument is ignored.
 */
package bloodpressure.month;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.health.yanhe.bloodpressure.BPActivity;

import app.util.KvStore;

public class BpGuideTabListener implements BottomNavigationBar.OnTabSelectedListener {

    public BpGuideTabListener(BPActivity activity) {
    }

    @Override
    public void onTabUnselected(int i) {

    }

    @Override
    public void onTabSelected(int i) {
        KvStore.put("key_bp_guide", true);
        ARouter.getInstance().build("/Health/guide").navigation();
    }

    @Override
    public void onTabReselected(int i) {
        KvStore.put("key_bp_guide", true);
        ARouter.getInstance().build("/Health/guide").navigation();
    }
}
