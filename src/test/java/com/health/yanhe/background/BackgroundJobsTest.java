package com.health.yanhe.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.health.yanhe.App;
import com.health.yanhe.AppRunner;
import com.health.yanhe.MainActivity;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;
import com.health.yanhe.fragments.HealthFrag;
import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.health.yanhe.service.WebSocketClientService;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.TimeZone;

import app.bus.DbHelper;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.dial.ota.PaceDeviceManager;
import app.util.KvStore;
import ble.BleManager;
import cn.jpush.android.api.JPushInterface;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs I1–I3: push, the real-time channel, time kept in step. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BackgroundJobsTest.PairedApp.class)
public class BackgroundJobsTest {
    /**
     * Real-time limit for each waitUntil; the main looper advances in 50 ms steps meanwhile.
     */
    static final Duration WAIT = Duration.ofSeconds(20);
    /**
     * Static so that PairedApp.onCreate, which runs before each test method, can already reach the
     * running server.
     */
    static final ApiServer server = AppRunner.server();
    @Rule
    public final TestName name = new TestName();
    AppRunner run;

    @Before
    public void setUp() {
        run = new AppRunner("background-" + name.getMethodName());
    }

    static JsonObject post(String path, String json) throws Exception {
        return AppRunner.post(path, json, null);
    }

    /** The app on a phone where a user signed in and paired the simulated watch. */
    public static class PairedApp extends App {
        /**
         * Static because Robolectric creates the application itself, and tests read these values
         * after it has started.
         */
        public static SimulatedWatch watch;
        public static int userId;

        @Override
        public void onCreate() {
            MMKV.initialize(this);
            ContextProvider.context = this;
            KvStore.put("debugUrl", server.base() + "/");
            KvStore.put("socketDebugUrl", "ws://127.0.0.1:" + server.wsPort);
            KvStore.put("user_private", true);
            try {
                // nanoTime keeps the email unique for each application created, since accounts
                // pile up in the one server across tests.
                String email = "bg" + System.nanoTime() + "@example.com";
                post("yhe/user/email/code", "{\"email\":\"" + email + "\",\"type\":\"200\"}");
                post("yhe/user/email/code/valid", "{\"email\":\"" + email + "\",\"type\":\"200\",\"code\":\"" + server.lastCode(email) + "\"}");
                JsonObject user = post("yhe/user/email/register", "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").getAsJsonObject("data");
                PrefsUtils.put(this, "auth_token", user.get("token").getAsString());
                KvStore.put("auth_token", user.get("token").getAsString());
                userId = user.get("userId").getAsInt();
                PrefsUtils.put(this, "userId", "" + userId);
                KvStore.put("user_id", "" + userId);
            } catch (Exception e) {
                // onCreate cannot throw checked exceptions, so a failed sign-up aborts start-up
                // this way.
                throw new IllegalStateException(e);
            }
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            BleManager.getInstance().close();
            // The manager is closed and given the shadowed default adapter, which was just
            // enabled, before the app uses it.
            BleManager.getInstance().bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            watch = new SimulatedWatch("5500916", 10203, 80);
            // The watch belongs to the user just signed up, and its address is saved as the device
            // to connect to.
            watch.setBoundUserId(userId);
            PrefsUtils.put(this, "deviceName", watch.sn);
            PrefsUtils.put(this, "watchDevice_address", watch.address);
            BleManager.saveDevice(this, new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.address)));
            BleManager.getInstance().context = null;
            // App's own start-up runs last, after every setting above is in place.
            super.onCreate();
        }
    }

    /** A tap on a push notification with these extras, as the push SDK reports it. */
    void tapPush(String extras) {
        // The broadcast is limited to the app's own package. The 100 ms idle lets the receiver run
        // and start any activity before the caller checks.
        run.app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(run.app.getPackageName())
                .putExtra("action", JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        run.idle(Duration.ofMillis(100));
    }

    /** From the launcher to the main screen. */
    MainActivity main() {
        run.launch();
        // Follows up to three started screens, idling 3 s before each one, and requires the last
        // to be the main screen.
        Activity last = run.follow(3, Duration.ofSeconds(3));
        assertTrue(last instanceof MainActivity);
        return (MainActivity) last;
    }

    // I1: the push registration id is sent as app-device-id; a tap opens the screen its extras name
    // (106 the watch screen, none the main screen, others nothing).
    @Test
    public void pushOpensScreenOfItsExtras() {
        // Read before launch; the zero idle runs posted tasks, after which the app's tag must
        // equal this id.
        String id = JPushInterface.getRegistrationID(run.app);
        run.idle(Duration.ZERO);
        assertEquals(id, ContextProvider.appTag);
        main();
        // Passes once a request to the server carries the id in its app-device-id header.
        run.waitUntil("app-device-id", () -> server.lastHeaders != null && id.equals(server.lastHeaders.getFirst("app-device-id")), WAIT);
        tapPush("{\"a\":106}");
        Intent ota = shadowOf(run.app).getNextStartedActivity();
        assertEquals(BohaiOTAActivity.class.getName(), ota.getComponent().getClassName());
        assertEquals("jpush", ota.getStringExtra("otaChannel"));
        // Shown so the OTA screen is really up before the next taps.
        run.show(ota);
        tapPush("{\"a\":105}");
        // Extras 105 start nothing, while empty extras open the main screen.
        assertEquals(null, shadowOf(run.app).getNextStartedActivity());
        tapPush("");
        assertEquals(MainActivity.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
    }

    // I2: a sync sends the watch's rows to the server over the WebSocket it opens; the channel's
    // service then pings.
    @Test
    public void uploadsRowsOverWebSocket() {
        SimulatedWatch watch = PairedApp.watch;
        // Seconds, so the two readings are 20 and 10 minutes old.
        long now = System.currentTimeMillis() / 1000;
        watch.addHeartRate(now - 1200, 71);
        watch.addHeartRate(now - 600, 72);
        // Installed before launch so the app finds and connects to the watch as it starts.
        watch.install();
        MainActivity main = main();
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && watch.isConnected(), WAIT);
        // pull to refresh on the Home tab
        ((HealthFrag) main.homeFrag.getChildFragmentManager().getFragments().get(0)).startSyncWatchData(false, false, false, false);
        // Both readings must reach the server for this user.
        run.waitUntil("uploaded", () -> server.health.rows(PairedApp.userId, "WSHeartRateBody").size() == 2, WAIT);
        // and, once the server has answered, marked uploaded
        run.waitUntil("marked uploaded", () -> DbHelper.daoSession.getHartRateSingleDataDao().queryBuilder().where(HartRateSingleDataDao.Properties.IsUpload.eq(1)).count()
                + DbHelper.daoSession.getHartRatesBeanDao().queryBuilder().where(HartRatesBeanDao.Properties.IsUpload.eq(1)).count() == 2, WAIT);
        // Each poll drains one started service, and only a WebSocketClientService intent is kept.
        Intent[] service = new Intent[1];
        run.waitUntil("service started", () -> {
            Intent i = shadowOf(run.app).getNextStartedService();
            service[0] = i != null && WebSocketClientService.class.getName().equals(i.getComponent().getClassName()) ? i : service[0];
            return service[0] != null;
        }, WAIT);
        // Robolectric does not run started services, so this one is created and given start id 1
        // by hand.
        Robolectric.buildService(WebSocketClientService.class, service[0]).create().startCommand(0, 1);
        // Baseline taken first, because the server counts pings from every test in the run.
        int pings = server.health.pings;
        run.waitUntil("ping", () -> server.health.pings > pings, WAIT);
    }

    // I3: a changed time zone is sent to the watch.
    @Test
    public void changedTimeZoneReachesWatch() throws Exception {
        SimulatedWatch watch = PairedApp.watch.install();
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && watch.isConnected(), WAIT);
        // This process's device manager (the JVM keeps the one an earlier test made).
        Constructor<PaceDeviceManager> manager = PaceDeviceManager.class.getDeclaredConstructor();
        manager.setAccessible(true);
        // The fresh instance replaces the holder's, so the change below goes through this
        // process's app.
        PaceDeviceManager.DeviceManagerHolder.instance = manager.newInstance();
        // The JVM default is saved and restored in finally so later tests see the usual zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            run.app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            // Asia/Kolkata is UTC+5:30, which is 19800 seconds.
            run.waitUntil("zone on watch", () -> watch.utcOffset() == 19800, WAIT);
            // The watch's clock must also have been set to within 60 s of now.
            assertTrue(Math.abs(watch.timeSet() - System.currentTimeMillis() / 1000) < 60);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
