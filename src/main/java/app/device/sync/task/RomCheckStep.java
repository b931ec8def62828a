/*
 * Reads the watch firmware state and checks for an update before the chain continues. With a
 * connection, BtDeviceListTask returns a list: its first value is a version code, and for some
 * devices its third is stored as syncCount. The step then may push time and profile, uploads the
 * version, and sends the update query, whose response OtaResponseObserver turns into a dialog.
 * That dialog's buttons come back to onSkipClick, showUpdateClick or onVersionItemClick, which
 * proceed, show the low battery dialog, or abort and post a FamilyLink event.
 */
package app.device.sync.task;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.WatchVersonBean;

import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.health.sync.BtDeviceListTask;
import app.health.sync.ProfileSyncTask;
import app.health.sync.TimeSyncTask;
import app.popup.SheetDialogs;
import app.device.sync.TaskStep;
import app.tasks.AsyncRunner;
import app.tasks.Task2;
import app.ui.AlertDialogBuilder;
import app.ui.ImageAlertDialogBuilder;
import app.util.DataSyncUtils;
import app.util.MiscUtils;
import app.util.DeviceDataViewModel.ViewModelHolder;
import app.event.FamilyLink;
import ble.BleManager;

import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.MutableLiveData;

public class RomCheckStep implements TaskStep {
    /**
     * Set by OtaResponseObserver; the click handlers dismiss it, and the observer checks it to
     * avoid a second dialog.
     */
    public ImageAlertDialogBuilder updateDialog;

    @Override
    public void execute(TaskContext taskChain) {
        Log.d(TAG, "start romCheck");
        // Without a link there is no version to read, so the run ends with a toast.
        if (BleManager.getInstance().isConnected()) {
            Log.d(TAG, "connect romCheck");
            Task2 btDeviceListTask = new BtDeviceListTask();
            btDeviceListTask.callback = new Task2.Callback() {
                @Override
                public void onResult(Task2 task, Object arg) {
                // A null result counts as a failed version read and ends the run.
                if (arg == null) {
                    Log.e(TAG, "getVersion fail");
                    AsyncRunner.postMain(UnconnectedToastTask.INSTANCE);
                    taskChain.abort();
                } else {
                    // The list needs index 0, and also index 2 when the device branch below
                    // applies.
                    List<Integer> list = ((List<Integer>) arg);
                    Integer code = list.get(0);
                    // The first value goes to AppGlobals.syncState and later to retryCount, which
                    // the update query and dialog title use.
                    AppGlobals.syncState = code;
                    // For device ids starting with 55006, or devices DataSyncUtils accepts,
                    // syncCount is taken from the third value and posted to the view model.
                    if (taskChain.getTask().deviceId.startsWith("55006") || DataSyncUtils.isSupportedDevice()) {
                        taskChain.getTask().syncCount = list.get(2);
                        ((MutableLiveData) ViewModelHolder.instance.statusCode).postValue(list.get(2));
                    }
                    // synced is set by BluetoothConnectStep; false means the link was new or
                    // skipScan was set, so time and profile are pushed.
                    if (!taskChain.getTask().synced) {
                        new TimeSyncTask().execute("syncData");
                        new ProfileSyncTask().execute("syncData");
                    }
                    String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
                    // The version upload is skipped when no deviceName is saved.
                    if (!TextUtils.isEmpty(deviceName)) {
                        DataSyncUtils.uploadWatchVersion(new WatchVersonBean(deviceName, code + "", taskChain.getTask().syncCount));
                    }
                    taskChain.getTask().retryCount = code;
                    // 查询fota升级信息
                    requestOtaInfo(taskChain);
                }
            }};
            btDeviceListTask.execute("syncData");
        } else {
            Log.d(TAG, "end romCheck");
            AsyncRunner.postMain(() -> SheetDialogs.showShortToast(R.string.home_ref_unconnent));
            taskChain.abort();
        }
    }

    /**
     * Builds the update query. version is the code held in retryCount. projectNumber is Y006 for
     * names containing it, else the first five characters, e.g. "ABCDE-2" gives "ABCDE". An empty
     * name sends only the version, and a shorter nonempty name would have no five characters to
     * cut.
     */
    private void requestOtaInfo(TaskContext taskChain) {
        String projectDeviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("version", taskChain.getTask().retryCount + "");
        if (!TextUtils.isEmpty(projectDeviceName)) {
            if (projectDeviceName.contains("Y006")) {
                map.put("projectNumber", "Y006");
            } else {
                map.put("projectNumber", projectDeviceName.substring(0, 5));
            }
        }
        d.z.d0.a().checkOta(map).compose(d.z.d0.a(taskChain.getTask().fragment, false))
                .subscribe(new OtaResponseObserver(this, taskChain));
    }

    /**
     * Rapid repeated taps are ignored. A syncCount under 30, e.g. 25, shows the low battery
     * dialog, which proceeds either way. A count of 30 or more aborts the chain and posts a
     * FamilyLink to EventBus, with the file URL as name and the force flag as id. The update
     * dialog is dismissed in both cases.
     */
    public void showUpdateClick(TaskContext taskChain, String fileUrl, int mandatoryVal, View v) {
        if (MiscUtils.isRapidClick()) {
            return;
        }
        if (taskChain.getTask().syncCount < 30) {
            showLowBatteryDialog(taskChain);
        } else {
            taskChain.abort();
            int version = taskChain.getTask().retryCount;
            FamilyLink familyLink = new FamilyLink();
            familyLink.name = fileUrl;
            familyLink.id = mandatoryVal;
            EventBus.getDefault().post(familyLink);
        }
        updateDialog.dismiss();
    }

    /**
     * Skipping keeps the sync going past the update offer.
     */
    public void onSkipClick(TaskContext taskChain, View v) {
        taskChain.proceed(taskChain.getTask());
        updateDialog.dismiss();
    }

    /**
     * Both buttons dismiss and proceed, and the dialog cannot be cancelled, so this warning does
     * not stop the sync.
     */
    public final void showLowBatteryDialog(TaskContext taskChain) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(taskChain.getTask().fragment.getActivity());
        dialog.build();
        dialog.reset();
        dialog.setTitle(AppGlobals.context.getResources().getString(R.string.battery_low));
        dialog.setNegativeButton(AppGlobals.context.getResources().getString(R.string.cancel), view -> {
            dialog.dismiss();
            taskChain.proceed(taskChain.getTask());
        });
        dialog.setPositiveButton(AppGlobals.context.getResources().getString(R.string.sure), view -> {
            dialog.dismiss();
            taskChain.proceed(taskChain.getTask());
        });
        dialog.dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Forced-update counterpart of showUpdateClick, with the same threshold of 30 and the same
     * event, but without the rapid-click guard.
     */
    public void onVersionItemClick(TaskContext taskChain, String fileUrl, int mandatoryVal, View v) {
        if (taskChain.getTask().syncCount < 30) {
            showLowBatteryDialog(taskChain);
        } else {
            taskChain.abort();
            int version = taskChain.getTask().retryCount;
            FamilyLink familyLink = new FamilyLink();
            familyLink.name = fileUrl;
            familyLink.id = mandatoryVal;
            EventBus.getDefault().post(familyLink);
        }
        updateDialog.dismiss();
    }
}
