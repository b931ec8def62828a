/*
 * Sets up process-wide state when the application starts, and serves as the app-scoped
 * ViewModelStoreOwner. onCreate first publishes this instance into AppGlobals and initialises
 * MMKV, Joda time zones and push. It then works out the current process name and stops unless this
 * is the main process. In the main process it opens the watch database session, configures routing
 * and the q_2 manager, and binds the Bluetooth manager to the application context. It also marks
 * certain phone models as not compatible and moves Epoxy model building and diffing onto one
 * background thread. logMessage is a static helper that joins its arguments into one log line.
 */
package com.health.yanhe;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import app.AppConfigurator;
import app.AppInitializer;
import app.bus.DbHelper;
import app.common.AppGlobals;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.db.DbOpenHelper;
import app.util.KvStore;

import app.dial.ota.PaceDeviceManager;
import ble.BleManager;
import ble.HistoryReaderQueue;
import ble.connect.Connection;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.fragments.DataBean.DaoMaster;
import com.tencent.mmkv.MMKV;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import d.z.d0;

import com.airbnb.epoxy.EpoxyController;
import com.github.mikephil.charting.utils.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.danlew.android.joda.TimeZoneChangedReceiver;

import org.joda.time.DateTimeZone;
import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

import net.danlew.android.joda.ResourceZoneInfoProvider;

import app.tasks.q_2;

public class App extends Application implements ViewModelStoreOwner {
    /**
     * Created in onCreate, so it stays null until the application has been created.
     */
    public List<Activity> activityList;

    /**
     * Writes args to the log under tag, at error level when isError is true and at debug level
     * otherwise. A null app throws NullPointerException through throw null, and a null or empty
     * args array logs nothing. A single argument is logged as its toString(). With more than one,
     * each is followed by a space, so {"rate", 72} becomes "rate 72 " with a trailing space. A
     * null element throws from toString().
     */
    public static void logMessage(App app, boolean isError, String tag, Object[] args) {
        if (app == null) {
            throw null;
        } else if (args != null && args.length > 0) {
            if (args.length == 1) {
                if (isError) {
                    Log.e(tag, args[0].toString());
                } else {
                    Log.d(tag, args[0].toString());
                }
            } else {
                StringBuilder sb = new StringBuilder();
                for (Object obj : args) {
                    sb.append(obj.toString());
                    sb.append(" ");
                }
                if (isError) {
                    Log.e(tag, sb.toString());
                } else {
                    Log.d(tag, sb.toString());
                }
            }
        }
    }

    /**
     * One store for the whole process lifetime, so ViewModels obtained with the Application as
     * owner outlive every Activity.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        String str;
        // AppGlobals and MMKV are filled before super.onCreate and before any later step, since
        // later steps read AppGlobals.context, for example the DbHelper filter lookup.
        AppGlobals.context = this;
        AppGlobals.appContext = this;
        AppGlobals.application = this;
        MMKV.initialize(this);
        this.activityList = new ArrayList<>();
        super.onCreate();
        // Joda time zone provider, as android.joda 2.12.5 installs it in JodaTimeInitializer.create
        // (its JodaTimeAndroid.init is empty)
        try {
            // Reading the zone data can throw IOException, which is rethrown unchecked so that
            // startup fails at once rather than continuing without time zones. The change receiver
            // is registered on the application context, so it stays active for the whole process.
            DateTimeZone.setProvider(new ResourceZoneInfoProvider(this));
            getApplicationContext().registerReceiver(new TimeZoneChangedReceiver(), new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
        } catch (IOException e) {
            throw new RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e);
        }
        // ContextProvider.context receives the application context on each of the three paths,
        // whatever debugUrl holds.
        if (TextUtils.isEmpty(KvStore.getString("debugUrl"))) {
            ContextProvider.context = getApplicationContext();
        } else if (KvStore.getString("debugUrl").contains("com")) {
            ContextProvider.context = getApplicationContext();
        } else {
            ContextProvider.context = getApplicationContext();
        }
        // JPush is initialised before the process check, so it runs in every process of the app,
        // not only the main one.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The name found here is compared with the package name below. On API 28 and later the
        // framework reports it directly; older versions scan the running processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            str = Application.getProcessName();
        } else {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService("activity")).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // If no entry matches this pid, or the list is null, str stays null. The
                        // equals() check below is then false and the rest of onCreate is skipped.
                        str = null;
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == myPid) {
                        str = next.processName;
                        break;
                    }
                }
            } else {
                str = null;
            }
        }
        // Everything below runs only in the main process
        if (!getPackageName().equals(str)) {
            return;
        }
        FileDownloader.setup(this);
        Utils.init(this);
        // A missing DbHelper instance ends startup with NullPointerException through throw null.
        DbHelper instance = DbHelper.getInstance();
        if (instance == null) {
            throw null;
        }
        // The session is opened once per process on watch.db and kept in a static field, so a
        // later call finds it set and reuses it.
        if (DbHelper.daoSession == null) {
            Log.d("devtest", "initDBManager");
            DbHelper.daoSession = new DaoMaster(new DbOpenHelper(this, "watch.db", null).getWritableDatabase()).newSession();
        }
        // Passes the stored userId, or "" when none is stored, as DbHelper's filter value. This
        // depends on AppGlobals.context having been set at the top.
        instance.setFilterValue((String) PrefsUtils.get(AppGlobals.context, "userId", ""));
        // ARouter initialisation
        ARouter.init(this);
        // The config object's fields are set one by one and then published in q_2.g_4. The manager
        // from q_2.a.a then copies config.e and receives an AppConfigurator bound to this
        // Application.
        s.d.a.a.u.a config = new s.d.a.a.u.a();
        config.e = false;
        config.b = new AppInitializer(this);
        s.d.a.a.z.b.b = true;
        config.a = 3000;
        config.d = true;
        config.f = 100;
        config.g = 2;
        q_2.g_4 = config;
        q_2.f = false;
        s.d.a.a.y.a.a = null;
        q_2 manager = q_2.a.a;
        // throw null raises NullPointerException, so startup stops here if the manager instance is
        // missing.
        if (manager == null) {
            throw null;
        }
        manager.e = config.e;
        manager.c = new AppConfigurator(this);
        // The timeout is set on the static config before the instance is used, so any connection
        // opened after this point sees 15000.
        BleManager.config.timeout = 15000;
        BleManager instance2 = BleManager.Holder.INSTANCE;
        Context applicationContext = getApplicationContext();
        // The context, BluetoothManager and adapter are bound only when no context is bound yet;
        // otherwise the existing binding is kept.
        if (instance2.context == null && applicationContext != null) {
            instance2.context = applicationContext.getApplicationContext();
            instance2.bluetoothManager = (BluetoothManager) instance2.context.getSystemService("bluetooth");
            instance2.bluetoothAdapter = instance2.bluetoothManager.getAdapter();
        }
        // The adapter state receiver is registered outside the check above, on the application
        // context, so it lasts as long as the process.
        applicationContext.registerReceiver(instance2.mAdapterStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        instance2.initProtocol();
        instance2.registerListener(new PaceDeviceManager.DeviceScanListener());
        // Model and brand are read from system properties with "" as the default. They feed one
        // log line and the compatibility checks below.
        String systemProperty = BleManager.getSystemProperty("ro.product.model", "");
        String systemProperty2 = BleManager.getSystemProperty("ro.product.brand", "");
        d0.d("SmartBle", "init:product = " + systemProperty + ", brand = " + systemProperty2);
        // Device models for which the connection flag is turned off
        if (systemProperty != null && (systemProperty.equalsIgnoreCase("OPPO A59s") || systemProperty.equalsIgnoreCase("vivo x7") || systemProperty.equalsIgnoreCase("OPPO R9m"))) {
            Connection.compatibleDevice = false;
        }
        if (systemProperty != null && systemProperty.equalsIgnoreCase("mx5") && systemProperty2 != null && systemProperty2.equalsIgnoreCase("Meizu")) {
            Connection.compatibleDevice = false;
        }
        if (systemProperty != null && systemProperty.equalsIgnoreCase("ZUK Z1") && systemProperty2 != null && systemProperty2.equalsIgnoreCase("ZUK")) {
            Connection.compatibleDevice = false;
        }
        if (systemProperty != null && systemProperty.equalsIgnoreCase("HUAWEI TAG-AL00") && systemProperty2 != null && systemProperty2.equalsIgnoreCase("HUAWEI")) {
            Connection.compatibleDevice = false;
        }
        // Each startup installs a fresh HistoryReaderQueue as the manager's command queue.
        instance2.cmdQueue = new HistoryReaderQueue();
        BleManager instance3 = BleManager.Holder.INSTANCE;
        // Command code to command name table
        HashMap<Value, Value> map = new HashMap<>();
        map.put(ValueFactory.newInteger(1), ValueFactory.newString("write_time"));
        map.put(ValueFactory.newInteger(2), ValueFactory.newString("write_sensors"));
        map.put(ValueFactory.newInteger(4), ValueFactory.newString("write_sedentary_setting"));
        map.put(ValueFactory.newInteger(5), ValueFactory.newString("write_os_type"));
        map.put(ValueFactory.newInteger(6), ValueFactory.newString("write_alltime"));
        map.put(ValueFactory.newInteger(12), ValueFactory.newString("write_home_plate"));
        map.put(ValueFactory.newInteger(14), ValueFactory.newString("write_step_auto_report"));
        map.put(ValueFactory.newInteger(15), ValueFactory.newString("write_gmt_time"));
        map.put(ValueFactory.newInteger(16), ValueFactory.newString("write_step_aim"));
        map.put(ValueFactory.newInteger(17), ValueFactory.newString("write_history_interval"));
        map.put(ValueFactory.newInteger(18), ValueFactory.newString("write_hand"));
        map.put(ValueFactory.newInteger(20), ValueFactory.newString("write_no_disturb"));
        map.put(ValueFactory.newInteger(21), ValueFactory.newString("write_bond"));
        map.put(ValueFactory.newInteger(22), ValueFactory.newString("write_weather"));
        map.put(ValueFactory.newInteger(23), ValueFactory.newString("write_switch"));
        map.put(ValueFactory.newInteger(24), ValueFactory.newString("write_pwd"));
        map.put(ValueFactory.newInteger(25), ValueFactory.newString("write_we_auth"));
        map.put(ValueFactory.newInteger(26), ValueFactory.newString("write_factory_reset"));
        map.put(ValueFactory.newInteger(27), ValueFactory.newString("write_screen_timeout"));
        map.put(ValueFactory.newInteger(28), ValueFactory.newString("write_elec_acc"));
        map.put(ValueFactory.newInteger(29), ValueFactory.newString("write_we_relevency"));
        map.put(ValueFactory.newInteger(30), ValueFactory.newString("write_we_state"));
        map.put(ValueFactory.newInteger(31), ValueFactory.newString("write_delalarm"));
        map.put(ValueFactory.newInteger(32), ValueFactory.newString("write_network"));
        map.put(ValueFactory.newInteger(33), ValueFactory.newString("write_user_profile"));
        map.put(ValueFactory.newInteger(34), ValueFactory.newString("write_we_payment_err"));
        map.put(ValueFactory.newInteger(35), ValueFactory.newString("noti_clear_disk"));
        map.put(ValueFactory.newInteger(37), ValueFactory.newString("write_ANCS"));
        map.put(ValueFactory.newInteger(38), ValueFactory.newString("write_plates_trans_flag"));
        map.put(ValueFactory.newInteger(39), ValueFactory.newString("write_pay_code_clean_request"));
        map.put(ValueFactory.newInteger(48), ValueFactory.newString("read_steps_history"));
        map.put(ValueFactory.newInteger(49), ValueFactory.newString("read_sleep_history"));
        map.put(ValueFactory.newInteger(50), ValueFactory.newString("read_hrmlx_history"));
        map.put(ValueFactory.newInteger(55), ValueFactory.newString("read_hrm_history"));
        map.put(ValueFactory.newInteger(51), ValueFactory.newString("read_sports_history"));
        map.put(ValueFactory.newInteger(52), ValueFactory.newString("read_blood_pressure_history"));
        map.put(ValueFactory.newInteger(53), ValueFactory.newString("read_heart_rate"));
        map.put(ValueFactory.newInteger(54), ValueFactory.newString("read_blood_oxygen_history"));
        map.put(ValueFactory.newInteger(56), ValueFactory.newString("read_watch_config"));
        map.put(ValueFactory.newInteger(72), ValueFactory.newString("read_step_single"));
        map.put(ValueFactory.newInteger(57), ValueFactory.newString("read_hrv_history"));
        map.put(ValueFactory.newInteger(58), ValueFactory.newString("read_battery"));
        map.put(ValueFactory.newInteger(69), ValueFactory.newString("read_left_pay_code_num"));
        map.put(ValueFactory.newInteger(59), ValueFactory.newString("read_sedentary_history"));
        map.put(ValueFactory.newInteger(60), ValueFactory.newString("read_alarm_switch"));
        map.put(ValueFactory.newInteger(61), ValueFactory.newString("read_homeplate"));
        map.put(ValueFactory.newInteger(62), ValueFactory.newString("read_musiclist"));
        map.put(ValueFactory.newInteger(63), ValueFactory.newString("read_discsurplus"));
        map.put(ValueFactory.newInteger(64), ValueFactory.newString("read_heat_history"));
        map.put(ValueFactory.newInteger(71), ValueFactory.newString("read_heat_single"));
        map.put(ValueFactory.newInteger(65), ValueFactory.newString("read_devinfos"));
        map.put(ValueFactory.newInteger(66), ValueFactory.newString("write_sto_sync"));
        map.put(ValueFactory.newInteger(67), ValueFactory.newString("read_bondstate"));
        map.put(ValueFactory.newInteger(68), ValueFactory.newString("read_swdetail_history"));
        map.put(ValueFactory.newInteger(70), ValueFactory.newString("read_gomore_his"));
        map.put(ValueFactory.newInteger(73), ValueFactory.newString("read_alarm_data"));
        map.put(ValueFactory.newInteger(80), ValueFactory.newString("read_version"));
        map.put(ValueFactory.newInteger(81), ValueFactory.newString("write_dfu_req"));
        map.put(ValueFactory.newInteger(83), ValueFactory.newString("write_bind"));
        map.put(ValueFactory.newInteger(87), ValueFactory.newString("read_watch_clock"));
        map.put(ValueFactory.newInteger(88), ValueFactory.newString("read_current_watch_clock"));
        map.put(ValueFactory.newInteger(89), ValueFactory.newString("write_set_watch_clock"));
        map.put(ValueFactory.newInteger(90), ValueFactory.newString("write_del_watch_clock"));
        map.put(ValueFactory.newInteger(91), ValueFactory.newString("write_has_watch_clock"));
        map.put(ValueFactory.newInteger(92), ValueFactory.newString("write_send_device_type"));
        map.put(ValueFactory.newInteger(98), ValueFactory.newString("noti_fatch_wechat_pay_codes"));
        map.put(ValueFactory.newInteger(99), ValueFactory.newString("noti_wechat_auth"));
        map.put(ValueFactory.newInteger(100), ValueFactory.newString("noti_wechat_relevant"));
        map.put(ValueFactory.newInteger(101), ValueFactory.newString("noti_open_legal_notice"));
        map.put(ValueFactory.newInteger(102), ValueFactory.newString("noti_password"));
        map.put(ValueFactory.newInteger(103), ValueFactory.newString("noti_push_wechat_auth"));
        map.put(ValueFactory.newInteger(105), ValueFactory.newString("noti_ota_resp"));
        map.put(ValueFactory.newInteger(106), ValueFactory.newString("noti_sync_resp"));
        map.put(ValueFactory.newInteger(107), ValueFactory.newString("noti_sync_weather"));
        map.put(ValueFactory.newInteger(109), ValueFactory.newString("noti_nba"));
        map.put(ValueFactory.newInteger(110), ValueFactory.newString("noti_end_call"));
        map.put(ValueFactory.newInteger(224), ValueFactory.newString("write_sensorstr"));
        map.put(ValueFactory.newInteger(227), ValueFactory.newString("write_nba"));
        map.put(ValueFactory.newInteger(228), ValueFactory.newString("write_cross_data"));
        map.put(ValueFactory.newInteger(229), ValueFactory.newString("write_nba_talk"));
        map.put(ValueFactory.newInteger(240), ValueFactory.newString("write_weather_details"));
        map.put(ValueFactory.newInteger(239), ValueFactory.newString("write_schedule"));
        map.put(ValueFactory.newInteger(241), ValueFactory.newString("write_platesrm"));
        map.put(ValueFactory.newInteger(242), ValueFactory.newString("write_files"));
        map.put(ValueFactory.newInteger(243), ValueFactory.newString("write_batchsettings"));
        map.put(ValueFactory.newInteger(244), ValueFactory.newString("write_bond_ex"));
        map.put(ValueFactory.newInteger(245), ValueFactory.newString("write_musicdel"));
        map.put(ValueFactory.newInteger(246), ValueFactory.newString("read_verification"));
        map.put(ValueFactory.newInteger(247), ValueFactory.newString("factory_test"));
        map.put(ValueFactory.newInteger(248), ValueFactory.newString("PACE_EXTENDS"));
        map.put(ValueFactory.newInteger(249), ValueFactory.newString("write_run_algo_param"));
        map.put(ValueFactory.newInteger(250), ValueFactory.newString("write_user_account"));
        map.put(ValueFactory.newInteger(251), ValueFactory.newString("write_wifi_con"));
        map.put(ValueFactory.newInteger(252), ValueFactory.newString("write_we_auth_code"));
        map.put(ValueFactory.newInteger(253), ValueFactory.newString("write_msgs"));
        map.put(ValueFactory.newInteger(254), ValueFactory.newString("write_alarmbatch"));
        map.put(ValueFactory.newInteger(255), ValueFactory.newString("write_payment"));
        map.put(ValueFactory.newInteger(153), ValueFactory.newString("test123"));
        map.put(ValueFactory.newInteger(2184), ValueFactory.newString("ota"));
        map.put(ValueFactory.newInteger(113), ValueFactory.newString("write_ota_header"));
        map.put(ValueFactory.newInteger(114), ValueFactory.newString("write_ota_content"));
        map.put(ValueFactory.newInteger(115), ValueFactory.newString("write_ota_finish"));
        map.put(ValueFactory.newInteger(116), ValueFactory.newString("write_ota_verify"));
        map.put(ValueFactory.newInteger(117), ValueFactory.newString("write_ota_start"));
        map.put(ValueFactory.newInteger(118), ValueFactory.newString("write_ota_cancel"));
        map.put(ValueFactory.newInteger(74), ValueFactory.newString("read_raw_data"));
        // refreshDeviceFlag is called only after the compatibleDevice checks above have run.
        if (instance3 != null) {
            BleManager.Holder.INSTANCE.refreshDeviceFlag();
            QMUISwipeBackActivityManager.init(this);
            // Epoxy model building and diffing share the looper of the started "epoxy" thread, so
            // both run in sequence off the main thread. The thread is never quit and lasts for the
            // process.
            HandlerThread handlerThread = new HandlerThread("epoxy");
            handlerThread.start();
            EpoxyController.defaultModelBuildingHandler = new Handler(handlerThread.getLooper());
            EpoxyController.defaultDiffingHandler = EpoxyController.defaultModelBuildingHandler;
            return;
        }
        // Reached only when the BleManager holder instance is null, ending startup with
        // NullPointerException.
        throw null;
    }
}
