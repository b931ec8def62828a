package app.mine.home;

import app.tasks.n_2;

public class ReloadOnErrorObserver extends n_2.a {
    public final MineFragment host;

    public ReloadOnErrorObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public void a(n_2 task, Object arg) {
        host.loadingDialog.a();
    }
}
