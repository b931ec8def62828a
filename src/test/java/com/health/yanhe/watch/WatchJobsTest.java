/*
 * Robolectric tests that drive the app's watch screens against a simulated watch and a stub
 * server, checking afterwards what the watch received or the server stored. setUp builds a fresh
 * AppRunner for each test, waits until the phone and watch are connected and the device check
 * passes, and registers the services the app binds. Each test opens a screen, clicks views, then
 * polls the watch or server state with waitUntil. tearDown destroys the shown activities and
 * releases the transfer manager and downloader. State shared across tests: the static server, the
 * static downloader binder and ShadowEndingTelecom.ended.
 */
package com.health.yanhe.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.health.yanhe.AppRunner;
import com.health.yanhe.MainActivity;
import com.health.yanhe.bletransfer.BluetoothLeService;
import com.health.yanhe.connect.ConnectJobsTest;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.MyWatchActivity;
import com.health.yanhe.mine.NotificationMangerActivity;
import com.health.yanhe.mine.ota.BohaiOTAActivity;
import com.health.yanhe.mine.ota.TestOtaConfigActivity;
import com.health.yanhe.mine.store.DialInstallActivity;
import com.health.yanhe.mine.store.DialManagerActivity;
import com.health.yanhe.mine.store.WatchStoreActivity;
import com.health.yanhe.service.NotificationMonitorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import app.mine.dialstore.DialStoreFragment;
import app.ble.transfer.MainTransferManager;
import app.util.DataSyncUtils;
import app.util.KvStore;
import app.util.MiscUtils;
import app.util.OtaTestConfig;
import ble.BleManager;
import stub.server.Accounts;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs G1–G9 and G13: the paired watch's version, battery, time, firmware, notifications, calls and faces. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ConnectJobsTest.BoundApp.class)
public class WatchJobsTest {
    /**
     * Default limit for every waitUntil; only the firmware install waits longer, 90 seconds.
     */
    static final Duration WAIT = Duration.ofSeconds(30);
    /**
     * One server serves every test in the class, so firmware and dials added by one test are still
     * listed in the next.
     */
    static final ApiServer server = AppRunner.server();
    @Rule
    public final TestName name = new TestName();
    AppRunner run;
    SimulatedWatch watch;

    @Before
    public void setUp() throws Exception {
        run = new AppRunner("watch-" + name.getMethodName());
        // Static fields survive from one test to the next, so the click time is reset for each new
        // app.
        MiscUtils.lastClickTime = 0;
        // ARouter keeps its context in a static field of its internal _ARouter class, so it is
        // pointed at this test's application by reflection.
        ReflectionHelpers.setStaticField(ARouter.getInstance().getClass().getClassLoader().loadClass("com.alibaba.android.arouter.launcher._ARouter"), "mContext", run.app);
        watch = ConnectJobsTest.BoundApp.watch.install();
        // Both sides must report the link: the phone's BleManager and the simulated watch.
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && watch.isConnected(), WAIT);
        DataSyncUtils.syncHrvSn();
        // The supported-device check depends on the sync started just above, so it is polled
        // rather than read once.
        run.waitUntil("supported watches", () -> DataSyncUtils.isSupportedDevice(), WAIT);
        bindable(BluetoothLeService.class, null);
        // The downloader runs in its own process and is created only once; later tests pass the
        // static binder back so the service is not built again.
        downloader = bindable(FileDownloadService.SeparateProcessService.class, downloader);
    }

    /** The app ends with the test: its screens are destroyed and the transfer pipe released. */
    @After
    public void tearDown() {
        // Activities are destroyed in reverse order of showing, newest first; those the app
        // already destroyed itself are skipped.
        for (int i = run.shown.size() - 1; i >= 0; i--) {
            if (!run.shown.get(i).get().isDestroyed()) {
                run.shown.get(i).pause().stop().destroy();
            }
        }
        MainTransferManager.getInstance().unInit();
        FileDownloader.getImpl().unBindService();
    }

    /** The downloader's service, which runs in a process of its own and so outlives a test. */
    static IBinder downloader;

    /** A service the app binds, created (unless running) and handed to its connection as Android does. */
    IBinder bindable(Class<? extends Service> cls, IBinder running) {
        Intent intent = new Intent(run.app, cls);
        // With no running binder, the service is built and created here, and its onBind result
        // becomes the binder.
        IBinder binder = running != null ? running : Robolectric.buildService(cls, intent).create().get().onBind(intent);
        // Registering the component and binder for this intent makes the app's bindService call
        // reach its connection with them.
        shadowOf(run.app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(run.app, cls), binder);
        return binder;
    }

    <A extends Activity> A next(Class<A> cls) {
        return run.next(cls, WAIT);
    }

    /** Opens the store entry of a dial (by the server's id) from the dial manager. */
    DialInstallActivity openDial(DialManagerActivity manager, int dialId) {
        // The first fragment of the manager is the dial store.
        DialStoreFragment store = (DialStoreFragment) manager.fragments.get(0);
        run.shoot(manager);
        int pos = 0;
        // Linear search by the server's dial id; the dial has to be in the adapter's list.
        while (store.adapter.dials.get(pos).getDialId() != dialId) {
            pos++;
        }
        RecyclerView list = store.binding.recyclerView;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is scrolled to the row and drawn again before the click.
        list.scrollToPosition(pos);
        run.shoot(manager);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return next(DialInstallActivity.class);
    }

    /** The first view below root that takes clicks (a popup's content). */
    static View clickable(View root) {
        // Returns null when no view under root has a click listener.
        return AppRunner.views(root, View.class).stream().filter(View::hasOnClickListeners).findFirst().orElse(null);
    }

    /** Waits for the app's next alert (AlertDialogBuilder) and presses its positive button. */
    void confirm(Dialog before, Activity shown) {
        // Comparing against the dialog from before keeps an older alert that is still showing from
        // being taken for the new one.
        run.waitUntil("alert", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null, WAIT);
        run.shoot(shown);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    /** My watch, opened as the Mine tab opens it while the watch is connected. */
    BohaiOTAActivity myWatch() {
        // The "mywatch" channel extra is what opens the screen as My watch rather than as an
        // update screen.
        BohaiOTAActivity ota = (BohaiOTAActivity) run.show(new Intent(run.app, BohaiOTAActivity.class).putExtra("otaChannel", "mywatch"));
        // With the watch at version 10203 the label has to end in ":10203".
        run.waitUntil("version shown", () -> ota.tvWatchVersion.getText().toString().endsWith(":" + watch.version()), WAIT);
        return ota;
    }

    Accounts.Account account() {
        // Optional.get throws NoSuchElementException if no server account has the watch's bound
        // user id.
        return server.accounts().stream().filter(a -> a.userId == watch.boundUserId()).findFirst().get();
    }

    // G1, G2: My watch shows the watch's version and sends version and battery to the server; time
    // sync sets the watch's clock.
    @Test
    public void showsVersionAndSyncsTime() {
        BohaiOTAActivity ota = myWatch();
        // The battery reaches the server as the string "80"; the version is checked only once the
        // battery has arrived.
        run.waitUntil("uploaded", () -> "80".equals(account().electricity), WAIT);
        assertEquals("10203", account().watchVersion);
        run.shoot(ota);
        // Time-sync commands already sent, for example while connecting, are counted first so only
        // a new one ends the wait.
        long before = watch.received().stream().filter("write_alltime"::equals).count();
        ota.findViewById(R.id.rl_sync_time).performClick();
        run.waitUntil("time set", () -> watch.received().stream().filter("write_alltime"::equals).count() > before, WAIT);
        // The watch clock is in seconds, so the phone's milliseconds are divided by 1000; a minute
        // of slack is allowed.
        assertTrue(Math.abs(watch.timeSet() - System.currentTimeMillis() / 1000) < 60);
        assertEquals(MyWatchActivity.getUtcOffsetSeconds(), watch.utcOffset());
    }

    /** A notification of another app, as the system hands it to the listener. */
    static StatusBarNotification posted(String pkg, String title, String text) {
        Notification n = new Notification();
        n.extras.putString(Notification.EXTRA_TITLE, title);
        n.extras.putString(Notification.EXTRA_TEXT, text);
        // Package and op package are both pkg, id 1, no tag, uid and pid 0, no group key, posted
        // now.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    // G4, G5: with notification access granted, Wechat is switched on and QQ left off; a Wechat
    // message reaches the watch, a QQ one does not.
    @Test
    public void forwardsNotificationsOfSwitchedOnApps() {
        BohaiOTAActivity ota = myWatch();
        ota.rlNotification.performClick();
        // Without listener access the first click only opens the system's notification-listener
        // settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(run.app).getNextStartedActivity().getAction());
        // Access is granted by writing this component into the secure setting that lists the
        // enabled listeners.
        Settings.Secure.putString(run.app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(run.app, NotificationMonitorService.class).flattenToString());
        // With access granted, the same row now opens the notification manager.
        ota.rlNotification.performClick();
        NotificationMangerActivity manager = next(NotificationMangerActivity.class);
        ((NotificationMangerActivity.AppViewHolder) manager.rvList.findViewHolderForAdapterPosition(0)).switchButton.performClick();
        run.shoot(manager);
        assertTrue(KvStore.getBoolean("Wechat"));
        assertFalse(KvStore.getBoolean("QQ"));

        // The listener is built directly instead of being bound by the system, so its callback is
        // called by hand.
        NotificationMonitorService listener = Robolectric.buildService(NotificationMonitorService.class).create().get();
        // The QQ message is posted first; since only the Wechat switch is on, just the second one
        // should reach the watch.
        listener.onNotificationPosted(posted("com.tencent.mobileqq", "Bob", "Lunch?"));
        listener.onNotificationPosted(posted("com.tencent.mm", "Ann", "Hello"));
        run.waitUntil("message on watch", () -> watch.lastMessage() != null, WAIT);
        // Extra idle time lets a late QQ message arrive before the count is checked.
        run.idle(Duration.ofSeconds(2));
        assertEquals(1, watch.messages().size());
        assertEquals("Ann", watch.lastMessage().title);
        assertEquals("Hello", watch.lastMessage().text);
    }

    /** The phone's telephony: an ended call is counted (Robolectric's own shadow ignores it). */
    @Implements(TelecomManager.class)
    public static class ShadowEndingTelecom extends ShadowTelecomManager {
        /**
         * Static so the test can read it; reset just before the watch ends the call.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    // G6, G7: with the Phone switch on, an incoming call reaches the watch; ending it on the watch
    // ends the phone's call.
    @Test
    @Config(shadows = ShadowEndingTelecom.class)
    public void forwardsCallsAndEndsThemFromWatch() {
        // Call-related permissions are granted up front so the app asks for none.
        shadowOf(run.app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        run.launch();
        next(MainActivity.class);
        NotificationMangerActivity manager = (NotificationMangerActivity) run.show(new Intent(run.app, NotificationMangerActivity.class));
        Dialog before = ShadowDialog.getLatestDialog();
        ((NotificationMangerActivity.AppViewHolder) manager.rvList.findViewHolderForAdapterPosition(3)).switchButton.performClick();
        confirm(before, manager);
        // The shadow's call state and the broadcast extras are both set, so the app sees a ringing
        // call from 5551234 either way it reads it.
        shadowOf(run.app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        run.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING).putExtra("incoming_number", "5551234"));
        // The number is the title of the watch's last message.
        run.waitUntil("call on watch", () -> watch.lastMessage() != null && "5551234".equals(watch.lastMessage().title), WAIT);
        ShadowEndingTelecom.ended = 0;
        watch.endCall();
        run.waitUntil("call ended", () -> ShadowEndingTelecom.ended == 1, WAIT);
    }

    /** System update: the server's newer firmware is offered and downloaded; returns the screen. */
    BohaiOTAActivity update() {
        // Storage permissions come first because the firmware is downloaded to storage.
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BohaiOTAActivity ota = myWatch();
        ota.rlWatchOta.performClick();
        // The popup only appears once the server's newer firmware has been found.
        run.waitUntil("update offered", () -> ota.otaPopup != null && ota.otaPopup.isShowing(), WAIT);
        run.write(ota.otaPopup.getContentView(), "BohaiOTAActivity-update");
        ota.otaPopup.getContentView().findViewById(R.id.btn_update_now).performClick();
        return ota;
    }

    // G3: a newer, optional firmware on the server is downloaded; once the user says "update now"
    // it is sent over the transfer pipe, and the watch then runs and reports it.
    @Test
    public void updatesFirmware() {
        // The version is 10210 plus the firmware count before adding, so it rises with each added
        // firmware and stays above the watch's 10203; false makes it optional.
        int latest = server.addFirmware("55006", 10210 + server.files.firmware.size(), false).get("version").getAsInt();
        BohaiOTAActivity ota = update();
        run.waitUntil("update now asked", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString().equals(ota.getString(R.string.down_complete_update_now)), WAIT);
        run.shoot(ota);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // The whole package goes over the transfer pipe, so this wait gets 90 seconds.
        run.waitUntil("firmware installed", () -> watch.version() == latest, Duration.ofSeconds(90));
        assertTrue(watch.receivedFiles().get(0).crcOk);
        assertEquals("1:/system/ota/origin/ota_package.bin", watch.receivedFiles().get(0).name);
        // The exit dialog follows the install, and the reopened My watch must then show the new
        // version.
        run.waitUntil("exit offered", () -> ota.exitDialog != null && ota.exitDialog.isShowing(), WAIT);
        run.shoot(ota);
        assertTrue(myWatch().tvWatchVersion.getText().toString().endsWith(":" + latest));
    }

    // G3 refusal: below 30 % battery a forced update is refused and nothing is sent.
    @Test
    public void refusesFirmwareOnLowBattery() {
        server.addFirmware("55006", 10210 + server.files.firmware.size(), true);
        // 20 % is below the 30 % the update needs; true above marks the firmware as forced.
        watch.setBattery(20);
        BohaiOTAActivity ota = update();
        run.waitUntil("low battery shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString().equals(ota.getString(R.string.battery_low)), WAIT);
        run.shoot(ota);
        // Five idle seconds give a wrongly started transfer time to show up before the checks.
        run.idle(Duration.ofSeconds(5));
        assertTrue(watch.receivedFiles().isEmpty());
        assertEquals(10203, watch.version());
    }

    // G13: the OTA test screen's buttons save the Wi-Fi name and password as typed and zero the transfer counters.
    @Test
    public void otaTestConfiguration() {
        TestOtaConfigActivity config = (TestOtaConfigActivity) run.show(new Intent(run.app, TestOtaConfigActivity.class));
        config.WifiNameEdit.setText("Lab");
        config.WifiPasswordEdit.setText("secret");
        // A nonzero count for counter 1, five here, shows that the reset button took effect when
        // it is read back as 0.
        OtaTestConfig.setTimes(1, 5);
        // Buttons are picked by their text; only save and reset results are clicked.
        for (Button b : AppRunner.views(config.getWindow().getDecorView(), Button.class)) {
            if (b.getText().toString().equals(config.getString(R.string.action_save))
                    || b.getText().toString().equals(config.getString(R.string.action_reset_results))) {
                b.performClick();
            }
        }
        // Name and password are read from the ota_test_config preferences and joined with a space.
        assertEquals("Lab secret", run.app.getSharedPreferences("ota_test_config", 0).getString("wifi_name", null)
                + " " + run.app.getSharedPreferences("ota_test_config", 0).getString("wifi_password", null));
        assertEquals(0, OtaTestConfig.getTimes(1));
        run.shoot(config);
    }

    // G8, G9: the store lists the server's faces; a new one is installed on the watch, then deleted;
    // one already on the watch is selected.
    @Test
    public void installsDeletesAndSelectsWatchFaces() {
        JsonObject dial = server.addDial("Ocean");
        int id = dial.get("dialId").getAsInt();
        // The watch already holds face 2, "Sport", so the store should mark it as installed.
        watch.addFace(2, "Sport");
        DialManagerActivity manager = (DialManagerActivity) run.show(new Intent(run.app, DialManagerActivity.class));
        DialStoreFragment store = (DialStoreFragment) manager.fragments.get(0);
        run.waitUntil("store listed", () -> store.adapter.getItemCount() == server.files.dials.size(), WAIT);
        // The row at position 1 must be marked as already on the watch.
        run.waitUntil("installed marked", () -> store.adapter.dials.get(1).isLocal(), WAIT);

        // the older store screen opens too
        run.shoot(run.show(new Intent(run.app, WatchStoreActivity.class)));
        DialInstallActivity install = openDial(manager, id);
        install.binding.installButton.performClick();
        // The new face has to be both stored on the watch and current.
        run.waitUntil("face on watch", () -> watch.faces().containsKey(id) && watch.currentFace() == id, WAIT);
        assertTrue(watch.receivedFiles().get(watch.receivedFiles().size() - 1).crcOk);
        run.waitUntil("selected shown", () -> install.binding.selectedMark.getVisibility() == View.VISIBLE, WAIT);
        run.shoot(install);

        // Tapping the selected mark opens a popup window, not a dialog, so it is found through the
        // window manager.
        install.binding.selectedMark.performClick();
        // A short idle lets the popup attach to the window manager.
        run.idle(Duration.ofMillis(300));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(install.getWindowManager())).getViews();
        Dialog before = ShadowDialog.getLatestDialog();
        // The newest window is the popup, and its first clickable view asks for deletion, which
        // confirm then accepts.
        clickable(windows.get(windows.size() - 1)).performClick();
        confirm(before, install);
        run.waitUntil("face deleted", () -> !watch.faces().containsKey(id), WAIT);
        // The install screen is finished before the next dial is opened from the manager.
        install.finish();

        DialInstallActivity sport = openDial(manager, 2);
        before = ShadowDialog.getLatestDialog();
        // Face 2 is already on the watch, so the button asks for confirmation and selects it
        // rather than sending a file.
        sport.binding.installButton.performClick();
        confirm(before, sport);
        run.waitUntil("face selected", () -> watch.currentFace() == 2, WAIT);
    }
}
