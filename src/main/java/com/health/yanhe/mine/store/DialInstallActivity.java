/*
 * Shows one watch dial and lets the user download and push it to the connected watch, select it,
 * or delete it. The install button either re-reads the watch clock for a dial already on the
 * watch, or downloads the file to the cache as dial.bin through FileDownloader. tryStartInstall
 * starts the DialOtaPresenter's update, which reports back through the OtaViewCallback methods.
 * Watch replies to select and delete commands arrive on EventBus as BytePair events. The shared
 * recommendedDials and selectedDial LiveData drive the button label, its enabled state and the
 * delete mark, and the button's clickable flag decides whether leaving needs confirmation.
 */
package com.health.yanhe.mine.store;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.mvp.MVPBaseActivity;
import com.health.yanhe.module.response.WatchDialBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import ble.BleManager;
import app.model.BytePair;
import app.device.parser.PaceDeviceProtocol;
import app.ui.AlertDialogBuilder;
import app.common.AppGlobals;
import app.mine.dialstore.DialDownloadListener;
import app.mine.dialstore.DialSetHandler;
import app.watch.sync.CancelClickListener;
import app.watch.sync.DialClockViewModel;
import app.watch.sync.LogErrorCallback;
import app.watch.sync.DialSyncSuccess;
import app.base.ref.ReferenceHolder;
import app.dial.ota.BaseDfuPresenter;
import app.dial.ota.DialOtaPresenter;
import app.dial.ota.OtaViewCallback;
import app.health.sync.ReadWatchClockTask;
import app.util.BluetoothUtil;
import app.util.DeviceDataViewModel;
import app.util.FileUtils;
import app.databinding.ActivityDialInstallBinding;
import app.databinding.PopDialDelBinding;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.tasks.Task2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;

/**
 * Opened through ARouter at this path; the caller must supply a WatchDialBean under "dial_bean",
 * because onCreate reads dialBean without a null check.
 */
@Route(path = "/Dial/install")
public class DialInstallActivity extends MVPBaseActivity implements OtaViewCallback {

    /**
     * Filled by ARouter.inject in onCreate; every handler and listener below reads it, and dial
     * position is the key used to compare it with other dials.
     */
    @Autowired(name = "dial_bean")
    public WatchDialBean dialBean;

    /**
     * Activity-scoped; used to dismiss dialogs and as the target of delete and disk-clear results.
     */
    public DialClockViewModel viewModel;

    /**
     * Inflated in onCreate; every callback reaches the views through it.
     */
    public ActivityDialInstallBinding binding;

    public static final String TAG = DialInstallActivity.class.getSimpleName();

    /**
     * Watch reply to a dial command: {@code first} is the command type, {@code second} the result (0 = success).
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DialEvent(BytePair event) {
        // Type 1 is a delete reply: the dial sharing this dial's position leaves the shared list
        // whatever the result code, and only the toast reflects success or failure.
        if (event.first == 1) {
            List<WatchDialBean> dialList = ((DeviceDataViewModel.ViewModelHolder) null).instance.recommendedDials.getValue();
            // An empty list skips the removal and the refresh, but dialogs are still dismissed and
            // the toast still shows.
            if (!dialList.isEmpty()) {
                for (WatchDialBean dialBean1 : dialList) {
                    // Matching is by dial position, not by identity; break stops after the first
                    // match, which also keeps the for-each loop from continuing over a list it has
                    // just modified.
                    if (dialBean1.getDialPos() == dialBean.getDialPos()) {
                        dialList.remove(dialBean1);
                        break;
                    }
                }
                // Marking the bean as not on the watch lets the recommendedDials observer hide the
                // delete mark and relabel the button.
                dialBean.setLocal(false);
                ((DeviceDataViewModel.ViewModelHolder) null).instance.recommendedDials.postValue(dialList);
                WatchDialBean selectedDial = ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.getValue();
                // When the removed dial was the selected one, a ReadWatchClockTask re-syncs from
                // the watch.
                if (selectedDial != null && selectedDial.getDialPos() == dialBean.getDialPos()) {
                    new ReadWatchClockTask().execute("syncData");
                }
            }
            viewModel.dismissDialogs();
            Toast.makeText(DialInstallActivity.this, event.second == 0 ? R.string.success : R.string.fail, Toast.LENGTH_SHORT)
                    .show();
        }
        // Type 0 is a select reply; dialogs close whatever the result.
        if (event.first == 0) {
            viewModel.dismissDialogs();

            // Only a successful select updates selectedDial; its observer then labels the button
            // as the current dial and disables it.
            if (event.second == 0) {
                ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.postValue(dialBean);
            }
            Toast.makeText(DialInstallActivity.this, event.second == 0 ? R.string.success : R.string.fail, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onOtaDone() {
    }

    @Override
    public void onProgress(int percent) {
        Log.d(TAG, "startUpdate:" + percent);
        // Updates happen only while the bar exists; reaching exactly 100 switches the screen from
        // the transfer state to the installing state.
        if (binding.progressBar != null) {
            binding.progressBar.setProgress(percent);
            /**
             * 进度是100 之前隐藏
             */
            if (percent == 100) {
                binding.progressBar.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
                // The button stays disabled here; onFilePushSuccess, onUpdateSuccess or a failure
                // callback re-enables it.
                binding.installButton.setText(R.string.installing);
            }
        }
    }

    @Override
    public void onFilePushSuccess() {
        Log.w(TAG, "showFilePushSuccess");
        dialBean.setLocal(true);//设置已经下载
        // The pushed dial joins the shared list once; contains uses WatchDialBean.equals, while
        // the delete path matches by position.
        List<WatchDialBean> dialList = ((DeviceDataViewModel.ViewModelHolder) null).instance.recommendedDials.getValue();
        if (dialList == null) dialList = new ArrayList<>();
        if (!dialList.contains(dialBean)) dialList.add(dialBean);
        ((DeviceDataViewModel.ViewModelHolder) null).instance.recommendedDials.postValue(dialList);
        ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.postValue(dialBean);

        // Re-enabling here is provisional: when the posted selectedDial reaches its observer, the
        // positions match, so the button becomes 'current dial' and is disabled again.
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        setInstallButtonEnabled(true);
    }

    @Override
    public void onUpdateSuccess(String uuid) {
        Log.d(TAG, "updateSuccess");
            // Nothing is reset when the bar is null.
            if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
            /**
             * 升级成功把按字就去掉按钮可以再点击
             */
                binding.subtitleText.setVisibility(View.GONE);
                setInstallButtonEnabled(true);
            }
    }

    @Override
    public void onDiskFull() {
        // Each failure callback first restores the idle screen, hiding progress and re-enabling
        // the button, before it shows its dialog.
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        setInstallButtonEnabled(true);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(DialInstallActivity.this);
        dialogBuilder.build();
        dialogBuilder.setTitle(getResources().getString(R.string.disk_full_alert));
        // Format sends clearDisk(0) to the watch; errors go to LogErrorCallback and success goes
        // to DialSyncSuccess, both bound to this screen's view model.
        dialogBuilder.setPositiveButton(getResources().getString(R.string.format), v -> {
            DialClockViewModel clockViewModel = this.viewModel;
            ((PaceDeviceProtocol) BleManager.getInstance().protocol).clearDisk(0)
                    .onError(new LogErrorCallback(clockViewModel))
                    .subscribe(new DialSyncSuccess(clockViewModel));
        });
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), v -> {
        });
        dialogBuilder.show();
    }

    @Override
    public void onBluetoothOff() {
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        setInstallButtonEnabled(true);
        // The idle reset runs even after destruction, but no dialog is built then, since a dialog
        // cannot attach to a destroyed activity's window.
        if (isDestroyed()) return;
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(DialInstallActivity.this);
        dialogBuilder.build();
        dialogBuilder.reset();
        dialogBuilder.setTitle(getResources().getString(R.string.notifyTitle));
        dialogBuilder.setMessage(getResources().getString(R.string.bluetooth_tip_off));
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), v -> {
            dialogBuilder.dismiss();
        });
        dialogBuilder.setPositiveButton(getResources().getString(R.string.open), v -> {
            BluetoothUtil.enable();
        });
        // Not cancelable, so the user must choose Cancel or Open.
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.show();
    }

    @Override
    public void onBatteryLow() {
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        setInstallButtonEnabled(true);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.build();
        dialogBuilder.reset();
        dialogBuilder.setTitle(getResources().getString(R.string.battery_low));
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), v -> {
            dialogBuilder.dismiss();
        });
        // Confirming resets the presenter, calls enterReadyDfu on it and closes the dialog.
        dialogBuilder.setPositiveButton(getResources().getString(R.string.sure), v -> {
            ((BaseDfuPresenter) presenter).resetDfu();
            ((BaseDfuPresenter) presenter).enterReadyDfu();
            dialogBuilder.dismiss();
        });
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * This class casts presenter to BaseDfuPresenter, which the DialOtaPresenter returned here has
     * to satisfy.
     */
    @Override
    public ReferenceHolder createPresenter() {
        return new DialOtaPresenter();
    }


    /**
     * Leaving is allowed while the button is clickable (it is unclickable during a download and
     * for the current dial) or when this dial is the selected one. && binds tighter than ||, so
     * the three checks after || form one alternative. A null selectedDial LiveData always allows
     * leaving. Example: with a download running, the selected position at 3 and this dial at 5,
     * the result is false, so a confirm dialog appears.
     */
    public final boolean isLeaveAllowed() {
        MutableLiveData<WatchDialBean> observableSelectedDial = ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial;
        if (observableSelectedDial == null) return true;
        boolean downloaded = binding.installButton.isClickable()
                || dialBean != null
                && observableSelectedDial.getValue() != null
                && dialBean.getDialPos() == observableSelectedDial.getValue().getDialPos();
        return downloaded;
    }

    @Override
    public void onBackPressed() {
        if (isLeaveAllowed()) {
            super.onBackPressed();
        } else {
            // Confirming the leave simply finishes; onDestroy then stops the transfer.
            showLeaveConfirm(v -> finish());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before binding.setWatchDial and every later dialBean read.
        ARouter.getInstance().inject(this);
        // Registered so DialEvent gets watch replies; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(DialClockViewModel.class);
        binding = ActivityDialInstallBinding.inflate(getLayoutInflater());
        binding.setWatchDial(dialBean);
        setContentView(binding.getRoot());

        // The preview image works as a close control under the same leave rule as onBackPressed.
        binding.previewImage.setOnClickListener(v -> {
            if (isActivityLeaveAllowed(DialInstallActivity.this)) {
                finish();
            } else {
                showLeaveConfirm(view1 -> finish());
            }
        });

        // Starts enabled; the LiveData observers below correct the state once they deliver.
        setInstallButtonEnabled(true);
        binding.installButton.setOnClickListener(v -> {
            // A dial already on the watch is not downloaded again: a ReadWatchClockTask reads the
            // watch, and a DialSetHandler for this screen becomes its callback.
            if (dialBean.isLocal()) {
                Task2 readTask = new ReadWatchClockTask();
                readTask.execute("syncData");
                readTask.callback = new DialSetHandler(DialInstallActivity.this);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                WatchDialBean downloadWatchDialBean = this.dialBean;
                // Every download goes to one fixed cache file, which is deleted first so each
                // transfer starts from an empty target.
                File cache = new File(AppGlobals.context.getCacheDir() + File.separator + "dial.bin");
                FileUtils.deleteRecursively(cache.getPath());
                BaseDownloadTask task = FileDownloader.getImpl().create(downloadWatchDialBean.getFileUrl());
                task.setPath(cache.getPath());
                task.setListener(new DialDownloadListener(this, downloadWatchDialBean));
                // start is called only if the task is not already running.
                if (!task.isRunning()) {
                    task.start();
                }
                // Disabling the button also makes isLeaveAllowed require confirmation until a
                // callback re-enables it, unless this is the selected dial.
                setInstallButtonEnabled(false);
            }
        });
        Glide.with(this).load(dialBean.getImgUrl()).into(binding.refreshIcon);
        binding.statusIcon.setBackgroundResource(R.drawable.pic_bpwatchy001);

        ((DeviceDataViewModel.ViewModelHolder) null).instance.recommendedDials.observe(this, watchDialBeans -> {
            // positions 0 to 2 hold the built-in dials
            int dialPos = dialBean.getDialPos();
            // Built-in positions and dials not on the watch hide the delete mark; for example, a
            // pushed dial at position 5 shows it, while position 1 never does.
            boolean systemDial = dialPos == 0 || dialPos == 1 || dialPos == 2;
            binding.selectedMark.setVisibility(systemDial || !dialBean.isLocal() ? View.GONE : View.VISIBLE);
            // The current dial reads 'current dial' with the button disabled; otherwise the label
            // follows isLocal and the button is enabled.
            boolean sameToCurrent = ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.getValue() != null
                    && dialBean.getDialPos() == ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.getValue().getDialPos();
            binding.installButton.setText(sameToCurrent ? getString(R.string.watch_dial_tv_current_dial) : getString(dialBean.isLocal() ? R.string.dial_installed : R.string.dowload_and_install));
            setInstallButtonEnabled(!sameToCurrent);
        });

        ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.observe(this, watchDialBeans -> {
            // Same rule as above, re-run on selection changes; the observed value is ignored and
            // read back from the LiveData.
            boolean sameToCurrent = ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.getValue() != null
                    && dialBean.getDialPos() == ((DeviceDataViewModel.ViewModelHolder) null).instance.selectedDial.getValue().getDialPos();
            binding.installButton.setText(sameToCurrent ? getString(R.string.watch_dial_tv_current_dial) : getString(dialBean.isLocal() ? R.string.dial_installed : R.string.dowload_and_install));
            setInstallButtonEnabled(!sameToCurrent);
        });


        binding.selectedMark.setOnClickListener(v -> {
            // Tapping the delete mark opens a 114 by 32 dp popup below it that holds the delete
            // entry.
            ViewDataBinding popDialDelBinding = PopDialDelBinding.inflate(getLayoutInflater());
            int width = QMUIDisplayHelper.dp2px(DialInstallActivity.this, 114);
            int height = QMUIDisplayHelper.dp2px(DialInstallActivity.this, 32);
            QMUINormalPopup popup = new QMUINormalPopup(DialInstallActivity.this, width, height);
            popup.preferredDirection(QMUINormalPopup.DIRECTION_BOTTOM);
            popup.view(popDialDelBinding.getRoot());
            popup.edgeProtection(QMUIDisplayHelper.dp2px(DialInstallActivity.this, 24));
            popup.offsetX(QMUIDisplayHelper.dp2px(DialInstallActivity.this, 20));
            popup.offsetYIfBottom(QMUIDisplayHelper.dp2px(DialInstallActivity.this, 5));
            popup.dimAmount(0.6F);
            popup.radius(QMUIDisplayHelper.dp2px(DialInstallActivity.this, 6));
            popup.shadow(true);
            popup.arrow(false);
            popup.animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER);
            // Tapping the popup closes it and opens a non-cancelable confirm dialog; only Sure
            // triggers deleteDial.
            popDialDelBinding.getRoot().setOnClickListener(v1 -> {
                // Copied to locals so the lambdas below capture the view model and bean as they
                // are at click time.
                DialClockViewModel clockViewModel = this.viewModel;
                WatchDialBean deleteDialBean = this.dialBean;
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(DialInstallActivity.this);
                dialogBuilder.build();
                dialogBuilder.reset();
                dialogBuilder.setTitle(AppGlobals.context.getResources().getString(R.string.notifyTitle));
                dialogBuilder.setMessage(AppGlobals.context.getResources().getString(R.string.del_dial_tip));
                dialogBuilder.setNegativeButton(AppGlobals.context.getResources().getString(R.string.cancel), new CancelClickListener(dialogBuilder));
                dialogBuilder.setPositiveButton(AppGlobals.context.getResources().getString(R.string.sure),
                        v2 -> clockViewModel.deleteDial(this, deleteDialBean, v2));
                dialogBuilder.dialog.setCancelable(false);
                dialogBuilder.show();
                popup.dismiss();
            });
            popup.show(v);
        });


        // progress changes need no extra handling
        binding.progressBar.setOnProgressChangeListener((bar, oldValue, newValue) -> {});
    }

    @Override
    public void onOtaStopped() {
        // A stopped transfer closes dialogs and restores the idle screen.
        viewModel.dismissDialogs();
        binding.progressBar.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        setInstallButtonEnabled(true);
        if (isDestroyed()) {
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the screen stops any transfer: the presenter state is forced to 1003 before
        // resetDfu.
        super.onDestroy();
        viewModel.dismissDialogs();
        // stop a running transfer
        BaseDfuPresenter otaPresenter = (BaseDfuPresenter) presenter;
        Log.d("BaseDFUPresenter", "stopOta");
        otaPresenter.state = 1003;
        otaPresenter.resetDfu();
        if (EventBus.getDefault()
                .isRegistered(this)) EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Starts the update only when Bluetooth is on and the watch is connected. Otherwise it
     * restores the idle screen and toasts the first failing check, testing Bluetooth off before
     * disconnected.
     */
    public static void tryStartInstall(DialInstallActivity activity, WatchDialBean bean) {
        if (BluetoothUtil.isEnabled() && BleManager.getInstance().isConnected()) {
            ((BaseDfuPresenter) activity.presenter).startUpdate();
        } else {
            if (!BluetoothUtil.isEnabled()) {
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.subtitleText.setVisibility(View.GONE);
                activity.setInstallButtonEnabled(true);
                Toast.makeText(activity, activity.getResources().getString(R.string.please_open_blue), Toast.LENGTH_SHORT)
                        .show();
            } else if (!BleManager.getInstance().isConnected()) {
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.subtitleText.setVisibility(View.GONE);
                activity.setInstallButtonEnabled(true);
                Toast.makeText(AppGlobals.context, R.string.watch_disconnect, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Changes only the color and the clickable flag; isLeaveAllowed reads that flag, so it also
     * marks a download in progress.
     */
    public final void setInstallButtonEnabled(boolean enable) {
        binding.installButton.setBackgroundColor(ContextCompat.getColor(this, enable ? R.color.btn_install_bg_enable : R.color.btn_install_bg_disable));
        binding.installButton.setClickable(enable);
    }

    /**
     * Asks before leaving; Cancel does nothing in its listener, while Sure runs the given listener
     * with the clicked view.
     */
    public final void showLeaveConfirm(View.OnClickListener listener) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(DialInstallActivity.this);
        dialogBuilder.build();
        dialogBuilder.reset();
        dialogBuilder.setTitle(getResources().getString(R.string.notifyTitle));
        dialogBuilder.setMessage(getString(R.string.dial_install_msg_leave));
        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), view -> {

        });
        dialogBuilder.setPositiveButton(getResources().getString(R.string.sure), view -> listener.onClick(view));
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * Static form of isLeaveAllowed, used by the preview-image click.
     */
    public static boolean isActivityLeaveAllowed(DialInstallActivity context) {
        return context.isLeaveAllowed();
    }
}
