/*
 * Main screen that swaps three tab fragments inside one container and reacts to device, account
 * and firmware events. onCreate builds the tabs, registers on the EventBus, attaches the Bluetooth
 * listener and the call-log observer, and onDestroy undoes each of these, so a registration added
 * to one should be matched in the other. Bus handlers run on the main thread: a BaseModel event
 * logs the user out, a FamilyLink event downloads an update package, a ByteBox event binds or
 * unbinds the watch. The OtaViewCallback methods, called on the BohaiOtaPresenter from
 * createPresenter, drive the progress dialog and alert dialogs.
 */
package com.health.yanhe;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.health.yanhe.callstatus.PhoneStateReceiver;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.PlanFrag;
import com.health.yanhe.login.AccountPassordLogin;
import com.health.yanhe.mine.mvp.MVPBaseActivity;
import com.health.yanhe.module.request.Event;
import com.health.yanhe.module.response.WatchDialBean;
import com.health.yanhe.service.WebSocketClientService;
import com.pacewear.future.Promise;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import androidx.fragment.app.FragmentTransaction;

import d.z.d0;

import ble.BleManager;
import app.scan.base.ScanCommandHandler;
import app.model.ByteBox;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.entity.BaseEntity;
import app.entity.BaseModel;
import app.ErrorCallback;
import app.VoidCallback;
import app.DownloadListener;
import app.ITelephony;
import app.LogoutObserver;
import g.l.a.q1.call.CallLogMonitor;
import app.ui.AlertDialogBuilder;
import app.ui.OtaProgressDialog;
import app.event.FamilyGroup;
import app.event.FamilyLink;
import app.mine.home.HomeFragment;
import app.mine.home.MineFragment;
import app.base.ref.ReferenceHolder;
import app.common.AppGlobals;
import app.dial.ota.BaseDfuPresenter;
import app.dial.ota.BohaiOtaPresenter;
import app.dial.ota.DeviceHelper;
import app.dial.ota.OtaViewCallback;
import app.bus.DbHelper;
import app.bus.WebSocketManager;
import app.util.AppConfig;
import app.util.BluetoothUtil;
import app.main.core.util.CallUtils;
import app.util.DeviceDataViewModel;
import app.util.FileUtils;
import app.core.PrefsUtils;
import app.util.KvStore;
import app.util.MiscUtils;
import app.util.WeatherUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;

public class MainActivity extends MVPBaseActivity implements OtaViewCallback, BottomNavigationBar.OnTabSelectedListener {
  @BindView(R.id.bottom_navigation_bar)
  public BottomNavigationBar bottomNavigationBar;
  /**
   * Assigned in onCreate; every tab switch in onTabSelected begins its transaction on this
   * manager.
   */
  public FragmentManager fragmentManager;
  public HomeFragment homeFrag;
  public PlanFrag planFrag;
  public MineFragment mineFrag;
  /**
   * The fragment now visible; each tab switch hides it before adding or showing the target, then
   * points it at the target. It starts as mineFrag or homeFrag depending on whether a device name
   * is saved.
   */
  public Fragment currentFrag;
  public WebSocketManager deviceManager;
  /**
   * Bottom popup holding the download progress bar; a new download starts only while this is null
   * or not showing.
   */
  public PopupWindow downloadPopup;
  @BindView(R.id.main_frag_container)
  public FrameLayout mainFragContainer;
  public BGAProgressBar downloadProgress;
  public OtaProgressDialog otaDialog;
  /**
   * The package download started in updateEvent; it is paused when its popup is dismissed and
   * again in onDestroy.
   */
  public BaseDownloadTask downloadTask;
  public com.tbruyelle.rxpermissions2.RxPermissions permissionHelper;
  /**
   * Result of the storage permission request in updateEvent; onDestroy disposes it if it is still
   * live.
   */
  public Disposable permissionSubscription;
  /**
   * Holds the exit dialog built by showOtaComplete.
   */
  public AlertDialogBuilder alertDialog;
  public int currentTab = 0;

  /**
   * This one listener instance is passed to registerListener in onCreate and unregisterListener in onDestroy, so
   * both calls must keep using this field.
   */
  public ScanCommandHandler connectionListener = new ScanCommandHandler() {
    // Ends the current phone call; the API used depends on the SDK level, TelecomManager.endCall
    // from API 28 and the hidden telephony binder below that.
    @Override
    public void onReset() {
      Context context = MainActivity.this;
      // The same permission check is repeated inside the API 28 branch; the older branch relies on
      // this outer one alone, which is skipped before API 26 where the permission does not exist.
      if (Build.VERSION.SDK_INT < 26 || ContextCompat.checkSelfPermission(context, "android.permission.ANSWER_PHONE_CALLS") == 0) {
        if (Build.VERSION.SDK_INT >= 28) {
          // getSystemService can return null, which the check on the next line covers.
          TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
          if (telecomManager != null && ContextCompat.checkSelfPermission(context, "android.permission.ANSWER_PHONE_CALLS") == 0) {
            telecomManager.endCall();
          }
        } else {
          // older systems: end the call through the hidden telephony service
          try {
            // ServiceManager.getService is static, so it is invoked with a null receiver; a
            // missing class, method or binder ends up in the catch and the call stays up.
            ITelephony.Stub.asInterface((IBinder) Class.forName("android.os.ServiceManager")
                .getMethod("getService", String.class).invoke(null, "phone")).endCall();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }

    @Override
    public void onBegin() {
      CallUtils.disconnectCall(MainActivity.this);
    }

    // The remaining callbacks are empty; only onReset and onBegin act on device events.
    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onEvent(String command, int result) {
    }

    @Override
    public void onFlag(String command, boolean enabled) {
    }

    @Override
    public void onItem(int level) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onIndex(int progress) {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onCode(int code) {
    }
  };

  /**
   * Everything else in this class reaches the presenter through casts to BaseDfuPresenter, so the
   * object returned here must be one or those casts throw ClassCastException.
   */
  @Override
  public ReferenceHolder createPresenter() {
    return new BohaiOtaPresenter();
  }

  /**
   * Re-registers the call-log observer, unregistering the old one first so a FamilyGroup event
   * never leaves two attached. Unlike onCreate, this path does not check READ_CALL_LOG.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onContentObserverEvent(FamilyGroup event) {
    CallLogMonitor monitor = CallLogMonitor.InstanceHolder.instance;
    if (monitor.observer != null) {
      getContentResolver().unregisterContentObserver(monitor.observer);
    }
    CallLogMonitor.InstanceHolder.instance.registerObserver(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before the views exist; onDestroy unregisters only if the registration is still
    // present.
    EventBus.getDefault().register(this);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    BleManager.getInstance();
    Promise.callbackLooper = Looper.getMainLooper();
    AppConfig appConfig = AppConfig.getInstance();
    appConfig.initialized = false;
    // The null checks keep fragments this instance already holds; on a fresh activity all three
    // are created here, but only one is added to the container below.
    if (this.homeFrag == null) {
      this.homeFrag = new HomeFragment();
    }
    if (this.planFrag == null) {
      this.planFrag = new PlanFrag();
    }
    if (this.mineFrag == null) {
      this.mineFrag = MineFragment.newInstance();
    }
    // The same listener object must be passed to unregisterListener in onDestroy.
    BleManager.Holder.INSTANCE.registerListener(this.connectionListener);
    this.fragmentManager = getSupportFragmentManager();
    // Tab items are added in the order home, plan, mine; that order must match the positions 0, 1,
    // 2 handled in onTabSelected(int).
    this.bottomNavigationBar.setTabSelectedListener(this);
    // With no saved device name the user starts on position 2 with mineFrag, otherwise on position
    // 0 with homeFrag; the other fragments are added lazily by onTabSelected.
    if (TextUtils.isEmpty((String) PrefsUtils.get(getApplicationContext(), "deviceName", ""))) {
      this.bottomNavigationBar.setFirstSelectedPosition(2);
      FragmentTransaction transaction = this.fragmentManager.beginTransaction();
      transaction.add(R.id.main_frag_container, this.mineFrag);
      transaction.commit();
      this.currentFrag = this.mineFrag;
    } else {
      this.bottomNavigationBar.setFirstSelectedPosition(0);
      FragmentTransaction transaction2 = this.fragmentManager.beginTransaction();
      transaction2.add(R.id.main_frag_container, this.homeFrag);
      transaction2.commit();
      this.currentFrag = this.homeFrag;
    }
    BottomNavigationItem homeItem = new BottomNavigationItem(R.drawable.tab_icon_home_sel, R.string.home_health);
    homeItem.setActiveColorResource(R.color.black);
    homeItem.setInactiveIconResource(R.drawable.tab_icon_home_nor);
    this.bottomNavigationBar.addItem(homeItem);
    BottomNavigationItem planItem = new BottomNavigationItem(R.drawable.tab_icon_date_sel, R.string.home_plan);
    planItem.setActiveColorResource(R.color.black);
    planItem.setInactiveIconResource(R.drawable.tab_icon_date_nor);
    this.bottomNavigationBar.addItem(planItem);
    BottomNavigationItem mineItem = new BottomNavigationItem(R.drawable.tab_icon_mine_sel, R.string.home_mine);
    mineItem.setActiveColorResource(R.color.black);
    mineItem.setInactiveIconResource(R.drawable.tab_icon_mine_nor);
    this.bottomNavigationBar.addItem(mineItem);
    // Items and the first selected position are set before initialise, which builds the bar from
    // them.
    this.bottomNavigationBar.initialise();
    this.permissionHelper = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    // otaDialog is created before the presenter is initialised because showDiskFullAlert,
    // showBluetoothOff, cancelTransfer and showLowBattery dismiss it without a null check.
    this.otaDialog = new OtaProgressDialog(this);
    BaseDfuPresenter dfuPresenter = (BaseDfuPresenter) this.presenter;
    dfuPresenter.initPresenter();
    if (WeatherUtils.isEnabled(this)) {
      WeatherUtils.enable(this);
    }
    // Without READ_CALL_LOG nothing is registered here; only a later FamilyGroup event registers
    // an observer.
    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CALL_LOG") == 0) {
      CallLogMonitor.InstanceHolder.instance.registerObserver(this);
    }
    // The static phoneListener is set once per process: a listener left by an earlier MainActivity
    // stays and the new one is dropped.
    PhoneStateReceiver.CallStateListener listener = new PhoneStateReceiver.CallStateListener();
    if (PhoneStateReceiver.phoneListener == null) {
      PhoneStateReceiver.phoneListener = listener;
    }
  }

  /**
   * Undoes onCreate's registrations and also stops the WebSocket service, resets the presenter,
   * disposes a pending permission request and pauses any download.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    BleManager.getInstance().unregisterListener(this.connectionListener);
    getApplicationContext().stopService(new Intent(this, WebSocketClientService.class));
    ((BaseDfuPresenter) this.presenter).onReset();
    Disposable subscription = this.permissionSubscription;
    if (subscription != null && !subscription.isDisposed()) {
      this.permissionSubscription.dispose();
    }
    BaseDownloadTask task = this.downloadTask;
    if (task != null) {
      task.pause();
    }
    CallLogMonitor monitor = CallLogMonitor.InstanceHolder.instance;
    if (monitor.observer != null) {
      getContentResolver().unregisterContentObserver(monitor.observer);
    }
    Log.i("MainActivity", "onDestroy");
  }

  /**
   * Any BaseEntity on the bus, including subclasses under EventBus's default inheritance, opens
   * the WebSocket connection and keeps the manager in deviceManager.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDnsEvent(BaseEntity baseEntity) {
    WebSocketManager webSocketManager = WebSocketManager.getInstance();
    this.deviceManager = webSocketManager;
    webSocketManager.connect();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    Log.i("MainActivity", "onRestart");
  }

  @Override
  public void onStart() {
    super.onStart();
    // With a saved auth token the user info is fetched each time the activity becomes visible; the
    // response is not stored here and errors go to ResponseObserver's own handling.
    if (!TextUtils.isEmpty((String) PrefsUtils.get(getApplicationContext(), "auth_token", ""))) {
      d0.a().getUserInfo().compose(d0.a(this, false)).subscribe(new ResponseObserver() {
        @Override
        public void onSuccess(Object o) {
          BasicResponse response = (BasicResponse) o;
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
        }
      });
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    Log.i("MainActivity", "onStop");
  }

  /**
   * Logs the user out: closes Bluetooth, stops the WebSocket service and connection, clears stored
   * data, resets the shared view-model values, then opens the login screen and finishes. The
   * rapid-click guard drops events arriving in a burst, so several BaseModel posts log out only
   * once.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refeshTokenEvent(BaseModel baseModel) {
    if (MiscUtils.isRapidClick()) {
      return;
    }
    BleManager.getInstance().close();
    getApplicationContext().stopService(new Intent(this, WebSocketClientService.class));
    WebSocketManager.getInstance().disconnect();
    d0.c(getApplicationContext());
    // Read before PrefsUtils.clearAll below, which would otherwise erase the name needed to remove
    // its KvStore entry.
    String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
    KvStore.mmkv.removeValueForKey(deviceName);
    PrefsUtils.clearAll(getApplicationContext());
    Intent intent = new Intent(getApplicationContext(), AccountPassordLogin.class);
    // postValue lets the reset run from any thread; observers then see an empty WatchDialBean,
    // status -1 and an empty dial list.
    DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(new WatchDialBean());
    DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(Integer.valueOf(-1));
    DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList());
    intent.setFlags(268468224);
    DbHelper.getInstance();
    startActivity(intent);
    // The guide flag is removed after clearAll and synced so it is written before this activity
    // finishes.
    KvStore.mmkv.removeValueForKey("key_bp_guide");
    KvStore.mmkv.sync();
    finish();
  }

  /**
   * FamilyLink's id becomes the download id given to DownloadListener and its name is used as the
   * URL. requestEach emits once per permission, so the body below runs twice, once for each
   * storage permission.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateEvent(FamilyLink familyLink) {
    int downLoadId = familyLink.id;
    String downUrl = familyLink.name;
    this.permissionSubscription = this.permissionHelper.requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        .subscribe(permission -> {
      if (permission.granted) {
        FrameLayout view = this.mainFragContainer;
        PopupWindow popup = this.downloadPopup;
        // This guard keeps the second permission result, or a repeated event, from starting a
        // second download while the popup is up.
        if (popup == null || !popup.isShowing()) {
          View remindView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_down, null);
          this.downloadPopup = new PopupWindow(remindView, -1, -2);
          this.downloadProgress = (BGAProgressBar) remindView.findViewById(R.id.down_progressbar);
          this.downloadPopup.setFocusable(true);
          this.downloadPopup.setOutsideTouchable(false);
          this.downloadPopup.setAnimationStyle(R.style.PopupWindow);
          this.downloadPopup.showAtLocation(view, 80, 0, 0);
          // Closing the popup restores full window alpha and pauses the download rather than
          // leaving it running.
          this.downloadPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
            BaseDownloadTask task = this.downloadTask;
            if (task != null) {
              task.pause();
            }
          });
          WindowManager.LayoutParams lp = getWindow().getAttributes();
          // Dims the activity window behind the popup until the dismiss listener restores it.
          lp.alpha = 0.5f;
          getWindow().setAttributes(lp);
          BGAProgressBar progressBar = this.downloadProgress;
          String cacheDir = String.valueOf(AppGlobals.context.getCacheDir());
          DeviceHelper dirHelper = DeviceHelper.InstanceHolder.instance;
          DeviceHelper fileHelper = DeviceHelper.InstanceHolder.instance;
          // The package always lands at one fixed path, for example
          // <cacheDir>/BandManager/BohaiROMUpgrade/ota_package.bin; any earlier file there is
          // deleted before the new task is created.
          String fileName = cacheDir + File.separator + "BandManager/BohaiROMUpgrade" + File.separator + "ota_package.bin";
          File file = new File(fileName);
          FileUtils.deleteRecursively(file.getPath());
          BaseDownloadTask task = FileDownloader.getImpl().create(downUrl);
          task.setPath(file.getPath());
          task.setListener(new DownloadListener(this, progressBar, downLoadId));
          this.downloadTask = task;
          // The download starts only if the newly created task is not already running.
          if (!task.isRunning()) {
            this.downloadTask.start();
          }
        }
      } else {
        // Shown once per denied permission, so denying both shows the toast twice.
        Toast.makeText(AppGlobals.context, getResources().getString(R.string.sd_permission_deny), Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Starts the transfer only when Bluetooth is on and the watch is connected, showing otaDialog
   * first. Otherwise a single toast names the first unmet condition, Bluetooth being off taking
   * precedence.
   */
  public static void confirmOtaUpdate(MainActivity mainActivity) {
    new Event("CONFIRM_OTA_UPDATE");
    if (BluetoothUtil.isEnabled() && BleManager.getInstance().isConnected()) {
      mainActivity.otaDialog.show();
      ((BaseDfuPresenter) mainActivity.presenter).startUpdate();
    } else if (!BluetoothUtil.isEnabled()) {
      Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.please_open_blue), Toast.LENGTH_SHORT).show();
    } else if (!BleManager.getInstance().isConnected()) {
      Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.home_bluetooth_unconnect), Toast.LENGTH_SHORT).show();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void watchSingleBindEvent(ByteBox data) {
    Log.e("bindtest", "watchSingleBindEvent = " + data.value);
    // A value of 0 binds the watch to the saved user; any other value asks the server to unbind,
    // with LogoutObserver handling the reply.
    if (data.value == 0) {
      if (BleManager.getInstance() != null) {
        // The user id defaults to 1 when none is saved; a saved id that is not numeric makes
        // parseInt throw NumberFormatException.
        int userID = 1;
        String userid = (String) PrefsUtils.get(getApplicationContext(), "userId", "");
        if (!TextUtils.isEmpty(userid)) {
          userID = Integer.parseInt(userid);
        }
        Log.i("MainActivity", "bindWatch userid=" + userID);
        ((PaceDeviceProtocol) BleManager.Holder.INSTANCE.protocol).bindDevice(userID).onError((ErrorHandler) e -> {
          Toast.makeText(this, getResources().getString(R.string.bind_fail), Toast.LENGTH_SHORT).show();
        }).subscribe((SuccessHandler<Void>) bindState -> {});
      }
    } else {
      d0.a().unbindDevice().compose(d0::ioToMain).subscribe(new LogoutObserver(this));
    }
  }

  @Override
  public void updateDownloadProgress(int progress) {
    Log.d("MainActivity", "startUpdate:" + progress);
    OtaProgressDialog otaProgressDialog = this.otaDialog;
    if (otaProgressDialog != null) {
      otaProgressDialog.progressBar.setProgress(progress);
    }
  }

  @Override
  public void onUpdateSuccess(String msg) {
    Log.d("MainActivity", "updateSuccess");
    OtaProgressDialog otaProgressDialog = this.otaDialog;
    if (otaProgressDialog != null) {
      otaProgressDialog.dialog.dismiss();
    }
  }

  @Override
  public void onTabUnselected(int position) {
  }

  @Override
  public void onTabReselected(int position) {
  }

  /**
   * After a finished update, resets AppGlobals.syncState, closes the progress dialog and shows a
   * dialog that cannot be cancelled; its confirm button kills the app's process, and nothing else
   * closes it.
   */
  @Override
  public void showOtaComplete() {
    AppGlobals.syncState = 0;
    new Event("COMPLETE_OTA_UPDATE");
    OtaProgressDialog otaProgressDialog = this.otaDialog;
    if (otaProgressDialog != null) {
      if (otaProgressDialog != null && otaProgressDialog.isShowing()) {
        this.otaDialog.dialog.dismiss();
      }
      AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
      alertDialogBuilder.build();
      this.alertDialog = alertDialogBuilder;
      alertDialogBuilder.reset();
      alertDialogBuilder.dialog.setCancelable(false);
      alertDialogBuilder.setTitle(getResources().getString(R.string.exit_app));
      alertDialogBuilder.setPositiveButton(getResources().getString(R.string.sure),
          v -> android.os.Process.killProcess(android.os.Process.myPid()));
      alertDialogBuilder.dialog.setCancelable(false);
      alertDialogBuilder.show();
    }
    Log.w("MainActivity", "showFilePushSuccess");
  }

  /**
   * Asks whether to go on with low battery. Cancel closes both dialogs; confirm calls resetDfu
   * then enterReadyDfu on the presenter before closing them.
   */
  @Override
  public void showLowBattery() {
    new Event("LOW_POWER");
    AlertDialogBuilder lowBatteryAlert = new AlertDialogBuilder(this);
    lowBatteryAlert.build();
    lowBatteryAlert.reset();
    lowBatteryAlert.setTitle(getResources().getString(R.string.battery_low));
    lowBatteryAlert.setNegativeButton(getResources().getString(R.string.cancel), v -> {
      lowBatteryAlert.dismiss();
      this.otaDialog.dialog.dismiss();
    });
    lowBatteryAlert.setPositiveButton(getResources().getString(R.string.sure), v -> {
      ((BaseDfuPresenter) this.presenter).resetDfu();
      ((BaseDfuPresenter) this.presenter).enterReadyDfu();
      lowBatteryAlert.dismiss();
      this.otaDialog.dialog.dismiss();
    });
    lowBatteryAlert.dialog.setCancelable(false);
    lowBatteryAlert.show();
  }

  /**
   * Offers to format the watch storage: confirm sends clearDisk(0) through the device protocol,
   * with ErrorCallback and VoidCallback handling the outcome, and cancel goes to
   * onCancelEraseDisk.
   */
  @Override
  public void showDiskFullAlert() {
    this.otaDialog.dialog.dismiss();
    AlertDialogBuilder diskFullDialog = new AlertDialogBuilder(this);
    diskFullDialog.build();
    diskFullDialog.setTitle(getResources().getString(R.string.disk_full_alert));
    diskFullDialog.setPositiveButton(getResources().getString(R.string.format), v -> {
      new Event("CONFIRM_ERASE_DISK");
      ((PaceDeviceProtocol) BleManager.getInstance().protocol).clearDisk(0)
          .onError(new ErrorCallback(this)).subscribe(new VoidCallback(this));
    });
    diskFullDialog.setNegativeButton(getResources().getString(R.string.cancel), this::onCancelEraseDisk);
    diskFullDialog.show();
  }

  public void onCancelEraseDisk(View v) {
    new Event("CANCEL_ERASE_DISK");
  }

  @Override
  public void showBluetoothOff() {
    // The progress dialog is dismissed before the destroyed check, so it closes even when no alert
    // can be shown.
    this.otaDialog.dialog.dismiss();
    if (isDestroyed()) {
      return;
    }
    AlertDialogBuilder bluetoothDialog = new AlertDialogBuilder(this);
    bluetoothDialog.build();
    bluetoothDialog.reset();
    bluetoothDialog.setTitle(getResources().getString(R.string.notifyTitle));
    bluetoothDialog.setMessage(getResources().getString(R.string.bluetooth_tip_off));
    bluetoothDialog.setNegativeButton(getResources().getString(R.string.cancel), v -> bluetoothDialog.dismiss());
    // The open button enables Bluetooth but leaves this dialog showing.
    bluetoothDialog.setPositiveButton(getResources().getString(R.string.open), v -> BluetoothUtil.enable());
    bluetoothDialog.dialog.setCancelable(false);
    bluetoothDialog.show();
  }

  @Override
  public void cancelTransfer() {
    this.otaDialog.dialog.dismiss();
    new Event("DISCONNECT_CANCEL_TRANSFER");
    if (isDestroyed()) {
    }
  }

  @Override
  public void showTransferFail() {
    new Event("TRANSFER_FAIL");
  }

  @Override
  public void onResumeTransfer() {
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  /**
   * Hides currentFrag, then adds the target on first use or shows it afterwards, so each fragment
   * stays alive with its state. Positions follow the order items are added in onCreate.
   */
  @Override
  public void onTabSelected(int position) {
    if (position == 0) {
      if (this.homeFrag == null) {
        this.homeFrag = new HomeFragment();
      }
      if (!this.homeFrag.isAdded()) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.hide(this.currentFrag);
        transaction.add(R.id.main_frag_container, this.homeFrag);
        // commitAllowingStateLoss lets a switch go through even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss();
      } else {
        FragmentTransaction transaction2 = this.fragmentManager.beginTransaction();
        transaction2.hide(this.currentFrag);
        transaction2.show(this.homeFrag);
        transaction2.commitAllowingStateLoss();
      }
      this.currentFrag = this.homeFrag;
      // Selecting home with no saved device name also opens ConnectActivity on top of the home
      // tab.
      if (TextUtils.isEmpty((String) PrefsUtils.get(getApplicationContext(), "deviceName", ""))) {
        startActivity(new Intent(getApplicationContext(), ConnectActivity.class));
      }
    } else if (position == 1) {
      if (this.planFrag == null) {
        this.planFrag = new PlanFrag();
      }
      if (!this.planFrag.isAdded()) {
        FragmentTransaction transaction3 = this.fragmentManager.beginTransaction();
        transaction3.hide(this.currentFrag);
        transaction3.add(R.id.main_frag_container, this.planFrag);
        transaction3.commitAllowingStateLoss();
      } else {
        FragmentTransaction transaction4 = this.fragmentManager.beginTransaction();
        transaction4.hide(this.currentFrag);
        transaction4.show(this.planFrag);
        transaction4.commitAllowingStateLoss();
      }
      this.currentFrag = this.planFrag;
    } else if (position == 2) {
      if (this.mineFrag == null) {
        // Unlike onCreate, a replacement fragment here comes from the constructor, not
        // MineFragment.newInstance.
        this.mineFrag = new MineFragment();
      }
      if (!this.mineFrag.isAdded()) {
        FragmentTransaction transaction5 = this.fragmentManager.beginTransaction();
        transaction5.hide(this.currentFrag);
        transaction5.add(R.id.main_frag_container, this.mineFrag);
        transaction5.commitAllowingStateLoss();
      } else {
        FragmentTransaction transaction6 = this.fragmentManager.beginTransaction();
        transaction6.hide(this.currentFrag);
        transaction6.show(this.mineFrag);
        transaction6.commitAllowingStateLoss();
      }
      this.currentFrag = this.mineFrag;
    }
  }
}
