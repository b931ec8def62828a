/*
 * Screen that pages between day, week and month sleep reports through tabs and marks calendar days
 * that have stored sleep records. onCreate binds views, fills the inherited fragment list and the
 * titles in matching order, then wires a non-swipe pager, its adapter, the tab strip and the
 * calendar picker. On a month change, onMonthChanged queries sleep rows for the current range and
 * adds one scheme per record day to schemeDates.
 */
package com.health.yanhe.sleep;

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
import com.health.yanhe.fragments.DataBean.SleepDayData;
import com.health.yanhe.fragments.DataBean.SleepDayDataDao;
import com.health.yanhe.views.NoScrollViewPager;

import app.bus.DbHelper;
import sleep.report.SleepDayFragment;
import sleep.report.SleepMonthFragment;
import sleep.report.SleepPagerAdapter;
import sleep.report.SleepWeekFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import org.joda.time.base.AbstractDateTime;

public class SleepActivity extends BaseCalendarActivity {

    /**
     * Tab captions, added in the same order as the fragments, so indexes 0, 1 and 2 pair day, week
     * and month.
     */
    public ArrayList<String> titles = new ArrayList<>();

    /**
     * This method and getFragments return the same inherited list instance.
     */
    public static ArrayList<Fragment> getTabFragments(SleepActivity activity) {
        return activity.fragments;
    }

    public static ArrayList<Fragment> getFragments(SleepActivity activity) {
        return activity.fragments;
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_sleep_more)
    public ImageView ivSleepMore;
    @BindView(R.id.sleep_tab)
    public TabLayout sleepTab;
    @BindView(R.id.sleep_vp)
    public NoScrollViewPager sleepVp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        ButterKnife.bind(this);
        fragments.add(new SleepDayFragment());
        fragments.add(new SleepWeekFragment());
        fragments.add(new SleepMonthFragment());

        titles.add(getResources().getString(R.string.day));
        titles.add(getResources().getString(R.string.week));
        titles.add(getResources().getString(R.string.month));

        // With three pages, a limit of 3 keeps every created page alive when the tabs switch.
        sleepVp.setOffscreenPageLimit(3);
        sleepVp.setNoScroll(true);
        SleepPagerAdapter pagerAdapter = new SleepPagerAdapter(this, getSupportFragmentManager());
        sleepVp.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tab strip builds its tabs from the adapter's pages.
        sleepTab.setupWithViewPager(sleepVp);

        setupCalendarPicker(sleepTab, ivSleepMore);
    }

    @Override
    public void onMonthChanged() {
        updateTimeRange();

        List<SleepDayData> sleepDay = DbHelper.getInstance().queryDescFiltered(SleepDayData.class
                , SleepDayDataDao.Properties.DayTimestamp
                , SleepDayDataDao.Properties.Type
                , SleepDayDataDao.Properties.UserId
                , startSeconds
                , endSeconds
        );
        if (!sleepDay.isEmpty()) {
            for (SleepDayData temp : sleepDay) {
                // Converts seconds to milliseconds. The long literal keeps the product from
                // overflowing int: for example, 1700000000 s becomes 1700000000000 ms.
                AbstractDateTime day = new DateTime(temp.getDayTimestamp() * 1000L);
                // Year and month come from currentDate and only the day comes from the record, so
                // records on the same day share a key and collapse into one entry.
                schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), day.getDayOfMonth(), 0xFFE2EAFF).toString(),
                        createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), day.getDayOfMonth(), 0xFFE2EAFF));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_sleep_more})
    public void onViewClicked(View view) {
        // Only the back icon is handled here; a click on the more icon returns without any action.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
