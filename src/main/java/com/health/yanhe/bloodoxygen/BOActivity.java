/*
 * Shows blood-oxygen saturation history in a three-tab pager (day, week, month) with the calendar
 * picker inherited from BaseCalendarActivity. onCreate fills the inherited fragments list and
 * titles in matching order and wires the tabs to a non-swipeable pager. Both static accessors
 * return that same fragments list. onMonthChanged marks calendar days that have stored readings in
 * the current range.
 */
package com.health.yanhe.bloodoxygen;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bloodoxygen.ui.BloodOxygenMonthFragment;
import app.bloodoxygen.ui.BloodOxygenPagerAdapter;
import app.bloodoxygen.ui.BloodOxygenWeekFragment;
import app.bloodoxygen.ui.DayOxygenFragment;
import app.bus.DbHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseCalendarActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;
import com.health.yanhe.views.NoScrollViewPager;

import d.z.d0;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BOActivity extends BaseCalendarActivity {
    @BindView(R.id.iv_bo_back)
    public ImageView ivBoBack;
    @BindView(R.id.iv_bo_more)
    public ImageView ivBoMore;
    @BindView(R.id.bo_tab)
    public TabLayout boTab;
    @BindView(R.id.bo_vp)
    public NoScrollViewPager boVp;
    @BindView(R.id.tv_bo_name)
    public TextView tvName;
    /**
     * Its indices parallel the fragments list: 0 day, 1 week, 2 month.
     */
    public ArrayList<String> titles = new ArrayList<>();

    public static ArrayList<Fragment> getFragments(BOActivity activity) {
        return activity.fragments;
    }

    public static ArrayList<Fragment> getFragmentList(BOActivity activity) {
        return activity.fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bo);
        ButterKnife.bind(this);
        d0.b(tvName, R.string.xueyangbaohedu);
        fragments.add(new DayOxygenFragment());
        fragments.add(new BloodOxygenWeekFragment());
        fragments.add(new BloodOxygenMonthFragment());
        titles.add(getResources().getString(R.string.day));
        titles.add(getResources().getString(R.string.week));
        titles.add(getResources().getString(R.string.month));
        // With three pages, a limit of 3 keeps every fragment alive; swiping is turned off, so
        // pages change only through the tabs.
        boVp.setOffscreenPageLimit(3);
        boVp.setNoScroll(true);
        BloodOxygenPagerAdapter pagerAdapter = new BloodOxygenPagerAdapter(this, getSupportFragmentManager());
        boVp.setAdapter(pagerAdapter);
        boTab.setupWithViewPager(boVp);
        setupCalendarPicker(boTab, ivBoMore);
        setupCalendarPicker(boTab, ivBoMore);
    }

    /**
     * updateTimeRange must run first because it sets startSeconds and endSeconds for the query.
     * Each returned reading adds a light-blue scheme keyed by its own string. Year and month come
     * from currentDate and the day from the record's second timestamp times 1000 (milliseconds),
     * so several readings on one day overwrite one key.
     */
    @Override
    public void onMonthChanged() {
        updateTimeRange();
        List<BloodOxygenBean> bloodOxygenBeans = DbHelper.queryRangeDesc(BloodOxygenBean.class,
                BloodOxygenBeanDao.Properties.DayTimestamp, BloodOxygenBeanDao.Properties.Type,
                BloodOxygenBeanDao.Properties.UserId, startSeconds, endSeconds);
        if (!bloodOxygenBeans.isEmpty()) {
            for (BloodOxygenBean bloodOxygenBean : bloodOxygenBeans) {
                DateTime dateTime = new DateTime(bloodOxygenBean.getDayTimestamp() * 1000);
                schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), dateTime.getDayOfMonth(), 0xFFE2EAFF).toString(),
                        createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), dateTime.getDayOfMonth(), 0xFFE2EAFF));
            }
        }
    }

    /**
     * Both icons are routed here, but only the back icon matches a case; a click on the more icon
     * does nothing in this method.
     */
    @OnClick({R.id.iv_bo_back, R.id.iv_bo_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bo_back:
                finish();
                break;

        }
    }
}
