package com.health.yanhe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.health.yanhe.AppRunner;
import com.health.yanhe.MainActivity;
import com.health.yanhe.background.BackgroundJobsTest.PairedApp;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodPressureDao;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.HealthFrag;
import com.health.yanhe.login.AccountPassordLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.bus.DbHelper;
import app.bus.WebSocketManager;
import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.databinding.HealthFragmentBinding;
import app.entity.BaseModel;
import app.util.KvStore;
import ble.BleManager;
import org.greenrobot.eventbus.EventBus;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs C1–C6 and the main screen: Home cards, sync, firmware offer, history restore, weather. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PairedApp.class)
public class HomeJobsTest {
    static final Duration WAIT = Duration.ofSeconds(90);
    static final ApiServer server = AppRunner.server();
    @Rule
    public final TestName name = new TestName();
    final long now = System.currentTimeMillis() / 1000;
    AppRunner run;
    SimulatedWatch watch;
    MainActivity main;
    HealthFragmentBinding home;

    @Before
    public void setUp() {
        run = new AppRunner("home-" + name.getMethodName());
        watch = PairedApp.watch;
        // As in a new process: no socket signed in by an earlier test's user, only the link
        // listener this App registered, and the link state its close() posted. A post the last
        // test left is lost with its looper, after which the LiveData and the event bus's main
        // thread poster would never post again.
        WebSocketManager.getInstance().disconnect();
        Object[] listeners = BleManager.getInstance().listeners.toArray();
        BleManager.getInstance().listeners.removeIf(l -> l != listeners[listeners.length - 1]);
        BleManager.getInstance().connectionLiveData = new MutableLiveData<>(false);
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        watch.addBloodPressure(now - 600, 121, 79, 70);
        watch.addBloodOxygen(now - 600, 97);
        watch.addSteps(now - 600, 4321, 8000);
    }

    /** The closed screens leave the event bus, as in a new process. */
    @After
    public void tearDown() {
        run.shown.forEach(c -> c.pause().stop().destroy());
    }

    /** The app from its launcher to the Home tab; then the watch comes in range and connects. */
    void launch() {
        run.launch();
        main = (MainActivity) run.follow(3, Duration.ofSeconds(3));
        run.waitUntil("home", () -> main.homeFrag.getChildFragmentManager().getFragments().size() == 1, WAIT);
        home = HealthFrag.getBinding((HealthFrag) main.homeFrag.getChildFragmentManager().getFragments().get(0));
        watch.install();
    }

    static String text(TextView view) {
        return view.getText().toString().trim();
    }

    long bloodPressures(int isUpload) {
        return DbHelper.daoSession.getBloodPressureDao().queryBuilder()
                .where(BloodPressureDao.Properties.Type.eq(0), BloodPressureDao.Properties.IsUpload.eq(isUpload),
                        BloodPressureDao.Properties.UserId.eq(PairedApp.userId)).count();
    }

    /** The user's pull-down on the Home list, and the frames that draw the spinner to its end. */
    void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        ShadowView.setUseRealViewAnimations(true);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 200, 700, 0));
        // Robolectric draws no frames: draw them, with the frame time the window would set.
        Canvas frame = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        Object window = ReflectionHelpers.getField(view, "mAttachInfo");
        for (int i = 0; i < 20; i++) {
            run.idle(Duration.ofMillis(20));
            ReflectionHelpers.setField(window, "mDrawingTime", SystemClock.uptimeMillis());
            view.draw(frame);
        }
        ShadowView.setUseRealViewAnimations(false);
    }

    // C1, C2, C4, C5, C6: the watch's records of today fill the cards and the weather reaches the
    // watch; a pull-down stores a new record and the server gets the rows; the splash loaded the HRV
    // model list; after "clear data" the history sync brings the rows back from the server.
    @Test
    public void syncUploadsAndClearDataRestoresHistory() {
        LocationManager locations = (LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setAccuracy(5);
        shadowOf(locations).simulateLocation(here);
        server.setWeather("Shenzhen", 114.06, 22.54, 1, 26, 21, 30);
        launch();
        run.waitUntil("cards", () -> "121".equals(text(home.tvStat11)) && "97".equals(text(home.tvTitle)) && "4321".equals(text(home.tvStat26)), WAIT);
        run.waitUntil("weather on the watch", () -> watch.weather() != null, WAIT);
        assertEquals(26, ((Number) watch.weather().get(1)).intValue());
        run.shoot(main);

        watch.addBloodPressure(now, 135, 88, 75);
        pullDown(home.swipeRefresh);
        run.waitUntil("new record", () -> bloodPressures(0) + bloodPressures(1) == 2 && "135".equals(text(home.tvStat11)), WAIT);
        run.waitUntil("rows on the server", () -> server.health.rows(PairedApp.userId, "WSBloodPressureBody").size() >= 2, WAIT);
        assertTrue(AppGlobals.pendingDeletes.contains("55006"));
        run.shoot(main);

        main.bottomNavigationBar.selectTab(2);
        run.idle(Duration.ofSeconds(1));
        RecyclerView rows = main.mineFrag.binding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && main.getString(R.string.clear_data).equals(text(title))) {
                rows.getChildAt(i).performClick();
            }
        }
        run.idle(Duration.ofMillis(500));
        run.shoot(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        run.waitUntil("restored", () -> bloodPressures(1) == 2 && bloodPressures(0) == 0 && KvStore.getBooleanValue("BloodPressureForm"), WAIT);
    }

    // C3: a newer firmware on the server is offered during the sync; taking it downloads the package.
    @Test
    public void syncOffersNewerFirmware() {
        JsonObject firmware = server.addFirmware(watch.sn.substring(0, 5), 10300, false);
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            launch();
            run.waitUntil("offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
            run.shoot(main);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
            run.waitUntil("download", () -> main.downloadPopup != null && main.downloadPopup.isShowing(), WAIT);
            run.shoot(main);
        } finally {
            server.files.firmware.remove(firmware);
        }
    }

    // Main screen: the tabs show Plan and Mine; a forced logout clears the session and opens sign-in.
    @Test
    public void tabsAndForcedLogout() {
        DbHelper.daoSession.getHrvDataEntityDao().insert(new HrvDataEntity(null, now - 900, now - 600, 65, "[800, 750]", "[0, 150]", PairedApp.userId, now - 900, 1));
        launch();
        // today's HRV grade shows on its card and its bar
        run.waitUntil("hrv", () -> "65".equals(text(home.tvStat14)), WAIT);
        run.shoot(main);
        main.bottomNavigationBar.selectTab(1);
        run.idle(Duration.ofMillis(500));
        assertTrue(main.planFrag.isVisible() && !main.homeFrag.isVisible());
        main.bottomNavigationBar.selectTab(2);
        run.idle(Duration.ofMillis(500));
        assertTrue(main.mineFrag.isVisible());
        run.shoot(main);
        EventBus.getDefault().post(new BaseModel());
        Intent next = shadowOf(run.app).getNextStartedActivity();
        assertEquals(AccountPassordLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("", PrefsUtils.get(run.app, "auth_token", ""));
        assertTrue(main.isFinishing() && !BleManager.getInstance().isConnected());
    }
}
