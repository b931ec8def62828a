package app.mine.home;

import android.text.TextUtils;

import app.util.KvStore;
import g.t.a.l.d.b;
import g.t.a.l.d.d_2;

public class DebugUrlConfirmListener implements d_2.a {
    public final MineFragment host;
    public final b.a dialogBuilder;

    public DebugUrlConfirmListener(MineFragment host, b.a dialogBuilder) {
        this.host = host;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void a(b dialog, int which) {
        host.clickCount = 0;
        CharSequence text = dialogBuilder.t.getText();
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
        KvStore.putString("debugUrl", debugUrl);
        KvStore.putString("socketDebugUrl", socketDebugUrl);
        dialog.dismiss();
    }
}
