/*
 * Tracks a firmware file download for MineWatchActivity. Each progress callback writes the
 * percentage into activity.count and onto the progress bar. On completion the download popup is
 * dismissed. dialogType 1 continues straight away, 2 asks first in a non-cancelable dialog, and
 * other values stop after the dismissal. Continuing needs Bluetooth enabled and a connected BLE
 * link; it shows otaDialog and calls MineWatchActivity.continueTransfer, otherwise a toast
 * explains which condition failed.
 */
package app.dial.ota;

import android.util.Log;
import android.widget.Toast;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.ota.MineWatchActivity;
import com.health.yanhe.module.request.Event;

import app.ui.AlertDialogBuilder;
import app.util.BluetoothUtil;
import ble.BleManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class WatchDownloadListener extends FileDownloadListener {

    public final MineWatchActivity activity;
    public final BGAProgressBar progressBar;
    /**
     * Read only in completed: 1 means continue at once and 2 means confirm first.
     */
    public final int dialogType;

    public WatchDownloadListener(MineWatchActivity activity, BGAProgressBar pb, int type){
        super();
        this.activity = activity;
        progressBar = pb;
        dialogType = type;
    }

    @Override
    public void completed(BaseDownloadTask task) {
        Log.i("soFarBytes", task.getPath());
        activity.downloadPopupWindow.dismiss();

        if (dialogType == 1){
            new Event("CONFIRM_OTA_UPDATE");
            // When both conditions fail, the Bluetooth-off toast wins because it is checked first.
            // No transfer starts from this branch.
            if (BluetoothUtil.isEnabled() && BleManager.getInstance().isConnected()){
                activity.otaDialog.show();
                MineWatchActivity.continueTransfer(activity);
            } else{
                if (!BluetoothUtil.isEnabled()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_open_blue), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!BleManager.getInstance().isConnected()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.home_bluetooth_unconnect), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else if (dialogType == 2){
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.build();
            builder.reset();
            builder.setTitle(activity.getResources().getString(R.string.down_complete_update_now));
            builder.setNegativeButton(activity.getResources().getString(R.string.cancel), v -> new Event("CANCEL_OTA_UPDATE"));
            // The confirm button runs the same checks as dialogType 1; the cancel button only
            // creates a CANCEL_OTA_UPDATE event.
            builder.setPositiveButton(activity.getResources().getString(R.string.sure), v -> {
                new Event("CONFIRM_OTA_UPDATE");
                if (BluetoothUtil.isEnabled() && BleManager.getInstance().isConnected()){
                    activity.otaDialog.show();
                    MineWatchActivity.continueTransfer(activity);
                } else{
                    if (!BluetoothUtil.isEnabled()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.please_open_blue), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!BleManager.getInstance().isConnected()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.home_bluetooth_unconnect), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });
            // Because setCancelable(false) is applied, the dialog can be closed only through one
            // of its two buttons.
            builder.dialog.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("BaseDownloadTask", "pending");
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("soFarBytes", soFarBytes + "----" + totalBytes + "--------" + Thread.currentThread().getName());
        // Worked value: 300 of 1200 bytes gives 0.25 * 100 = 25 in activity.count. The float
        // division turns a totalBytes of 0 into NaN or Infinity, which the int cast maps to 0 or
        // Integer.MAX_VALUE.
        activity.count = (int)((float)soFarBytes / totalBytes * 100);
        Log.i("currentProgress-", activity.count + "");
        // Setting the maximum to 100 each time keeps the bar's range matched to the 0–100 value
        // written next.
        progressBar.setMax(100);
        progressBar.setProgress(activity.count);
    }

    @Override
    public void warn(BaseDownloadTask task) {
        Log.i("BaseDownloadTask", "warn");
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("BaseDownloadTask", "pause");
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        Log.i("BaseDownloadTask", e.toString());
        // Only an event is created and the error text logged; the popup and the bar keep their
        // last state.
        new Event("DOWNLOAD_OTA_FAIL");
    }
}
