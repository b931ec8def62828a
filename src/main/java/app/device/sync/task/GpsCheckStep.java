/*
 * Gates the chain on d.z.d0.b for the fragment's activity. When it returns true the chain
 * proceeds; otherwise a non-cancelable dialog offers to cancel or to open the location source
 * settings.
 */
package app.device.sync.task;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.health.yanhe.base.activity.BaseHealthFragment;
import com.health.yanhe.doctor.R;

import app.device.sync.TaskStep;
import app.ui.AlertDialogBuilder;

public class GpsCheckStep implements TaskStep {
    @Override
    public void execute(TaskContext taskChain) {
        Log.d(TAG, "start gpsCheck");

        BaseHealthFragment fragment = taskChain.getTask().fragment;
        // Both dialog buttons abort, so this run ends whenever the dialog appears, and a new run
        // repeats the check.
        if (!d.z.d0.b((Context) fragment.getActivity())) {
            AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
            builder.build();
            builder.reset();
            builder.setTitle(fragment.getActivity().getResources().getString(R.string.notifyTitle));
            builder.setMessage(fragment.getActivity().getResources().getString(R.string.gpsNotifyMsg));

            builder.setNegativeButton(fragment.getActivity().getResources()
                    .getString(R.string.cancel), view -> {
                taskChain.abort();
                // Cancelling also resets the fragment's views right away; abort itself resets them
                // again on the main thread.
                fragment.setupViews();
            });
            builder.setPositiveButton(fragment.getActivity().getResources().getString(R.string.setting), view -> {
                taskChain.abort();
                // Request code 1 delivers the result to the fragment's onActivityResult.
                fragment.startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            });
            builder.dialog.setCancelable(false);
            builder.show();
        } else {
            Log.d(TAG, "end gpsCheck");
            taskChain.proceed(taskChain.getTask());
        }
    }
}
