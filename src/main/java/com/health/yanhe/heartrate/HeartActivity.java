/*
 * Hosts the heart-rate screen routed at /Health/heart. It has two tabs, single readings and
 * continuous readings, each a fragment in a pager, plus a calendar picker. isSeries is injected
 * from the intent before the layout is set, and it chooses which tab opens. onMonthChanged marks
 * the calendar days that hold data in the month range, querying the table behind the selected tab.
 */
package com.health.yanhe.heartrate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseCalendarActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;
import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;
import com.health.yanhe.views.NoScrollViewPager;

import app.bus.DbHelper;
import app.heart.chart.HeartPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@Route(path = "/Health/heart")
public class HeartActivity extends BaseCalendarActivity {

    @BindView(R.id.bp_tab)
    public TabLayout bpTab;
    @BindView(R.id.bp_vp)
    public NoScrollViewPager bpVp;
    @BindView(R.id.iv_bp_back)
    public ImageView ivBpBack;
    @BindView(R.id.iv_bp_more)
    public ImageView ivBpMore;

    @Autowired(name = "isSeries")
    public boolean isSeries;

    public ArrayList<String> titles = new ArrayList<>();

    /**
     * Both accessors return the same inherited fragments list, one typed and one raw, for code
     * that holds only the activity.
     */
    public static ArrayList<Fragment> getFragments(HeartActivity activity) {
        return activity.fragments;
    }

    public static ArrayList getFragmentList(HeartActivity activity) {
        return activity.fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before isSeries is read at setCurrentItem; without it the field
        // keeps its default of false and the screen opens on tab 0.
        ARouter.getInstance().inject(this);
        showAllDates = true;
        setContentView(R.layout.activity_heart);
        ButterKnife.bind(this);
        // The fragment order must match the title order: index 0 is single and index 1 is
        // continuous, which setCurrentItem and onMonthChanged's tab check both rely on.
        fragments.add(new HRSingleActivity());
        fragments.add(new HRcontinuousActivity());
        titles.add(getString(R.string.heart_tab_title_single));
        titles.add(getString(R.string.heart_tab_title_lx));
        // An offscreen limit of 2 keeps both fragments retained while the other page is shown.
        bpVp.setOffscreenPageLimit(2);
        bpVp.setNoScroll(true);
        bpVp.setAdapter(new HeartPagerAdapter(this,getSupportFragmentManager()));
        bpTab.setupWithViewPager(bpVp);
        bpVp.setCurrentItem(isSeries ? 1 : 0);
        setupCalendarPicker(bpTab,ivBpMore);
    }

    @Override
    public void onMonthChanged() {
        updateTimeRange();
        // Tab 0 reads single readings and any other tab reads continuous samples. Each reading's
        // day is combined with currentDate's year and month into a scheme keyed by its string
        // form, so several readings on one day share one key.
        if (bpTab.getSelectedTabPosition()==0){
            List<HartRateSingleData> values = DbHelper.queryDescRange(HartRateSingleData.class,
                    HartRateSingleDataDao.Properties.DayTimestamp, HartRateSingleDataDao.Properties.UserId, startSeconds, endSeconds);
            if (!values.isEmpty()){
                for (HartRateSingleData value : values) {
                    DateTime dateTime = new DateTime(value.getDayTimestamp()*1000L);
                    schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), dateTime.getDayOfMonth(), -1905921).toString(),
                            createScheme( currentDate.getYear(), currentDate.getMonthOfYear(), dateTime.getDayOfMonth(), -1905921));
                }
            }
        }else {
            List<HartRatesBean> values = DbHelper.queryDescRange(HartRatesBean.class,
                    HartRatesBeanDao.Properties.DayTimestamp, HartRatesBeanDao.Properties.UserId, startSeconds, endSeconds);
            if(!values.isEmpty()){
                for (HartRatesBean value : values) {
                    DateTime dateTime = new DateTime(value.getDayTimestamp()*1000L);
                    schemeDates.put(createScheme(currentDate.getYear(), currentDate.getMonthOfYear(), dateTime.getDayOfMonth(), -1905921).toString(),
                            createScheme( currentDate.getYear(), currentDate.getMonthOfYear(), dateTime.getDayOfMonth(), -1905921));
                }
            }
        }

    }

    /**
     * Only the back icon has a case and closes the screen; the more icon is handed to
     * setupCalendarPicker in onCreate.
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
