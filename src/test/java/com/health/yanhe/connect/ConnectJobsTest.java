package com.health.yanhe.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.health.yanhe.App;
import com.health.yanhe.AppRunner;
import com.health.yanhe.ConnectActivity;
import com.health.yanhe.MainActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.common.AppGlobals;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.util.KvStore;
import app.util.PreferenceUtils;
import ble.BleManager;
import stub.server.Accounts;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs B1–B6: find and pair a watch, skip, reconnect at start, post-connect set-up, bond log. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectJobsTest {
    static final Duration WAIT = Duration.ofSeconds(20);
    static final ApiServer server = AppRunner.server();
    AppRunner run;

    /**
     * A user signed in on the server; the token and id are stored as the app's login observer
     * (app.login2.LoginSuccessObserver) stores them.
     */
    static String signIn(Context context) throws Exception {
        String email = "watch" + System.nanoTime() + "@example.com";
        post("yhe/user/email/code", "{\"email\":\"" + email + "\",\"type\":\"200\"}");
        post("yhe/user/email/code/valid", "{\"email\":\"" + email + "\",\"type\":\"200\",\"code\":\"" + server.lastCode(email) + "\"}");
        JsonObject user = post("yhe/user/email/register", "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").getAsJsonObject("data");
        PrefsUtils.put(context, "auth_token", user.get("token").getAsString());
        KvStore.put("auth_token", user.get("token").getAsString());
        PrefsUtils.put(context, "userId", user.get("userId").getAsString());
        KvStore.put("user_id", user.get("userId").getAsString());
        return user.get("userId").getAsString();
    }

    static JsonObject post(String path, String json) throws Exception {
        return AppRunner.post(path, json, null);
    }

    /**
     * The phone as a new process finds it: the app's BLE singleton (kept by the JVM between tests)
     * on this run's adapter, location granted and GPS on.
     */
    static void phone(Context context) {
        BleManager manager = BleManager.getInstance();
        manager.close();
        manager.context = context;
        manager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppRunner.useServer();
        KvStore.put("user_private", true);
    }

    @Rule
    public final TestName name = new TestName();

    @Before
    public void setUp() {
        run = new AppRunner("connect-" + name.getMethodName());
        if (!(run.app instanceof BoundApp)) {
            phone(run.app);
        }
    }

    <A extends Activity> A next(Class<A> cls) {
        return run.next(cls, WAIT);
    }

    /** From the launcher, signed in without a watch, to the scan list showing the watch. */
    ConnectActivity scan(SimulatedWatch watch) {
        run.launch();
        ConnectActivity connect = next(ConnectActivity.class);
        run.waitUntil("watch listed", () -> connect.devices.size() == 1, WAIT);
        run.shoot(connect);
        assertEquals(watch.name, connect.devices.get(0).getName());
        connect.rvDevice.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle(Duration.ofMillis(300));
        return connect;
    }

    // B1: the listed watch is paired: it holds the user id and the time the app sent; MainActivity opens.
    @Test
    public void pairsWatch() throws Exception {
        String userId = signIn(run.app);
        SimulatedWatch watch = new SimulatedWatch("5500601", 10203, 80).install();
        ConnectActivity connect = scan(watch);
        run.shoot(connect);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        run.waitUntil("bound", () -> watch.boundUserId() == Integer.parseInt(userId) && watch.timeSet() > 0, WAIT);
        assertTrue(Math.abs(watch.timeSet() - System.currentTimeMillis() / 1000) < 60);
        next(MainActivity.class);
        assertEquals("5500601", PrefsUtils.get(run.app, "deviceName", ""));
        run.waitUntil("profile", () -> watch.received().contains("write_user_profile"), WAIT);
    }

    // B1 refusal and B2: a watch bound to another user is refused; skip opens MainActivity.
    @Test
    public void refusesOtherUsersWatchAndSkips() throws Exception {
        signIn(run.app);
        SimulatedWatch watch = new SimulatedWatch("5500602", 10203, 80).install();
        watch.setBoundUserId(4242);
        ConnectActivity connect = scan(watch);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        run.shoot(connect);
        run.idle(Duration.ofSeconds(2));
        assertFalse(watch.isConnected());
        assertEquals(4242, watch.boundUserId());
        connect.findViewById(R.id.tv_connect_skip).performClick();
        next(MainActivity.class);
        assertEquals("", PrefsUtils.get(run.app, "deviceName", ""));
    }

    /** An app that starts on a phone that already paired its watch (a user signed in, the watch stored). */
    public static class BoundApp extends App {
        public static SimulatedWatch watch;

        String sn() {
            return "5500603";
        }

        @Override
        public void onCreate() {
            MMKV.initialize(this);
            ContextProvider.context = this;
            phone(this);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            watch = new SimulatedWatch(sn(), 10203, 80);
            try {
                watch.setBoundUserId(Integer.parseInt(signIn(this)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            PrefsUtils.put(this, "deviceName", watch.sn);
            PrefsUtils.put(this, "watchDevice_address", watch.address);
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.address);
            BleManager.saveDevice(this, new BluetoothLeDevice(device));
            BleManager.getInstance().context = null;
            super.onCreate();
        }
    }

    /** The same with a watch whose name (55004…) makes the app scan for it before connecting. */
    public static class BoundScanApp extends BoundApp {
        @Override
        String sn() {
            return "5500403";
        }
    }

    // B3: the bound watch, once in range, is connected by the connect App.onCreate began.
    @Test
    @Config(application = BoundApp.class)
    public void reconnectsAtStart() {
        BoundApp.watch.install();
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && BoundApp.watch.isConnected(), WAIT);
    }

    // B3, 55004 watches: found by a scan for the stored address, then connected.
    @Test
    @Config(application = BoundScanApp.class)
    public void reconnectsAfterScan() {
        BoundApp.watch.install();
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && BoundApp.watch.isConnected(), WAIT);
    }

    // B4: once connected, pair state 4 pushes OS, network, account, version read and the password lock.
    @Test
    @Config(application = BoundApp.class)
    public void postConnectSetUp() {
        PreferenceUtils.putBoolean(run.app, "sp_health_settings_bohai", "key_need_sync_device_password", true).commit();
        PreferenceUtils.putString(run.app, "password_lock", "KEY_PASSWORD", "1234").commit();
        SimulatedWatch watch = BoundApp.watch.install();
        run.waitUntil("password set", () -> "1234".equals(watch.password()), WAIT);
        assertTrue(watch.received().containsAll(java.util.Arrays.asList("write_os_type", "read_version", "write_network", "write_user_account", "write_switch")));
        run.waitUntil("rom version", () -> PreferenceUtils.getString(run.app, "sp_health_settings_bohai", "rom_version") != null, WAIT);
        assertFalse(PreferenceUtils.getBoolean(run.app, "sp_health_settings_bohai", "key_need_sync_device_password", true));
        assertNotNull(shadowOf(run.app).getBroadcastIntents().stream().filter(i -> "Action.Tws.device_connected".equals(i.getAction())).findFirst().orElse(null));
    }

    // B5: Mine → My watch → Unbind: the server forgets the watch, the watch its user, the phone the watch.
    @Test
    @Config(application = BoundApp.class)
    public void unbindsWatch() {
        SimulatedWatch watch = BoundApp.watch.install();
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && watch.isConnected(), WAIT);
        Accounts.Account account = server.accounts().stream().filter(a -> a.userId == watch.boundUserId()).findFirst().get();
        account.watchId = watch.sn;
        Activity ota = run.show(new Intent(run.app, BohaiOTAActivity.class).putExtra("otaChannel", "mywatch"));
        ota.findViewById(R.id.rl_unbind).performClick();
        run.idle(Duration.ofMillis(300));
        run.shoot(ota);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        run.waitUntil("unbound", () -> watch.boundUserId() == 0 && ota.isFinishing(), WAIT);
        assertEquals(null, account.watchId);
        assertEquals("", PrefsUtils.get(run.app, "deviceName", ""));
        assertFalse(BleManager.getInstance().isConnected());
    }

    // B6: bond events of the app's watches are logged, of other devices not.
    @Test
    public void logsBondEventsOfWatches() {
        ShadowLog.clear();
        for (String name : new String[]{"Yhe 5500604", "Headset"}) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(name.length() > 7 ? "D0:5A:00:00:00:04" : "D0:5A:00:00:00:05");
            shadowOf(device).setName(name);
            run.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
            run.idle(Duration.ofMillis(100));
        }
        assertEquals(1, ShadowLog.getLogsForTag("BluetoothConnectActivityReceiver").size());
    }
}
