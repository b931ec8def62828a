package app.mine.home;

import app.tasks.Task2;

public class ReloadOnErrorObserver extends Task2.Callback {
    public final MineFragment host;

    public ReloadOnErrorObserver(MineFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Task2 task, Object arg) {
        host.loadingDialog.dismiss();
    }
}
