/*
 * Reacts to a FileDownloader download of one watch dial on behalf of a DialInstallActivity. Most
 * callbacks only log. On completion it passes the activity and the dial bean to
 * DialInstallActivity.tryStartInstall. On error it puts the screen back into its pre-download
 * state.
 */
package app.mine.dialstore;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.store.DialInstallActivity;
import com.health.yanhe.module.response.WatchDialBean;

import app.common.AppGlobals;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class DialDownloadListener extends FileDownloadListener {

    public final DialInstallActivity activity;
    public final WatchDialBean bean;

    public DialDownloadListener(DialInstallActivity activity, WatchDialBean bean){
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void warn(BaseDownloadTask task) {
        Log.i("BaseDownloadTask", "warn");
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("BaseDownloadTask", "pending");
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Progress is only logged, with the calling thread's name; nothing here moves the
        // activity's progress bar.
        Log.i("soFarBytes", soFarBytes + "----" + totalBytes + "--------" + Thread.currentThread().getName());
    }

    @Override
    public void completed(BaseDownloadTask task) {
        Log.i("BaseDownloadTask", "completed");
        Log.i("soFarBytes", task.getPath());
        // The same activity and bean given at construction are handed on, so the install always
        // targets the dial this listener was created for.
        DialInstallActivity.tryStartInstall(activity, bean);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.i("BaseDownloadTask", "pause");
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        Log.i("BaseDownloadTask", e.toString());
        // Hiding the progress views and re-enabling the install button lets the user start the
        // download again after a failure.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.subtitleText.setVisibility(View.GONE);
        activity.setInstallButtonEnabled(true);
        Toast.makeText(AppGlobals.context, activity.getResources().getString(R.string.dial_download_fail), Toast.LENGTH_SHORT).show();
    }
}
