package app.mine.home;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class ResetDialogListener implements QMUIDialogAction.ActionListener {
    public final MineFragment host;

    public ResetDialogListener(MineFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(QMUIDialog dialog, int which) {
        host.clickCount = 0;
        dialog.dismiss();
    }
}
