/*
 * Handles the firmware update query sent by RomCheckStep. When the response carries an ota entry,
 * it shows an update dialog whose buttons call back into the step. A forced update offers only the
 * update button; otherwise a cancel button lets the chain continue. With no ota entry, or on a
 * request error, the chain proceeds, so a failed query does not end the sync.
 */
package app.device.sync.task;

import android.view.View;

import com.google.gson.Gson;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.ota.OTAFileData;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import app.device.sync.TaskStep;
import app.ui.ImageAlertClickListener;
import app.ui.ImageAlertDialogBuilder;
import androidx.core.content.ContextCompat;

public class OtaResponseObserver extends ResponseObserver {

    /**
     * The step's updateDialog field is shared with this observer so dialogs are not stacked.
     */
    public final RomCheckStep step;
    public final TaskStep.TaskContext context;

    public OtaResponseObserver(RomCheckStep step, TaskStep.TaskContext context) {
        this.step = step;
        this.context = context;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        Gson gson = new Gson();
        if (basicResponse.getData() != null && basicResponse.getData().get("ota") != null) {
            // If an update dialog is already on screen, this response is dropped without
            // proceeding; that dialog's buttons decide the chain.
            if (step.updateDialog != null && step.updateDialog.dialog != null && step.updateDialog.dialog.isShowing()) {
                return;
            }
            final OTAFileData otaFileData = gson.fromJson(basicResponse.getData(), OTAFileData.class);
            final OTAFileData.OtaBean ota = otaFileData.ota;

            final String fileurl = ota.fileUrl;
            final String version = ota.latestVersion;
            final int forceUpdate = ota.forceUpdate;
            // A forceUpdate of 1 offers only the update button, routed to onVersionItemClick, so
            // the update cannot be skipped; any other value adds cancel.
            if (forceUpdate == 1) {
                // 弹出dialog
                ImageAlertDialogBuilder builder = new ImageAlertDialogBuilder(context.getTask().fragment.getActivity());
                builder.build();
                // retryCount holds the firmware code that RomCheckStep stored, shown here as the
                // current version.
                builder.setTitle(AppGlobals.context.getResources().getString(R.string.current_version) + context.getTask().retryCount);
                builder.setMessage(AppGlobals.context.getResources().getString(R.string.new_version) + version);
                builder.dialog.setCancelable(false);
                builder.setPositiveButton(AppGlobals.context.getResources().getString(R.string.update), view -> step.onVersionItemClick(context, fileurl, forceUpdate, view));
                // Stored before show, so the click handlers can dismiss it and later responses see
                // it showing.
                step.updateDialog = builder;
                builder.show();

            } else {
                // 弹出dialog
                ImageAlertDialogBuilder builder = new ImageAlertDialogBuilder(context.getTask().fragment.getActivity());
                builder.build();
                builder.setTitle(AppGlobals.context.getResources().getString(R.string.current_version) + context.getTask().retryCount);
                builder.setMessage(AppGlobals.context.getResources().getString(R.string.new_version) + version);
                builder.dialog.setCancelable(false);
                String cancel = AppGlobals.context.getResources().getString(R.string.cancel);
                // Cancel goes to onSkipClick, which proceeds; update goes to showUpdateClick,
                // which also ignores rapid repeated taps.
                View.OnClickListener listener = view -> step.onSkipClick(context, view);
                builder.hasNegative = true;
                if ("".equals(cancel)) {
                    builder.negativeButton.setText("");
                } else {
                    builder.negativeButton.setText(cancel);
                }
                builder.negativeButton.setTextColor(ContextCompat.getColor(builder.context, R.color.action_sheet_blue));
                builder.negativeButton.setOnClickListener(new ImageAlertClickListener(builder, listener));
                builder.setPositiveButton(AppGlobals.context.getResources().getString(R.string.update), view -> step.showUpdateClick(context, fileurl, forceUpdate, view));
                step.updateDialog = builder;
                builder.show();
            }
        } else {
            context.proceed(context.getTask());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Proceeding after an error lets the sync go on without update info.
        super.onError(e);
        context.proceed(context.getTask());
    }
}
