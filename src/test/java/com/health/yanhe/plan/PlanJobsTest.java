/*
 * Tests the Plan tab hosted in a bare FragmentActivity. setUp registers a new e-mail account on
 * the test server and stores its token and id, and plan() then adds PlanFrag to the host. Screens
 * the tab starts for a result are checked and shown by next, and back returns their results to the
 * host, because Robolectric does not deliver them itself. The schedules test checks the calendar
 * page against the server's records. The alarms test starts the app through WatchApp with a paired
 * simulated watch and checks the watch's alarm table. plan must run before next and back, because
 * it sets host.
 */
package com.health.yanhe.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pacewear.blecore.model.BluetoothLeDevice;
import com.pacewear.protocal.model.health.AlarmData;
import com.tencent.mmkv.MMKV;
import com.haibin.calendarview.WeekView;
import com.health.yanhe.App;
import com.health.yanhe.AppRunner;
import com.health.yanhe.calendar.schedule.add.AddAlarmClockActivity;
import com.health.yanhe.calendar.schedule.add.EditAlarmClockActivity;
import com.health.yanhe.calendar.schedule.add.RepeatActivity;
import com.health.yanhe.calendar.schedule.add.AddScheduleRemindActivity;
import com.health.yanhe.calendar.schedule.add.EditScheduleActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.PlanFrag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.alarm.ui2.AlarmListFragment;
import app.alarm.ui2.PlanFragment;
import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.device.parser.PaceDeviceProtocol;
import app.util.KvStore;
import ble.BleManager;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs E1–E6: the Plan tab's schedules (server stand-in) and watch alarms (simulated watch). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanJobsTest {
    /**
     * Upper bound for every wait in this class.
     */
    static final Duration WAIT = Duration.ofSeconds(20);
    /**
     * Static so that WatchApp.onCreate, which runs before any test instance exists, can read the
     * server's base URL.
     */
    static final ApiServer server = AppRunner.server();
    @Rule
    public TestName test = new TestName();
    AppRunner run;
    String email;
    int userId;
    /**
     * The activity holding PlanFrag. plan() sets it, and next and back read the results it
     * started.
     */
    FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        run = new AppRunner("plan-" + test.getMethodName());
        // Points the app's requests at the test server before the account is made.
        KvStore.put("debugUrl", server.base() + "/");
        email = "plan" + System.nanoTime() + "@example.com";
        // Sends the code, validates with the code the server recorded, then registers with a
        // password; the data object carries the token and id.
        post("yhe/user/email/code", "{\"email\":\"" + email + "\",\"type\":\"200\"}");
        post("yhe/user/email/code/valid", "{\"email\":\"" + email + "\",\"type\":\"200\",\"code\":\"" + server.lastCode(email) + "\"}");
        JsonObject user = post("yhe/user/email/register", "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").getAsJsonObject("data");
        PrefsUtils.put(run.app, "auth_token", user.get("token").getAsString());
        KvStore.put("auth_token", user.get("token").getAsString());
        // The id is kept as an int for binding the watch in alarms, and stored as strings under
        // the keys the app reads.
        userId = user.get("userId").getAsInt();
        PrefsUtils.put(run.app, "userId", "" + userId);
        KvStore.put("user_id", "" + userId);
    }

    static JsonObject post(String path, String json) throws Exception {
        return AppRunner.post(path, json, null);
    }

    /** The Plan tab, added as MainActivity adds it (MainActivity itself is not in the build yet). */
    PlanFrag plan() {
        // setup() takes the activity through resume, so commitNow can add the fragment into the
        // content frame at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlanFrag plan = new PlanFrag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();
        run.idle(Duration.ofMillis(300));
        return plan;
    }

    void click(View view) {
        view.performClick();
        run.idle(Duration.ofMillis(600));
    }

    /** A click the app's rapid-click guard (500 ms of wall time) lets through. */
    void tap(View view) throws InterruptedException {
        // The 550 ms real sleep is 50 ms over the guard's window before the click.
        Thread.sleep(550);
        click(view);
    }

    /** The activity the app started for a result, shown. */
    <A extends Activity> A next(Class<A> cls) {
        // peek leaves the intent queued, so back can still take it. The class check fails at once
        // if a different screen was started.
        Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return cls.cast(run.show(intent));
    }

    /** The started activity finishes; its result goes back to the host, as Android delivers it. */
    void back(Activity child) {
        // Waits for the child to finish, then takes the queued start-for-result intent, so the
        // host gets the result under the request it made.
        run.waitUntil("finish", child::isFinishing, WAIT);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        run.idle(Duration.ofMillis(300));
    }

    /** Turns the picker's wheels (year, month, day, hour, minute) and confirms. */
    void pick(int... values) {
        // Values go to the wheels in layout order, so pick(7, 30) sets only the first two. Calling
        // each wheel's change listener updates the dialog's state as a scroll would, and every
        // button labelled with the sure string is then clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = AppRunner.views(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), wheels.get(i).getValue(), values[i]);
        }
        for (Button b : AppRunner.views(dialog.getWindow().getDecorView(), Button.class)) {
            if (b.getText().toString().equals(run.app.getString(R.string.sure))) click(b);
        }
    }

    String rowTitle(PlanFragment page) {
        RecyclerView list = page.binding.scheduleList;
        // Measuring and laying out at 480x600 gives the list bound view holders. Position 0 must
        // exist, or the lookup returns null and this throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 600);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_schedule_title)).getText().toString();
    }

    // E1–E3: an empty title or a missing start is refused; a schedule added for a chosen day
    // shows on that day and on the server, is edited, then deleted.
    @Test
    public void schedules() {
        PlanFrag plan = plan();
        // Page 0 of the tab's fragments is the schedule calendar.
        PlanFragment page = (PlanFragment) plan.fragments.get(0);
        run.waitUntil("month loaded", () -> page.schedules != null, WAIT);
        run.shoot(host);
        // the user taps another day of the shown week
        LocalDate today = LocalDate.now();
        // getDayOfWeek runs from 1 for Monday to 7 for Sunday, so col runs from 0 for Sunday to 6
        // for Saturday. The next day is chosen, or the day before on Saturday, so it stays in the
        // shown week. On a Wednesday, col is 3, the day is Thursday and x is 4.5 sevenths of the
        // width.
        int col = today.getDayOfWeek().getValue() % 7;
        LocalDate day = today.plusDays(col == 6 ? -1 : 1);
        WeekView week = AppRunner.views(page.binding.calendarView, WeekView.class).get(0);
        float x = (col + (col == 6 ? -1 : 1) + 0.5f) * week.getWidth() / 7, y = week.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The selected day must match before adding, so the schedule is created for that day.
        run.waitUntil("day chosen", () -> page.binding.calendarView.getSelectedCalendar().day == day.getDayOfMonth(), WAIT);

        click(plan.fb1);
        click(plan.fbSchedule);
        AddScheduleRemindActivity add = next(AddScheduleRemindActivity.class);
        click(add.findViewById(R.id.tv_schedule_down));
        // With no title, saving is refused with a toast and nothing reaches the server.
        assertEquals(run.app.getString(R.string.schedule_tip_no_tilte), ShadowToast.getTextOfLatestToast());
        assertTrue(server.schedules(email).isEmpty());

        add.etRemindTitle.setText("Dentist");
        click(add.findViewById(R.id.tv_schedule_down));
        // A title without a start time is refused next.
        assertEquals(run.app.getString(R.string.select_schedule_start), ShadowToast.getTextOfLatestToast());
        assertTrue(server.schedules(email).isEmpty());
        click(add.findViewById(R.id.ll_select_starttime));
        // Sets the chosen day's year, month and date, and 10:30, on the start picker.
        pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 10, 30);
        run.shoot(add);
        click(add.findViewById(R.id.tv_schedule_down));
        back(add);
        run.waitUntil("schedule listed", () -> page.adapter.getItemCount() == 1, WAIT);
        assertEquals("Dentist", rowTitle(page));
        // The chosen day gets a scheme mark once it has a schedule.
        assertTrue(page.binding.calendarView.getSelectedCalendar().hasScheme());
        assertEquals("Dentist", server.schedules(email).get(0).get("title").getAsString());
        run.shoot(host);

        click(page.binding.scheduleList.findViewHolderForAdapterPosition(0).itemView);
        EditScheduleActivity edit = next(EditScheduleActivity.class);
        edit.etRemindTitle.setText("Dentist 11:00");
        click(edit.findViewById(R.id.tv_schedule_down));
        back(edit);
        // The edit is checked on the server first, then in the list.
        run.waitUntil("edited", () -> "Dentist 11:00".equals(server.schedules(email).get(0).get("title").getAsString()), WAIT);
        run.waitUntil("edit listed", () -> "Dentist 11:00".equals(rowTitle(page)), WAIT);

        click(page.binding.scheduleList.findViewHolderForAdapterPosition(0).itemView);
        edit = next(EditScheduleActivity.class);
        click(edit.btnDelete);
        back(edit);
        run.waitUntil("deleted", () -> page.adapter.getItemCount() == 0, WAIT);
        assertTrue(server.schedules(email).isEmpty());
        assertEquals(View.VISIBLE, page.binding.arrowIcon.getVisibility());
        run.shoot(host);
    }

    /** The app as it starts on a phone that paired the simulated watch. */
    public static class WatchApp extends App {
        /**
         * Set during app creation and read by the alarms test afterwards.
         */
        static SimulatedWatch watch;

        @Override
        public void onCreate() {
            // Initialises MMKV and the context provider before the KvStore writes and before
            // super.onCreate.
            MMKV.initialize(this);
            ContextProvider.context = this;
            KvStore.put("debugUrl", server.base() + "/");
            shadowOf(this).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.BLUETOOTH);
            // Bluetooth is enabled on the shadow adapter, and the shared BleManager is closed
            // before it is given that adapter.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            BleManager.getInstance().close();
            BleManager.getInstance().bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            watch = new SimulatedWatch("5500914", 10203, 80);
            // The watch's serial and address are saved as the paired device before the app's own
            // start runs.
            PrefsUtils.put(this, "deviceName", watch.sn);
            PrefsUtils.put(this, "watchDevice_address", watch.address);
            BleManager.saveDevice(this, new BluetoothLeDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.address)));
            BleManager.getInstance().context = null;
            super.onCreate();
        }
    }

    /** The app's write of one alarm, flag 1, as AddAlarmClockActivity sends it. */
    static void writeAlarm(long id, int hour) {
        // Writes one alarm straight through the app's protocol object as a one-element batch,
        // bypassing the add screen.
        AlarmData a = new AlarmData();
        a.id = id;
        a.open = 1;
        a.hour = hour;
        a.flag = 1;
        ArrayList<AlarmData> list = new ArrayList<>();
        list.add(a);
        ((PaceDeviceProtocol) BleManager.getInstance().protocol).writeAlarmBatch(list, 0, null);
    }

    // E4–E6: an alarm added shows in the list and on the watch, is switched off, edited and
    // deleted; with ten alarms on the watch an eleventh is refused.
    @Test
    @Config(application = WatchApp.class)
    public void alarms() throws InterruptedException {
        SimulatedWatch watch = WatchApp.watch;
        // The watch is bound to the signed-in user's id before it is installed.
        watch.setBoundUserId(userId);
        watch.install();
        // Both the manager and the watch must report a connection before the tab is built.
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && watch.isConnected(), WAIT);
        PlanFrag plan = plan();
        // Tab 1 is the alarm page, and page 1 of the fragments is its list.
        plan.planTab.getTabAt(1).select();
        AlarmListFragment alarms = (AlarmListFragment) plan.fragments.get(1);
        run.waitUntil("alarms read", () -> alarms.alarmList != null, WAIT);

        click(plan.fb1);
        click(plan.fbAlarm);
        AddAlarmClockActivity add = next(AddAlarmClockActivity.class);
        click(add.findViewById(R.id.rl_alarm_settime));
        // Only the hour and minute wheels are set, to 7:30.
        pick(7, 30);
        click(add.tvAlarmTitle);
        // The meeting option is the title the watch stores as 3, as the assertion below checks.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_meeting));
        click(add.findViewById(R.id.rl_alarm_repeat));
        // The repeat screen is shown from the add screen's queued intent, and its result is handed
        // back to add.
        Intent repeatIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        RepeatActivity repeat = (RepeatActivity) run.show(repeatIntent);
        // Rows 0 and 4 are ticked. The watch's days array then has 1 at indexes 0 and 4, and the
        // edit screen later passes them as [1, 5].
        for (int row : new int[]{0, 4}) {
            repeat.scheduleList.measure(0, 0);
            repeat.scheduleList.layout(0, 0, 480, 800);
            click(repeat.scheduleList.findViewHolderForAdapterPosition(row).itemView);
        }
        click(repeat.findViewById(R.id.tv_select_repeat_down));
        shadowOf(add).receiveResult(repeatIntent, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        // the repeat screen opened again and left without a choice keeps the days chosen
        click(add.findViewById(R.id.rl_alarm_repeat));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        run.shoot(add);
        // tap waits out the click guard, because the previous click was under the guard's window
        // ago.
        tap(add.findViewById(R.id.tv_schedule_down));
        back(add);
        run.waitUntil("alarm listed", () -> alarms.alarmAdapter != null && alarms.alarmAdapter.getItemCount() == 1, WAIT);
        SimulatedWatch.Alarm a = watch.alarms().get(0);
        assertEquals("7:30 3 1", a.hour + ":" + a.min + " " + a.title + " " + a.open);
        assertEquals("[1, 0, 0, 0, 1, 0, 0]", java.util.Arrays.toString(a.days));
        run.shoot(host);

        RecyclerView list = alarms.alarmRecyclerView;
        // Layout gives row 0 a view holder whose switch can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 600);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_open));
        // The switch must reach the watch as open 0.
        run.waitUntil("switched off", () -> watch.alarms().get(0).open == 0, WAIT);

        tap(list.findViewHolderForAdapterPosition(0).itemView);
        EditAlarmClockActivity edit = next(EditAlarmClockActivity.class);
        // the repeat screen left without a choice opens again with the alarm's days
        click(edit.findViewById(R.id.rl_alarm_repeat));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(edit.findViewById(R.id.rl_alarm_repeat));
        // The extra holds the days one higher than the rows ticked, so rows 0 and 4 come back as
        // [1, 5].
        assertEquals("[1, 5]", String.valueOf(shadowOf(edit).getNextStartedActivityForResult().intent.getIntegerArrayListExtra("repeat")));
        click(edit.findViewById(R.id.rl_alarm_settime));
        pick(8, 15);
        tap(edit.findViewById(R.id.tv_schedule_down));
        back(edit);
        run.waitUntil("edited", () -> watch.alarms().get(0).hour == 8 && watch.alarms().get(0).min == 15, WAIT);

        // Laid out again, since the list changed after the edit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 600);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        edit = next(EditAlarmClockActivity.class);
        tap(edit.btnDelete);
        back(edit);
        run.waitUntil("deleted", () -> watch.alarms().isEmpty() && alarms.alarmList.isEmpty(), WAIT);

        // Ten alarms with ids 1 to 10 are written one at a time, each waited for so the count
        // rises by exactly one per write; n copies i for the lambda.
        for (int i = 1; i <= 10; i++) {
            int n = i;
            writeAlarm(i, 6);
            run.waitUntil("alarm " + i, () -> watch.alarms().size() == n, WAIT);
        }
        // The list is reloaded because the writes bypassed it.
        alarms.refreshAlarms();
        run.waitUntil("ten listed", () -> alarms.alarmList.size() == 10, WAIT);
        // With ten alarms, fbAlarm shows the limit toast and starts nothing.
        click(plan.fbAlarm);
        assertEquals(run.app.getString(R.string.alarm_clock_limit_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).peekNextStartedActivityForResult());
        run.shoot(host);
        // the list's watch listener goes with its view
        host.getSupportFragmentManager().beginTransaction().remove(plan).commitNow();
        // Removing the fragment must take its connection listener out of BleManager's listeners.
        assertFalse(BleManager.getInstance().listeners.contains(alarms.connectionListener));
    }
}
