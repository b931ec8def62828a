package com.health.yanhe.bloodpressure;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BadgeTextView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseCalendarActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodPressure;
import com.health.yanhe.fragments.DataBean.BloodPressureDao;
import com.health.yanhe.views.NoScrollViewPager;

import bloodpressure.month.BloodPressureDayFragment;
import bloodpressure.month.BpGuideTabListener;
import bloodpressure.month.BpMonthFragment;
import bloodpressure.month.BpPagerAdapter;
import bloodpressure.month.BpWeekFragment;
import app.bus.DbHelper;
import app.health.core.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;

/**
 * Blood pressure screen. Day, week and month fragments sit in a pager that cannot be swiped and is
 * switched by tabs, with a calendar picker and a guide item in the bottom bar.
 */
public class BPActivity extends BaseCalendarActivity {
    @BindView(R.id.iv_bp_back)
    public ImageView ivBpBack;
    @BindView(R.id.iv_bp_more)
    public ImageView ivBpMore;
    @BindView(R.id.bp_tab)
    public TabLayout bpTab;
    @BindView(R.id.bp_vp)
    public NoScrollViewPager bpVp;
    @BindView(R.id.bottom_nav)
    public BottomNavigationBar bottomNav;
    public ArrayList<String> tabTitles = new ArrayList<>();


    /**
     * Adds the only bottom-bar item, the guide. A badge is attached only while the "key_bp_guide"
     * setting is false.
     */
    private void setGuide() {
        g.d.a.c guideItem = new g.d.a.c(R.drawable.icon_guide, getString(R.string.bp_guide));
        guideItem.f = R.color.black;
        guideItem.h = R.color.black;
        guideItem.g = R.color.black;
        guideItem.i = R.color.black;
        guideItem.a(R.drawable.icon_guide);
        // badge on the guide tab while the guide flag is not set
        if (!AppSettings.getBooleanValue("key_bp_guide")) {
            g.d.a.d_2 badge = new g.d.a.d_2();
            badge.f = 0;
            if (badge.a()) {
                badge.c.get().invalidate();
            }
            badge.g = R.color.bp_guide_red;
            badge.b();
            // The badge is an 8 x 8 dp square. Both sides are converted to pixels for the current
            // screen density.
            int badgeWidth = AutoSizeUtils.dp2px(this, 8.0F);
            int badgeHeight = AutoSizeUtils.dp2px(this, 8.0F);
            badge.i = badgeWidth;
            badge.j = badgeHeight;
            if (badge.a()) {
                BadgeTextView view = badge.c.get();
                int j = badge.j;
                int i = badge.i;
                view.b = true;
                view.c = j;
                view.d = i;
                view.requestLayout();
            }
            // The same gravity value is kept on the badge and copied into the badge view's
            // FrameLayout params below.
            badge.a_4 = 8388661;
            if (badge.a()) {
                TextView view = badge.c.get();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = 8388661;
                view.setLayoutParams(layoutParams);
            }
            badge.b = true;
            guideItem.j = badge;
        }
        bottomNav.f.add(guideItem);
        bottomNav.l = -1;
        bottomNav.b();
    }


    /**
     * Recomputes the month range and adds one calendar scheme per stored reading in it. Existing
     * schemeDates entries are not cleared here, and an empty result adds nothing.
     */
    @Override
    public void onMonthChanged() {
        updateTimeRange();
        List<BloodPressure> userBloodPressures = (List<BloodPressure>) DbHelper.queryRangeDesc(BloodPressure.class, BloodPressureDao.Properties.DayTimestamp, BloodPressureDao.Properties.Type, BloodPressureDao.Properties.UserId,startSeconds,endSeconds);
        if (!userBloodPressures.isEmpty()) {
            for (BloodPressure userBloodPressure : userBloodPressures) {
                // mark each day of the month that has a record
                DateTime recordDate = new DateTime(userBloodPressure.getDayTimestamp() * 1000);

                // Year and month come from currentDate, not from the record, so only records
                // inside the queried month belong here. The key is the scheme's string form.
                schemeDates.put(createScheme(currentDate.d(), currentDate.c(), recordDate.b(), -1905921).toString(),
                        createScheme(currentDate.d(), currentDate.c(), recordDate.b(), -1905921));
            }
        }
    }

    /**
     * Binding must follow setContentView and come before setGuide, which reads bottomNav.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp);
        ButterKnife.bind(this);
        setGuide();
        bottomNav.m = new BpGuideTabListener(this);
        // Fragment order must match tabTitles order: day, week, month.
        Fragment dayFragment = new BloodPressureDayFragment();
        dayFragment.setArguments(new Bundle());
        fragments.add(dayFragment);
        fragments.add(new BpWeekFragment());
        Fragment monthFragment = new BpMonthFragment();
        monthFragment.setArguments(new Bundle());
        fragments.add(monthFragment);
        tabTitles.add(getResources().getString(R.string.day));
        tabTitles.add(getResources().getString(R.string.week));
        tabTitles.add(getResources().getString(R.string.month));
        // A limit of 3 with three pages keeps every fragment alive. The pager never swipes, so
        // pages change only through the tabs.
        bpVp.setOffscreenPageLimit(3);
        bpVp.setNoScroll(true);
        BpPagerAdapter mAdapter = new BpPagerAdapter(this, getSupportFragmentManager());
        bpVp.setAdapter(mAdapter);
        bpTab.setupWithViewPager(bpVp);
        setupCalendarPicker(bpTab, ivBpMore);
    }

    /**
     * Returns the same list as getPagerFragments.
     */
    public static ArrayList getFragmentList(BPActivity bpActivity) {
        return bpActivity.fragments;
    }

    public static ArrayList getPagerFragments(BPActivity bpActivity) {
        return bpActivity.fragments;
    }

    /**
     * Only the back button has an action here. A click on iv_bp_more reaches this method but
     * matches no case.
     */
    @OnClick({R.id.iv_bp_back, R.id.iv_bp_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bp_back:
                finish();
                break;
        }
    }
}
