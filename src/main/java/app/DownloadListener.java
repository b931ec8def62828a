/*
 * Reports an OTA file download from FileDownloader into MainActivity. progress turns the byte
 * counts into a percentage, stores it in activity.currentTab and shows it on the progress bar.
 * completed dismisses the download popup and then acts on action: it starts the update at once for
 * 1, asks the user first for 2, and does nothing more for any other value. The remaining callbacks
 * log their state.
 */
package app;

import android.util.Log;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.health.yanhe.MainActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.Event;

import app.ui.AlertDialogBuilder;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class DownloadListener extends FileDownloadListener {

    public final int action;
    public final MainActivity activity;
    public final BGAProgressBar progressBar;

    public DownloadListener(MainActivity activity, BGAProgressBar progressbar, int action) {
        this.activity = activity;
        this.progressBar = progressbar;
        this.action = action;
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("BaseDownloadTask", "pause");
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        Log.i("BaseDownloadTask", e.toString());
        Event event = new Event("DOWNLOAD_OTA_FAIL");
    }

    @Override
    public void completed(BaseDownloadTask task) {
        Log.i("soFarBytes", task.getPath());
        activity.downloadPopup.dismiss();
        if (action == 1) {
            MainActivity.confirmOtaUpdate(activity);

        } else if (action == 2) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
            dialog.build();
            dialog.reset();
            dialog.setTitle(activity.getResources().getString(R.string.down_complete_update_now));
            dialog.setNegativeButton(activity.getResources().getString(R.string.cancel), view -> new Event("CANCEL_OTA_UPDATE"));
            dialog.setPositiveButton(activity.getResources().getString(R.string.sure), view -> MainActivity.confirmOtaUpdate(activity));
            // Not cancelable, so back presses and outside taps do not close it.
            dialog.dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("soFarBytes", soFarBytes + "----" + totalBytes+"--------"+Thread.currentThread().getName());
        // Float division keeps partial progress, since int division would give 0 until the
        // download is done; the cast truncates, so 1023 of 1024 bytes gives 99. A totalBytes of 0
        // yields infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        activity.currentTab = (int) ((float)soFarBytes / totalBytes * 100);
        Log.i("currentProgress-", activity.currentTab + "");
        progressBar.setMax((int) 100);
        progressBar.setProgress(activity.currentTab);
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("BaseDownloadTask", "pending");
    }

    @Override
    public void warn(BaseDownloadTask task) {
        Log.i("BaseDownloadTask", "warn");
    }
}
