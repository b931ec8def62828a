package app.mine.home;

import android.text.TextUtils;

import app.util.KvStore;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class DebugUrlConfirmListener implements QMUIDialogAction.ActionListener {
    public final MineFragment host;
    public final QMUIDialog.EditTextDialogBuilder dialogBuilder;

    public DebugUrlConfirmListener(MineFragment host, QMUIDialog.EditTextDialogBuilder dialogBuilder) {
        this.host = host;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(QMUIDialog dialog, int which) {
        host.clickCount = 0;
        CharSequence text = dialogBuilder.getEditText().getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String debugUrl, socketDebugUrl;
        if (text.toString().startsWith("test")) {
            debugUrl = "https://api.test-server.example/";
            socketDebugUrl = "ws://im.test-server.example";
        } else if (text.toString().startsWith("pro")) {
            debugUrl = "https://api.prod-server.example/";
            socketDebugUrl = "ws://im.prod-server.example";
        } else {
            debugUrl = "http://" + text.toString() + ":8093/";
            socketDebugUrl = "ws://" + text.toString() + ":8099";
        }
        KvStore.put("debugUrl", debugUrl);
        KvStore.put("socketDebugUrl", socketDebugUrl);
        dialog.dismiss();
    }
}
