package app.mine.home;

import app.util.KvStore;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class DebugUrlResetListener implements QMUIDialogAction.ActionListener {
    public final MineFragment host;

    public DebugUrlResetListener(MineFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(QMUIDialog dialog, int which) {
        host.clickCount = 0;
        KvStore.mmkv.removeValueForKey("debugUrl");
        KvStore.mmkv.removeValueForKey("socketDebugUrl");
        dialog.dismiss();
    }
}
