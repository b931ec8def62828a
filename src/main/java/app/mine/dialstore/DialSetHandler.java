/*
 * Task2 callback that receives the watch's current dial position and compares it with the dial on
 * a DialInstallActivity. If they match, it shows a toast that the dial is already set. Otherwise
 * it opens a confirmation dialog whose positive button calls DialClockViewModel.setDial.
 */
package app.mine.dialstore;

import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.store.DialInstallActivity;
import com.health.yanhe.module.response.WatchDialBean;

import app.common.AppGlobals;
import app.watch.sync.DialClockViewModel;
import app.watch.sync.DismissClickListener;
import app.ui.AlertDialogBuilder;
import app.tasks.Task2;

public class DialSetHandler extends Task2.Callback {

    public final DialInstallActivity activity;

    public DialSetHandler(DialInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Task2 task, Object result) {
        // The toast and dialog touch the UI, so the result is handled on the activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result goes to the dialog. Otherwise the result must be an Integer, and
                // it is unboxed and compared: with dialPos 3, a result of 3 gives the toast and a
                // result of 5 gives the dialog.
                if (result != null && activity.dialBean.getDialPos() == (Integer) result) {
                    Toast.makeText(AppGlobals.context, AppGlobals.context.getString(R.string.current_dial_set_tip), Toast.LENGTH_SHORT).show();
                } else {
                    // ask for confirmation before switching the watch to this dial
                    DialClockViewModel clockViewModel = activity.viewModel;
                    // The view model and bean are copied into locals so the positive-button lambda
                    // uses the values read when the dialog opened.
                    WatchDialBean dialBean = activity.dialBean;
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.build();
                    builder.reset();
                    builder.setTitle(AppGlobals.context.getResources().getString(R.string.notifyTitle));
                    builder.setMessage(AppGlobals.context.getResources().getString(R.string.set_dial_tip));
                    builder.setNegativeButton(AppGlobals.context.getResources().getString(R.string.cancel), new DismissClickListener(builder));
                    builder.setPositiveButton(AppGlobals.context.getResources().getString(R.string.sure), v -> clockViewModel.setDial(builder, activity, dialBean, v));
                    // With cancel disabled, back presses and outside touches do not close the
                    // dialog; only its two buttons do.
                    builder.dialog.setCancelable(false);
                    builder.show();
                }
            }
        });
    }
}
