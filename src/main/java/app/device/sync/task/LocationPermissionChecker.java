/*
 * A TaskStep that checks fine location permission before a device sync task continues. If the
 * task's fragment has no activity, the step aborts. If the permission is already granted, it
 * proceeds at once. Otherwise it shows a dialog that cannot be dismissed by cancelling, and its
 * button requests the location and Bluetooth permissions through the fragment's deviceManager. The
 * step proceeds only after both are granted, and the first denial aborts it and shows a toast.
 */
package app.device.sync.task;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.AppGlobals;
import app.device.sync.TaskStep;
import app.ui.AlertDialogBuilder;

import com.health.yanhe.base.activity.BaseHealthFragment;
import com.health.yanhe.doctor.R;
import androidx.core.content.ContextCompat;

/**
 * 定位与蓝牙权限检查
 */

public class LocationPermissionChecker implements TaskStep {

    private static final String TAG = "b";

    @Override
    public void execute(TaskContext context) {
        Log.d(TAG, "start permissionCheck");
        Fragment fragment = context.getTask().fragment;
        // A detached fragment has no activity to check permissions against or to host a dialog, so
        // the task stops here.
        if (fragment.getActivity() == null) {
            context.abort();
        } else if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getActivity());
            builder.build();
            builder.reset();
            builder.setTitle("");
            builder.setMessage(fragment.getActivity().getResources().getString(R.string.location_permisson_tip));
            builder.setPositiveButton(fragment.getActivity().getResources().getString(R.string.know), view -> {
                BaseHealthFragment baseHealthFragment = context.getTask().fragment;
                // One pending count per requested permission. Arrays are used so the lambda can
                // change them. For example, location granted takes the count from 2 to 1, then
                // Bluetooth granted takes it to 0 and the task proceeds.
                final int[] pending = {2};
                final boolean[] denied = {false};
                // The subscription is stored in the fragment's viewDisposable field, replacing any
                // previous reference.
                baseHealthFragment.viewDisposable = baseHealthFragment.deviceManager
                        .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
                        .subscribe(permission -> {
                                    // Once one permission is denied, later results are ignored, so
                                    // an abort is never followed by a proceed or by a second
                                    // abort.
                                    if (denied[0]) {
                                        return;
                                    }
                                    if (permission.granted) {
                                        if (--pending[0] == 0) {
                                            Log.d(TAG, "end permissionCheck has permission");
                                            context.proceed(context.getTask());
                                        }
                                    } else {
                                        denied[0] = true;
                                        context.abort();
                                        Toast.makeText(AppGlobals.context, baseHealthFragment.getResources().getString(R.string.permission_deny), Toast.LENGTH_LONG).show();
                                    }
                                }
                        );
                // The dialog closes right after subscribing; it does not wait for the permission
                // results.
                builder.dismiss();
            });
            // With cancelling turned off, back presses and outside taps cannot close the dialog;
            // the user must press the button, which starts the request.
            builder.dialog.setCancelable(false);
            builder.show();
        } else {
            Log.d(TAG, "end permissionCheck");
            context.proceed(context.getTask());
        }
    }
}
