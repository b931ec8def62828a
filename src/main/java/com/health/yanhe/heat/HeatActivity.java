/*
 * Sets up a kcal statistics screen with day, week and month fragments in a pager that cannot be
 * swiped and is tied to a tab bar, and marks calendar days that have stored heat records. onCreate
 * fills the inherited fragments list and the tab titles before the adapter is built, then hooks up
 * the calendar picker. onMonthChanged refreshes the inherited time range, queries stored records
 * inside it and adds one calendar scheme per record day to the inherited schemeDates map.
 */
package com.health.yanhe.heat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseCalendarActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.SingleHeatData;
import com.health.yanhe.fragments.DataBean.SingleHeatDataDao;
import com.health.yanhe.views.NoScrollViewPager;

import app.bus.DbHelper;
import app.heat.kcal.HeatPagerAdapter;
import app.heat.kcal.KcalDayFragment;
import app.heat.kcal.KcalMonthFragment;
import app.heat.kcal.KcalWeekFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 热量统计页面
 */
public class HeatActivity extends BaseCalendarActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_kcal_more)
    public ImageView ivKcalMore;
    @BindView(R.id.kcal_tab)
    public TabLayout kcalTab;
    @BindView(R.id.kcal_vp)
    public NoScrollViewPager kcalVp;
    public ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Returns the inherited fragments list object itself, so changes made through it show on the
     * activity.
     */
    public static ArrayList<Fragment> getPagerFragments(HeatActivity activity) {
        return activity.fragments;
    }

    /**
     * Returns the same list object as getPagerFragments.
     */
    public static ArrayList<Fragment> getFragmentList(HeatActivity activity) {
        return activity.fragments;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        //添加fragment
        Fragment dayFragment = new KcalDayFragment();
        // Gets an empty Bundle so that getArguments() on the day fragment is not null.
        dayFragment.setArguments(new Bundle());
        // The order of these adds sets the page order (day, week, month), which must match the
        // title order below.
        fragments.add(dayFragment);
        fragments.add(new KcalWeekFragment());
        fragments.add(new KcalMonthFragment());
        //标题
        tabTitles.add(getResources().getString(R.string.day));
        tabTitles.add(getResources().getString(R.string.week));
        tabTitles.add(getResources().getString(R.string.month));

        //设置viewPager适配器
        kcalVp.setOffscreenPageLimit(3);
        // Swiping is turned off, so pages change only through the tabs.
        kcalVp.setNoScroll(true);
        kcalVp.setAdapter(new HeatPagerAdapter(HeatActivity.this, getSupportFragmentManager()));

        //绑定viewPager
        kcalTab.setupWithViewPager(kcalVp);

        setupCalendarPicker(kcalTab, ivKcalMore);
    }

    @Override
    public void onMonthChanged() {
        // Runs before the query so that startSeconds and endSeconds are current when they are
        // read.
        updateTimeRange();
        List<SingleHeatData> listInDb = DbHelper.getInstance().queryDescFiltered(SingleHeatData.class, SingleHeatDataDao.Properties.DayTimestamp, SingleHeatDataDao.Properties.Type, SingleHeatDataDao.Properties.UserId, startSeconds, endSeconds);
        if (!listInDb.isEmpty()) {
            for (SingleHeatData singleHeatData : listInDb) {
                // DayTimestamp is in seconds, so it is multiplied by 1000 for DateTime's
                // milliseconds.
                DateTime dayTime = new DateTime(singleHeatData.getDayTimestamp() * 1000);
                // Year and month come from currentDate and only the day from the record. The
                // scheme's string is the map key, so several records on one day leave a single
                // entry.
                schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), dayTime.getDayOfMonth(), -1905921).toString(), createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), dayTime.getDayOfMonth(), -1905921));
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_kcal_more})
    public void onViewClicked(View view) {
        // The more icon is bound to this method too but has no branch here.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
