/*
 * Shows blood-pressure history as three tab-linked pages (day, week, month) with a bottom bar
 * holding a single guide item and a calendar picker set up by the base class. onCreate binds the
 * views, builds the guide item, fills the base class's shared fragments list and the matching
 * tabTitles, and then links the pager, adapter and tabs. When the month changes, onMonthChanged
 * refreshes the time range, queries that range's stored records and adds a calendar mark for each
 * day that has data. The static accessors hand the activity's own fragment list to outside
 * callers.
 */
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

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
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
import app.util.KvStore;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;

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
     * Builds the one guide item and adds it to the bottom bar; it must run after ButterKnife.bind,
     * because bottomNav is null until then. The badge appears only while the stored "key_bp_guide"
     * flag is false. The item is added and configured before initialise(), and first position -1
     * means no item starts selected.
     */
    private void setGuide() {
        BottomNavigationItem guideItem = new BottomNavigationItem(R.drawable.icon_guide, getString(R.string.bp_guide));
        guideItem.setActiveColorResource(R.color.black);
        guideItem.setInActiveColorResource(R.color.black);
        guideItem.setActiveColor(R.color.black);
        guideItem.setInActiveColor(R.color.black);
        guideItem.setInactiveIconResource(R.drawable.icon_guide);
        // badge on the guide tab while the guide flag is not set
        if (!KvStore.getBooleanValue("key_bp_guide")) {
            ShapeBadgeItem badge = new ShapeBadgeItem();
            badge.setShape(ShapeBadgeItem.SHAPE_OVAL);
            badge.setShapeColorResource(R.color.bp_guide_red);
            // 8 dp is converted to pixels for the screen, so the dot keeps the same physical size,
            // e.g. 16 px on a density-2 screen.
            int badgeWidth = AutoSizeUtils.dp2px(this, 8.0F);
            int badgeHeight = AutoSizeUtils.dp2px(this, 8.0F);
            badge.setSizeInPixels(badgeWidth, badgeHeight);
            // Top-end corner of the tab (Gravity.TOP | Gravity.END).
            badge.setGravity(8388661);
            // The badge disappears as soon as the guide tab is selected.
            badge.setHideOnSelect(true);
            guideItem.setBadgeItem(badge);
        }
        bottomNav.addItem(guideItem);
        bottomNav.setFirstSelectedPosition(-1);
        bottomNav.initialise();
    }


    @Override
    public void onMonthChanged() {
        // startSeconds and endSeconds must be refreshed before the query, which reads them as its
        // bounds.
        updateTimeRange();
        List<BloodPressure> userBloodPressures = (List<BloodPressure>) DbHelper.queryRangeDesc(BloodPressure.class, BloodPressureDao.Properties.DayTimestamp, BloodPressureDao.Properties.Type, BloodPressureDao.Properties.UserId,startSeconds,endSeconds);
        // An empty result adds no marks; a null result would throw at isEmpty.
        if (!userBloodPressures.isEmpty()) {
            for (BloodPressure userBloodPressure : userBloodPressures) {
                // mark each day of the month that has a record
                DateTime recordDate = new DateTime(userBloodPressure.getDayTimestamp() * 1000);

                // Year and month come from currentDate, not from the record, so a record for day
                // 14 marks day 14 of the displayed month. Two records on the same day pass
                // identical arguments and so put the same key again.
                schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), recordDate.getDayOfMonth(), -1905921).toString(),
                        createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), recordDate.getDayOfMonth(), -1905921));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp);
        ButterKnife.bind(this);
        setGuide();
        bottomNav.setTabSelectedListener(new BpGuideTabListener(this));
        // The add order sets the page order (0 day, 1 week, 2 month) and must match the order of
        // tabTitles below. The day and month pages get empty argument bundles, and the week page
        // gets none.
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
        // A limit of 3 keeps all three pages in memory, so switching tabs does not rebuild them.
        bpVp.setOffscreenPageLimit(3);
        bpVp.setNoScroll(true);
        BpPagerAdapter mAdapter = new BpPagerAdapter(this, getSupportFragmentManager());
        bpVp.setAdapter(mAdapter);
        // The tabs are built from the pager's adapter, so the adapter must be set first.
        bpTab.setupWithViewPager(bpVp);
        setupCalendarPicker(bpTab, ivBpMore);
    }

    /**
     * Returns the same list as getFragments.
     */
    public static ArrayList getFragmentList(BPActivity bpActivity) {
        // Raw-typed twin of getFragments; both return the activity's own list, so changes made
        // through it change the pager's pages.
        return bpActivity.fragments;
    }

    public static ArrayList<Fragment> getFragments(BPActivity bpActivity) {
        return bpActivity.fragments;
    }

    @OnClick({R.id.iv_bp_back, R.id.iv_bp_more})
    public void onViewClicked(View view) {
        // Only the back icon has a branch; a click on the more icon reaches this method and does
        // nothing here.
        switch (view.getId()) {
            case R.id.iv_bp_back:
                finish();
                break;
        }
    }
}
