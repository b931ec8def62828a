package app.mine.home;

import app.util.KvStore;
import g.t.a.l.d.b;
import g.t.a.l.d.d_2;

public class DebugUrlResetListener implements d_2.a {
    public final MineFragment host;

    public DebugUrlResetListener(MineFragment host) {
        this.host = host;
    }

    @Override
    public void a(b dialog, int which) {
        host.clickCount = 0;
        KvStore.instance.clear("debugUrl");
        KvStore.instance.clear("socketDebugUrl");
        dialog.dismiss();
    }
}
