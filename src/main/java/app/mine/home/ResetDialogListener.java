package app.mine.home;

import g.t.a.l.d.b;
import g.t.a.l.d.d_2;

public class ResetDialogListener implements d_2.a {
    public final MineFragment host;

    public ResetDialogListener(MineFragment host) {
        this.host = host;
    }

    @Override
    public void a(b dialog, int which) {
        host.clickCount = 0;
        dialog.dismiss();
    }
}
