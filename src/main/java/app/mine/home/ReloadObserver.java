package app.mine.home;

import app.tasks.Task2;

public class ReloadObserver extends Task2.Callback {
    public final MineFragment host;

    public ReloadObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Task2 task, Object arg) {
        host.loadingDialog.dismiss();
    }
}
