/*
 * Shows step history as three tab pages (day, week and month) in a pager, passes today's step
 * count and target to the day page, and marks calendar days that have steps. onCreate binds the
 * views through ButterKnife, builds the pages and their titles, and hands the tab row and the more
 * button to the inherited calendar picker. onMonthChanged fills the inherited schemeDates map from
 * the stored step records of the current range. The fragment list, the date range and currentDate
 * are all fields of BaseCalendarActivity.
 */
package com.health.yanhe.step;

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
import com.health.yanhe.fragments.DataBean.SingleStep;
import com.health.yanhe.fragments.DataBean.SingleStepDao;
import com.health.yanhe.views.NoScrollViewPager;

import app.bus.DbHelper;
import app.step.chart.StepDayFragment;
import app.step.chart.StepMonthFragment;
import app.step.chart.StepPagerAdapter;
import app.step.chart.StepWeekFragment;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class StepActivity extends BaseCalendarActivity {

    @BindView(R.id.kcal_tab)
    public TabLayout kcalTab;
    @BindView(R.id.iv_kcal_more)
    public ImageView ivKcalMore;
    @BindView(R.id.kcal_vp)
    public NoScrollViewPager kcalVp;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public int targetStep;
    public int todayStep;
    public ArrayList<String> titles = new ArrayList<>();

    // Static accessors for the inherited page fragment list.
    public static ArrayList getPageFragmentList(StepActivity activity) {
        return activity.fragments;
    }

    public static ArrayList getPageFragments(StepActivity activity) {
        return activity.fragments;
    }

    @Override
    public void onMonthChanged() {
        // Runs before the query, which reads the inherited startSeconds and endSeconds.
        updateTimeRange();

        List<SingleStep> tmpList = DbHelper.queryDescFiltered(SingleStep.class,
                SingleStepDao.Properties.DayTimestamp, SingleStepDao.Properties.Type,
                SingleStepDao.Properties.UserId, startSeconds, endSeconds);

        if (!tmpList.isEmpty()) {
            for (SingleStep singleStep : tmpList) {
                // Days with zero steps get no calendar mark.
                if (singleStep.getCurrentStep() == 0)
                    continue;

                // The stored day timestamp is in seconds, so it is multiplied by 1000 to get the
                // milliseconds Joda works with.
                DateTime dateTime = new DateTime(singleStep.getDayTimestamp() * 1000);
                // The mark takes its year and month from currentDate and only the day of month
                // from the record, and it is keyed by the scheme's string form.
                schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(),
                        dateTime.getDayOfMonth(), 0xFFE2EAFF).toString(),
                        createScheme(currentDate.getYear(), currentDate.getMonthOfYear(),
                        dateTime.getDayOfMonth(), 0xFFE2EAFF));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        // Must come after setContentView so that the bound views exist.
        ButterKnife.bind(this);
        // Both extras default to 0 when absent, and they are forwarded to the day page under the
        // same keys.
        todayStep = getIntent().getIntExtra("today_step_key", 0);
        targetStep = getIntent().getIntExtra("today_target_step_key", 0);
        Fragment dayFragment = new StepDayFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("today_step_key", todayStep);
        arguments.putInt("today_target_step_key", targetStep);
        dayFragment.setArguments(arguments);
        // The page order day, week, month matches the order of the titles added below.
        fragments.add(dayFragment);
        fragments.add(new StepWeekFragment());
        fragments.add(new StepMonthFragment());
        titles.add(getResources().getString(R.string.day));
        titles.add(getResources().getString(R.string.week));
        titles.add(getResources().getString(R.string.month));

        // With only three pages, a limit of 3 keeps every page alive when the user switches tabs.
        kcalVp.setOffscreenPageLimit(3);
        kcalVp.setNoScroll(true);
        kcalVp.setAdapter(new StepPagerAdapter(this,getSupportFragmentManager()));
        kcalTab.setupWithViewPager(kcalVp);
        setupCalendarPicker(kcalTab, ivKcalMore);
    }
    @OnClick({R.id.iv_back, R.id.iv_kcal_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A click on iv_kcal_more also lands in this switch, reaches default and does nothing
            // in this method.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
