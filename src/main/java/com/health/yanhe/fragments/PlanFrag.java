/*
 * Hosts two pages, schedules and alarms, in a ViewPager that cannot be swiped, with a tab bar to
 * switch between them and a floating button that expands into add-alarm and add-schedule buttons.
 * onCreateView fills the page and title lists before handing this fragment to the pager adapter,
 * registers with EventBus and binds views; onDestroyView and onDestroy undo both. Clicks on the
 * add buttons find the child page fragments by their pager tags and start the add screens from
 * them, so results return to those pages. A FamilyMember event sends the pager to the alarm page.
 */
package com.health.yanhe.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.calendar.schedule.add.AddAlarmClockActivity;
import com.health.yanhe.calendar.schedule.add.AddScheduleRemindActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;
import com.pacewear.protocal.model.health.AlarmData;

import ble.BleManager;
import app.alarm.ui2.AlarmListFragment;
import app.alarm.ui2.PlanFragment;
import app.event.FamilyMember;
import app.mine.home.PlanPagerAdapter;
import app.health.main.home.PlanTabListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件 日程主界面
 */
public class PlanFrag extends Fragment {

    @BindView(R.id.plan_vp)
    public NoScrollViewPager planVp;
    @BindView(R.id.plan_tab)
    public TabLayout planTab;
    @BindView(R.id.fb_1)
    public FloatingActionButton fb1;
    @BindView(R.id.fb_alarm)
    public FloatingActionButton fbAlarm;
    @BindView(R.id.fb_schedule)
    public FloatingActionButton fbSchedule;
    @BindView(R.id.cl_content)
    public ConstraintLayout clContent;
    public Unbinder unbinder;

    /**
     * Page fragments and tab titles, refilled in onCreateView; index 0 is schedules and index 1 is
     * alarms.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public ArrayList<String> titles = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * Holds the BleManager singleton; onViewClicked asks it whether the watch is connected before
     * adding an alarm.
     */
    public final BleManager eventBus = BleManager.getInstance();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plan, container, false);
        //注册事件收发器
        EventBus.getDefault().register(this);

        unbinder = ButterKnife.bind(this, rootView);

        // Top padding equal to the status bar height keeps the content below the status bar.
        clContent.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        // Both lists are cleared before refilling because the fields outlive the view; recreating
        // the view would otherwise add duplicate pages and titles.
        titles.clear();
        titles.add(getResources().getString(R.string.schedule));
        titles.add(getResources().getString(R.string.alarm));

        //预加载并禁用滑动
        planVp.setOffscreenPageLimit(2);
        // Pages change only through the tabs and code; with an offscreen limit of 2 both pages
        // stay created, which the tag lookups in onViewClicked rely on.
        planVp.setNoScroll(true);
        fragmentManager = getChildFragmentManager();
        Fragment scheduleFragment = new PlanFragment();
        // Both pages start with empty argument bundles.
        Bundle b1 = new Bundle();
        scheduleFragment.setArguments(b1);
        Fragment alarmClockFragment = new AlarmListFragment();
        Bundle b2 = new Bundle();
        alarmClockFragment.setArguments(b2);
        fragments.clear();
        fragments.add(scheduleFragment);
        fragments.add(alarmClockFragment);
        //初始化子界面
        planVp.setAdapter(new PlanPagerAdapter(this, fragmentManager));
        //绑定子界面
        planTab.setupWithViewPager(planVp);

        //初始化标题
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        // Only the first tab gets the custom text view, and getTabAt(0) works only because
        // setupWithViewPager has already created the tabs; the alarm tab keeps its default view.
        tabView.setText(getResources().getString(R.string.schedule));
        planTab.getTabAt(0).setCustomView(tabView);

        //标签选择事件
        planTab.addOnTabSelectedListener(new PlanTabListener(this));


        return rootView;
    }
    /**
     * Runs on the main thread for each FamilyMember event and moves to the alarm page; the null
     * check skips it once views are unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FamilyMember event) {
        if (planVp != null)
            planVp.setCurrentItem(1);
    }

    @Override
    public void onDestroyView() {
        // Nulling unbinder after unbinding stops onDestroy from unbinding a second time, which
        // would throw because the binding refuses to be cleared twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        //注销事件收发器
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unbinds only if onDestroyView did not; the registration check likewise avoids a second
        // unregister.
        if (unbinder != null) unbinder.unbind();
        //注销事件收发器
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 点击事件
     */
    @SuppressLint("RestrictedApi")
    @OnClick({R.id.fb_1, R.id.fb_alarm, R.id.fb_schedule})
    public void onViewClicked(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fb_1: {
                // Toggle: when both small buttons show, they are hidden and the main button's
                // rotation is reset; otherwise they are shown and the main button is rotated 45
                // degrees.
                if (fbAlarm.getVisibility() == View.VISIBLE && fbSchedule.getVisibility() == View.VISIBLE) {
                    fb1.setRotation(0);
                    fbAlarm.setVisibility(View.GONE);
                    fbSchedule.setVisibility(View.GONE);
                } else {
                    fb1.setRotation(45);
                    fbAlarm.setVisibility(View.VISIBLE);
                    fbSchedule.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.fb_alarm: {
                //判断在连接状态，未连接提示用户症状未连接
                if (eventBus.isConnected()) {
                    // Looks up the alarm page (index 1) by its pager fragment tag; the type extra
                    // tells the add screen to create a new alarm.
                    AlarmListFragment fragment = (AlarmListFragment) fragmentManager.findFragmentByTag("android:switcher:2131362617:1");
                    intent.putExtra("type", "add");
                    if (!BleManager.Holder.INSTANCE.isConnected()) {
                        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    ArrayList<AlarmData> alarmList = fragment.alarmList;
                    //闹钟列表未加载时先请求
                    if (alarmList == null) {
                        fragment.refreshAlarms();
                        break;
                    }
                    //闹钟数量上限
                    if (alarmList.size() >= 10) {
                        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.alarm_clock_limit_tip), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    intent.setClass(fragment.getContext(), AddAlarmClockActivity.class);
                    // Starting from the page fragment routes the result with request code 4113 to
                    // its onActivityResult; the event posted next switches this pager to the alarm
                    // page.
                    fragment.startActivityForResult(intent, 4113);
                    EventBus.getDefault().post(new FamilyMember());

                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.fb_schedule: {
                // Schedule page (index 0) found by its pager tag; its selectedTime is passed so
                // the add screen receives the selected date, and request code 4101 returns the
                // result to that page.
                PlanFragment fragment = (PlanFragment) fragmentManager.findFragmentByTag("android:switcher:2131362617:0");
                intent.putExtra("addSchType", "add");
                intent.putExtra("schedule_select_date_key", fragment.selectedTime);
                intent.setClass(fragment.getContext(), AddScheduleRemindActivity.class);
                fragment.startActivityForResult(intent, 4101);
                planVp.setCurrentItem(0);
                break;
            }
        }
    }
}
