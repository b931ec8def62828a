/*
 * Sends set-dial and delete-dial commands to the watch while a loading tip dialog is shown. Each
 * command adds its dialog to the shared dialogs list, sends the dial position as a single msgpack
 * integer argument and subscribes a success handler. On error, every tracked dialog is dismissed
 * and a failure toast is shown. The list is also emptied when the view model is cleared.
 */
package app.watch.sync;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.health.yanhe.module.response.WatchDialBean;

import androidx.lifecycle.ViewModel;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import app.common.AppGlobals;
import app.ui.AlertDialogBuilder;
import ble.BleManager;
import app.device.parser.PaceDeviceProtocol;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.value.ValueFactory;

public class DialClockViewModel extends ViewModel {
    public List<QMUITipDialog> dialogs = new ArrayList<>();

    public void setDial(AlertDialogBuilder builder, Activity mActivity, WatchDialBean item, View view2) {
        // The confirmation dialog closes before the loading dialog opens. deleteDial has no such
        // builder to close.
        builder.dismiss();
        QMUITipDialog.Builder dialogBuilder = new QMUITipDialog.Builder(mActivity);
        dialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        dialogBuilder.setTipWord(AppGlobals.context.getResources().getString(R.string.syncing));
        Dialog dialog = dialogBuilder.create();
        dialog.show();
        ((List) dialogs).add(dialog);
        // Requires the BLE manager's current protocol to be a PaceDeviceProtocol; any other type
        // throws ClassCastException here.
        PaceDeviceProtocol protocol = (PaceDeviceProtocol) BleManager.getInstance().protocol;
        int dialPos = item.getDialPos();
        ArrayList args = new ArrayList();
        args.add(ValueFactory.newInteger(dialPos));
        protocol.sendCommand("write_set_watch_clock", -1, args).subscribe(new SetClockSuccess(this)).onError(t -> {
            // Dismisses all tracked dialogs, including any opened by another command that is still
            // pending.
            dismissDialogs();
            Toast.makeText(AppGlobals.context, R.string.fail, Toast.LENGTH_SHORT).show();
        });
    }

    public void deleteDial(Activity mActivity2, WatchDialBean item, View view2) {
        QMUITipDialog.Builder dialogBuilder = new QMUITipDialog.Builder(mActivity2);
        dialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        dialogBuilder.setTipWord(AppGlobals.context.getResources().getString(R.string.syncing));
        Dialog dialog = dialogBuilder.create();
        dialog.show();
        ((List) dialogs).add(dialog);
        PaceDeviceProtocol protocol = (PaceDeviceProtocol) BleManager.getInstance().protocol;
        int dialPos = item.getDialPos();
        ArrayList args = new ArrayList();
        args.add(ValueFactory.newInteger(dialPos));
        protocol.sendCommand("write_del_watch_clock", -1, args).subscribe(new DelClockSuccess(this)).onError(t -> {
            dismissDialogs();
            Toast.makeText(AppGlobals.context, R.string.delete_fail, Toast.LENGTH_SHORT).show();
        });
    }

    public void dismissDialogs() {
        for (QMUITipDialog dialog2 : dialogs) {
            // Only dialogs still showing are dismissed, but every entry is removed afterwards, so
            // calling this on an empty list does nothing.
            if (dialog2.isShowing()) {
                dialog2.dismiss();
            }

        }
        dialogs.clear();
    }

    @Override
    protected void onCleared() {
        dismissDialogs();
        dialogs.clear();
    }

}
