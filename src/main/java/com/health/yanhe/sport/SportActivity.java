/*
 * Screen that pages between day, week and month sport statistics through tabs and marks calendar
 * days that have stored sport records. onCreate binds views, fills the inherited fragment list and
 * the titles in matching order, then sets up a non-swipe pager, its adapter, the tab strip and the
 * calendar picker. On a month change, onMonthChanged queries sport rows in the current range and
 * adds a scheme for each record day to schemeDates.
 */
package com.health.yanhe.sport;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseCalendarActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;
import com.health.yanhe.views.NoScrollViewPager;

import app.bus.DbHelper;
import app.sport.stats.SportDayFragment;
import app.sport.stats.SportMonthFragment;
import app.sport.stats.SportPagerAdapter;
import app.sport.stats.SportWeekFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import org.joda.time.base.AbstractDateTime;

public class SportActivity extends BaseCalendarActivity {

    /**
     * Tab captions, kept in the same order as the fragments, so index 0 is day, 1 is week and 2 is
     * month.
     */
    public ArrayList<String> titles = new ArrayList<>();

    /**
     * This method and getFragments both return the same inherited list.
     */
    public static ArrayList<Fragment> getTabFragments(SportActivity activity) {
        return activity.fragments;
    }

    public static ArrayList<Fragment> getFragments(SportActivity activity) {
        return activity.fragments;
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_sport_more)
    public ImageView ivSportMore;
    @BindView(R.id.sport_tab)
    public TabLayout sportTab;
    @BindView(R.id.sport_vp)
    public NoScrollViewPager sportVp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);
        ButterKnife.bind(this);
        fragments.add(new SportDayFragment());
        fragments.add(new SportWeekFragment());
        fragments.add(new SportMonthFragment());

        titles.add(getResources().getString(R.string.day));
        titles.add(getResources().getString(R.string.week));
        titles.add(getResources().getString(R.string.month));

        // Three pages with a limit of 3 means no created page is destroyed when the tabs switch.
        sportVp.setOffscreenPageLimit(3);
        sportVp.setNoScroll(true);
        SportPagerAdapter pagerAdapter = new SportPagerAdapter(this, getSupportFragmentManager());
        sportVp.setAdapter(pagerAdapter);
        // Must follow setAdapter so the tabs are built from the adapter's pages.
        sportTab.setupWithViewPager(sportVp);

        setupCalendarPicker(sportTab, ivSportMore);
    }

    @Override
    public void onMonthChanged() {
        updateTimeRange();

        List<TodaySport> sports = DbHelper.getInstance().queryRangeDesc(TodaySport.class
                , TodaySportDao.Properties.DayTimestamp
                , TodaySportDao.Properties.Type, TodaySportDao.Properties.UserId
                , startSeconds, endSeconds
        );
        if (!sports.isEmpty()) {
            for (TodaySport temp : sports) {
                // Converts seconds to milliseconds; the long literal avoids int overflow, so
                // 1700000000 s becomes 1700000000000 ms.
                AbstractDateTime day = new DateTime(temp.getDayTimestamp() * 1000L);
                // Only the day of month comes from the record, while year and month come from
                // currentDate, so several workouts on one day produce one entry.
                schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), day.getDayOfMonth(), 0xFFE2EAFF).toString(),
                        createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), day.getDayOfMonth(), 0xFFE2EAFF));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_sport_more})
    public void onViewClicked(View view) {
        // Only the back icon is acted on; a click on the more icon falls through with no effect.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
