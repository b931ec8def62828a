package com.health.yanhe.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.AppRunner;
import com.health.yanhe.BaseCalendarActivity;
import com.health.yanhe.background.BackgroundJobsTest.PairedApp;
import com.health.yanhe.doctor.R;
import com.health.yanhe.bloodoxygen.BOActivity;
import com.health.yanhe.bloodpressure.activity.BpSelectStandardActivity;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HrvDataEntity;
import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.SleepDayData;
import com.health.yanhe.heartrate.HRSingleActivity;
import com.health.yanhe.hrv.HrvActivity;
import com.health.yanhe.sleep.SleepActivity;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.heat.HeatActivity;
import com.health.yanhe.sport.SportActivity;
import com.health.yanhe.sport.SportDetailActivity;
import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.goal.GoalSettingActivity;
import com.health.yanhe.step.StepActivity;
import com.health.yanhe.base.activity.BaseActivity;
import com.health.yanhe.views.DetailContentSingleView;
import com.health.yanhe.views.RulerView;

import org.joda.time.DateTime;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.List;

import app.bus.DbHelper;
import com.health.yanhenew.databinding.BpActivitySelectStandardBinding;
import com.health.yanhenew.databinding.BpActivityStandardBinding;
import app.databinding.DataDayBindingBase;
import app.databinding.DataDayDetailBinding;
import app.databinding.DetailDayBaseBinding;
import app.databinding.DetailDayBinding3;
import app.databinding.DetailPieBinding;
import app.databinding.HrvActivityBinding;
import app.databinding.ListHeaderBinding;
import com.health.yanhenew.databinding.WeightHistoryActivityLayoutBinding;
import app.util.DataSyncUtils;
import app.util.DeviceDataViewModel;
import app.util.MiscUtils;
import ble.BleManager;
import stub.server.Accounts;
import stub.server.ApiServer;
import stub.watch.SimulatedWatch;

/** Jobs D1–D12: the health detail screens over records in the database, the watch and the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// laid out at the size the screens are shot at, so that places measured at run time show
@Config(application = PairedApp.class, qualifiers = "w480dp-h854dp")
public class HealthScreensTest {
    /**
     * Sixty seconds bounds every wait in this class.
     */
    static final Duration WAIT = Duration.ofSeconds(60);
    static final ApiServer server = AppRunner.server();
    @Rule
    public final TestName name = new TestName();
    /**
     * The local start of today; every seeded timestamp is an offset from it, turned into seconds
     * by sec().
     */
    final DateTime today = new DateTime().withTimeAtStartOfDay();
    AppRunner run;
    long user;

    @Before
    public void setUp() throws Exception {
        run = new AppRunner("health-" + name.getMethodName());
        user = PairedApp.userId;
        // The filter value is the user id as a string, the same id every seeded record carries.
        DbHelper.getInstance().setFilterValue("" + user);
        // The field is static, so without this reset a click time from an earlier test in the same
        // JVM would carry over into this one.
        MiscUtils.lastClickTime = 0;
        // The route calls below pass no context, so the router's static context is set by
        // reflection to this run's app; each test has a new application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", run.app);
        // The profile the app loads after signing in (weight, height, BP standard, units).
        DeviceDataViewModel.getInstance().currentUser.setValue(null);
        DataSyncUtils.syncUserInfo();
        run.waitUntil("profile", () -> DeviceDataViewModel.getInstance().currentUser.getValue() != null, WAIT);
    }

    @After
    public void tearDown() {
        // Every activity the run showed is taken down, so none stays alive into the next test.
        run.shown.forEach(c -> c.pause().stop().destroy());
    }

    static long sec(DateTime t) {
        // Turns milliseconds into the whole seconds the records use; today at 09:00 gives today's
        // start in seconds plus 32400.
        return t.getMillis() / 1000;
    }

    /** Shows page i of a day/week/month screen, shoots it and returns the page's view. */
    View page(BaseCalendarActivity a, int i) {
        a.tabLayout.getTabAt(i).select();
        // One second lets the selected tab's fragment load its data and lay out before it is shot
        // and read.
        run.idle(Duration.ofSeconds(1));
        run.shoot(a);
        return a.fragments.get(i).getView();
    }

    /** Shows the day before by the page's left arrow and shoots the screen. */
    void dayBefore(View page, Activity a) {
        page.findViewById(R.id.icon_calendar_chooes_left).performClick();
        run.idle(Duration.ofSeconds(1));
        run.shoot(a);
    }

    /** The value of the page's first detail card. */
    static String value(View page) {
        // Reads the first DetailContentSingleView that AppRunner.views finds under the page, or
        // fails if there is none.
        return find(page, DetailContentSingleView.class).binding.tvTitle.getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T> T binding(Activity a) {
        return (T) ((BaseActivity<?>) a).getViewBinding();
    }

    /** Picks a number on the picker dialog now shown and confirms it. */
    void pick(int value) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker p = find(d.getWindow().getDecorView(), NumberPicker.class);
        // setValueInternal with notify set to true fires the picker's change listener as a user
        // scroll would; setValue alone does not notify.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, p, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        // Shoots the last activity shown, with the picker dialog over it.
        run.shoot(run.shown.get(run.shown.size() - 1).get());
        // The confirm button is the last button of the picker card.
        List<android.widget.Button> buttons = AppRunner.views(d.getWindow().getDecorView(), android.widget.Button.class);
        buttons.get(buttons.size() - 1).performClick();
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Returns null when the view tree holds no view of the type.
        return AppRunner.views(v, type).stream().findFirst().orElse(null);
    }

    Accounts.Account account() {
        // Throws if the server has no account with PairedApp's user id.
        return server.accounts().stream().filter(a -> a.userId == user).findFirst().get();
    }

    // D1, D12: steps by day, week and month, the arrow to the day before; a new goal on the day page
    // and on the goal screen reaches the watch.
    @Test
    public void stepsAndGoal() {
        SimulatedWatch watch = PairedApp.watch.install();
        // The goal steps below need the watch connected, since they check the goal the watch
        // received.
        run.waitUntil("connected", () -> BleManager.getInstance().isConnected() && watch.isConnected(), WAIT);
        // Today's step total is 5000 against a goal of 8000; the hourly history has 2000 at 08:00
        // and 5000 at 10:00 today, and 3000 yesterday at 09:00.
        DbHelper.daoSession.getSingleStepDao().insert(new SingleStep(null, 5000, 8000, sec(today.plusHours(10)), 1, user, 0, 0));
        DbHelper.daoSession.getSingleStepDao().insert(new SingleStep(null, 5000, 8000, sec(today), 1, user, 1, 0));
        DbHelper.daoSession.getStepHistoryDao().insert(new StepHistory(null, 2000, 8000, sec(today.plusHours(8)), 0, user, 0));
        DbHelper.daoSession.getStepHistoryDao().insert(new StepHistory(null, 5000, 8000, sec(today.plusHours(10)), 0, user, 0));
        DbHelper.daoSession.getStepHistoryDao().insert(new StepHistory(null, 3000, 8000, sec(today.minusDays(1).plusHours(9)), 0, user, 0));
        StepActivity a = (StepActivity) run.show(new Intent(run.app, StepActivity.class)
                .putExtra("today_step_key", 5000).putExtra("today_target_step_key", 8000));
        View day = page(a, 0);
        assertEquals("5000", value(day));
        // The empty view is gone because today has records.
        assertEquals(View.GONE, ((DataDayBindingBase) DataBindingUtil.getBinding(day)).heatEmptyBinding.emptyView.getVisibility());
        assertEquals("5000", value(page(a, 1)));
        assertEquals("5000", value(page(a, 2)));
        day = page(a, 0);
        // Moving to the day before turns the same page's first card into yesterday's 3000.
        dayBefore(day, a);
        assertEquals("3000", value(day));
        // Returning to today first makes the goal icon edit today's goal.
        day.findViewById(R.id.icon_calendar_chooes_right).performClick();
        run.idle(Duration.ofSeconds(1));
        find(day, DetailContentSingleView.class).binding.ivIcon.performClick();
        run.idle(Duration.ofSeconds(1));
        // The picker counts in thousands: 9 becomes a goal of 9000 on the watch and on the card.
        pick(9);
        run.waitUntil("goal on the watch", () -> watch.stepGoal() == 9000, WAIT);
        View page = day;
        run.waitUntil("goal shown", () -> find(page, DetailContentSingleView.class).binding.tvTargetValue.getText().toString().equals("9000"), WAIT);

        Activity goal = run.show(new Intent(run.app, GoalSettingActivity.class));
        // The first RelativeLayout in the goal screen opens the same picker; 12 becomes 12000.
        find(goal.findViewById(android.R.id.content), RelativeLayout.class).performClick();
        run.idle(Duration.ofSeconds(1));
        pick(12);
        run.waitUntil("goal on the watch", () -> watch.stepGoal() == 12000, WAIT);
        run.shoot(goal);
    }

    // D5, D6: heart rate by its route and blood oxygen by day; the day before is empty.
    @Test
    public void heartRateAndOxygen() {
        DbHelper.daoSession.getHartRateSingleDataDao().insert(new HartRateSingleData(null, 72, user, sec(today.plusHours(9)), 0, 0));
        DbHelper.daoSession.getBloodOxygenBeanDao().insert(new BloodOxygenBean(null, 97, sec(today.plusHours(9)), user, 0, 0));
        // isSeries false opens the single-reading heart rate screen, and run.next() returns the
        // activity the route opened.
        ARouter.getInstance().build("/Health/heart").withBoolean("isSeries", false).navigation();
        BaseCalendarActivity heart = (BaseCalendarActivity) run.next();
        DetailDayBaseBinding single = DataBindingUtil.getBinding(page(heart, 0));
        assertEquals("72", single.rateText.getText().toString());
        // the reading's dot stands in the chart at 09:00
        View dot = ((HRSingleActivity) heart.fragments.get(0)).pointViews.values().iterator().next();
        View chart = single.chartView.getBinding().recyclerView;
        // The dot's centre must sit 9/24 of the chart's width from its left; with a width of 480
        // that is left + 180, within 2 px.
        assertEquals(chart.getLeft() + chart.getWidth() * 9 / 24f, dot.getLeft() + dot.getWidth() / 2f, 2);
        // The dot must also lie inside the chart vertically.
        assertTrue(dot.getTop() > chart.getTop() && dot.getBottom() < chart.getBottom());
        page(heart, 1);
        BaseCalendarActivity bo = (BaseCalendarActivity) run.show(new Intent(run.app, BOActivity.class));
        View day = page(bo, 0);
        DataDayDetailBinding b = DataBindingUtil.getBinding(day);
        // the chart selects the hour that holds the reading and shows its range
        assertEquals("09:00-10:00", b.includedTitle.timeText.getText().toString());
        assertEquals(View.GONE, b.includedContent.emptyView.getVisibility());
        // Yesterday has no oxygen record, so the same binding now shows its empty view.
        dayBefore(day, bo);
        assertEquals(View.VISIBLE, b.includedContent.emptyView.getVisibility());
        page(bo, 1);
        page(bo, 2);
    }

    // D2, D4: calories by day, week and month; the day's workouts, one opened in its detail.
    @Test
    public void caloriesAndWorkouts() {
        // The calorie record's total is 350, the value the day page shows.
        DbHelper.daoSession.getSingleHeatDataDao().insert(new SingleHeatData(null, sec(today.plusHours(9)), 100, 50, 200, 350, 1, user, 0, 0));
        // One workout at 07:00 with 3000 steps and 150 calories, the figures the day list header
        // shows.
        DbHelper.daoSession.getTodaySportDao().insert(new TodaySport(null, 1, 3000, 2530, 150, 1800, 0, 120, 150, sec(today.plusHours(7)), user, 0, 0));
        BaseCalendarActivity heat = (BaseCalendarActivity) run.show(new Intent(run.app, HeatActivity.class));
        assertEquals("350", value(page(heat, 0)));
        page(heat, 1);
        page(heat, 2);
        BaseCalendarActivity sport = (BaseCalendarActivity) run.show(new Intent(run.app, SportActivity.class));
        ListHeaderBinding day = DataBindingUtil.getBinding(page(sport, 0));
        assertEquals("3000", day.tvSteps.getText().toString());
        assertEquals("150", day.tvHeat.getText().toString());
        // The first row of the day's workout list opens the workout detail.
        day.listView.getChildAt(0).performClick();
        assertEquals(SportDetailActivity.class, run.next().getClass());
        page(sport, 1);
        page(sport, 2);
    }

    // D7, D8, D9: blood pressure by day, the guide, the standard chosen and saved on the server.
    @Test
    public void bloodPressureAndStandard() {
        DbHelper.daoSession.getBloodPressureDao().insert(new BloodPressure(null, 128, 82, 70, user, 0, 0, sec(today.plusHours(9))));
        run.show(new Intent(run.app, com.health.yanhe.bloodpressure.BPActivity.class));
        // BPActivity is the first activity this run showed, so it is at index 0.
        BaseCalendarActivity a = (BaseCalendarActivity) run.shown.get(0).get();
        DetailDayBinding3 day = DataBindingUtil.getBinding(page(a, 0));
        assertEquals("128", day.titleView.getText().toString());
        assertEquals("82", day.subtitleView.getText().toString());
        page(a, 1);
        page(a, 2);
        ARouter.getInstance().build("/Health/guide").navigation();
        run.next();
        ARouter.getInstance().build("/Health/standard").navigation();
        Activity standard = run.next();
        ((BpActivityStandardBinding) binding(standard)).backImage.performClick();
        Activity select = run.follow(1, Duration.ofSeconds(1));
        RecyclerView list = ((BpActivitySelectStandardBinding) binding(select)).recyclerView;
        // Picks whichever standard the server does not hold, so saving always changes the stored
        // value; the index is used both as the row and as the expected standard id.
        int other = account().bpType == 1 ? 0 : 1;
        list.getChildAt(other).performClick();
        run.waitUntil("chosen", () -> ((BpSelectStandardActivity) select).getController().getCurrentStandard().getId() == other, WAIT);
        // The top bar's right text saves the choice, and the server's bpType then matches it.
        select.findViewById(R.id.topbar_right_text_id).performClick();
        run.waitUntil("standard saved", () -> account().bpType == other, WAIT);
        run.shoot(select);
    }

    // D11: a weight added appears in the history and on the server; one deleted goes from both.
    @Test
    public void weightAddAndDelete() {
        ARouter.getInstance().build("/weight/home").navigation();
        com.health.yanhe.weight.WeightActivity w = (com.health.yanhe.weight.WeightActivity) run.next();
        // A slow main thread: the reload that each new profile starts reads the rows before the code after it runs.
        DeviceDataViewModel.getInstance().currentUser.observeForever(user -> LockSupport.parkNanos(300_000_000L));
        float[] weights = {71.4f, 66.8f};
        for (int n = 1; n <= 2; n++) {
            // Tab 0 opens the ruler sheet for a new weight.
            w.getViewBinding().bottomNav.selectTab(0);
            run.idle(Duration.ofSeconds(1));
            run.shoot(w);
            // Reset before each save so the confirm click is not treated as following too close on
            // the one before.
            MiscUtils.lastClickTime = 0;
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((RulerView) sheet.findViewById(R.id.rulerView_weight)).setFirstScale(weights[n - 1]);
            // A width above zero shows the sheet has been laid out before its button is clicked.
            assertTrue(sheet.findViewById(R.id.btn_sure).getWidth() > 0);
            sheet.findViewById(R.id.btn_sure).performClick();
            // Copied into an effectively final local so the lambda can use it.
            int count = n;
            run.waitUntil("weight saved", () -> server.weights(account().email).size() == count && !sheet.isShowing(), WAIT);
            // Saves are stamped in whole seconds of the real clock; a user's next save comes in a later one.
            long stamp = System.currentTimeMillis() / 1000;
            run.waitUntil("a later second", () -> System.currentTimeMillis() / 1000 > stamp, WAIT);
        }
        // The second weight stays on screen once the list reloaded after its save has landed.
        run.idle(Duration.ofSeconds(1));
        run.shoot(w);
        // After both saves the screen shows the later weight, 66.8.
        assertEquals("66.8", w.getViewBinding().tvWeightValue.getText().toString());
        // Without a height the BMI line opens the height picker; the height confirmed is saved.
        w.getViewBinding().tvBmiLevel.performClick();
        run.idle(Duration.ofSeconds(1));
        MiscUtils.lastClickTime = 0;
        // Confirming the height picker without moving it saves "170.0" as the account's height.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        run.waitUntil("height saved", () -> "170.0".equals(account().nheight), WAIT);
        run.idle(Duration.ofSeconds(1));
        run.shoot(w);
        // The Underweight/Normal figure stands at its boundary, a quarter along the bar.
        TextView underweight = w.getViewBinding().tvThresholdUnderweight;
        // With a bar 400 px wide the figure's centre must be at 100, within 1 px.
        assertEquals(w.getViewBinding().bmiBar.getWidth() / 4f, underweight.getLeft() + underweight.getWidth() / 2f, 1f);
        w.getViewBinding().bottomNav.selectTab(1);
        // The history tab opens the weight history, which run.follow picks up.
        Activity history = run.follow(1, Duration.ofSeconds(1));
        RecyclerView list = ((WeightHistoryActivityLayoutBinding) binding(history)).recyclerView;
        run.waitUntil("history", () -> list.getChildCount() == 2, WAIT);
        run.shoot(history);
        ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.ll_delete)).getChildAt(0).performClick();
        run.idle(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Deletion is finished only when both the server and the list hold one weight.
        run.waitUntil("deleted", () -> server.weights(account().email).size() == 1 && list.getChildCount() == 1, WAIT);
        run.shoot(history);
    }

    // D3, D10: last night's sleep stages on the day page, today's HRV; the day before is empty.
    @Test
    public void sleepAndHrv() {
        // The night runs from 23:00 yesterday to 07:00 today.
        DateTime night = today.minusHours(1), end = today.plusHours(7);
        int[][] stages = {{0, 120, 0}, {1, 300, 2}, {2, 60, 7}}; // type, minutes, hours after 23:00
        for (int[] s : stages)
            DbHelper.daoSession.getSleepDataBeanDao().insert(new SleepDataBean(null, sec(night.plusHours(s[2])), sec(night), sec(end), s[1], 80, s[0], user, 0));
        // The day summary gives deep 120, light 300, wake 60 and total 420 minutes, and the title
        // shows 7 h, which is 420 minutes and so leaves out the 60 minutes awake.
        DbHelper.daoSession.getSleepDayDataDao().insert(new SleepDayData(null, sec(today.minusDays(1)), 120, 300, 60, 420, 80, 0, 0, user, 1));
        // One HRV reading of 65 from 09:00 to 09:05, which the screen shows as the range
        // "09:00-09:05".
        DbHelper.daoSession.getHrvDataEntityDao().insert(new HrvDataEntity(null, sec(today.plusHours(9)), sec(today.plusHours(9).plusMinutes(5)), 65, "[800, 750, 1000]", "[0, 150, 300]", user, sec(today.plusHours(9)), 1));
        BaseCalendarActivity sleep = (BaseCalendarActivity) run.show(new Intent(run.app, SleepActivity.class));
        View day = page(sleep, 0);
        DetailPieBinding b = DataBindingUtil.getBinding(day);
        assertEquals("7 h", b.titleView.getText().toString());
        assertEquals("2 h", b.detailList.getBinding().deepSleepValue.getText().toString());
        assertEquals("5 h", b.detailList.getBinding().lightSleepValue.getText().toString());
        assertEquals("1 h", b.detailList.getBinding().wakeValue.getText().toString());
        assertEquals("23:00-07:00", b.chartBinding.monthView.getText().toString());
        dayBefore(day, sleep);
        assertEquals("--", b.titleView.getText().toString());
        // With no night on the day before, the title shows "--" and the time range is hidden.
        assertEquals(View.INVISIBLE, b.chartBinding.monthView.getVisibility());
        page(sleep, 1);
        page(sleep, 2);
        HrvActivity hrv = (HrvActivity) run.show(new Intent(run.app, HrvActivity.class));
        HrvActivityBinding h = hrv.binding;
        run.idle(Duration.ofSeconds(1));
        run.shoot(hrv);
        assertEquals("60", h.tvValue.getText().toString());
        assertEquals("65", h.tvUnit.getText().toString());
        assertEquals("09:00-09:05", h.commTimeLayout.tvTime.getText().toString());
        dayBefore(h.getRoot(), hrv);
        // On the empty day before, the group is shown and the value reads "--".
        assertEquals(View.VISIBLE, h.group.getVisibility());
        assertEquals("--", h.tvUnit.getText().toString());
    }
}
