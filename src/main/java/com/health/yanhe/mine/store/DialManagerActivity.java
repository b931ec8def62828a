/*
 * Hosts the dial store and the user's dials as two tabs of one pager. onCreate binds views,
 * creates the activity-scoped DialSyncViewModel and calls loadDials then syncDials. It then fills
 * the fragment and title lists before building the adapter and linking the tab bar.
 */
package com.health.yanhe.mine.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.views.NoScrollViewPager;

import androidx.lifecycle.ViewModelProvider;

import app.mine.dialstore.DialPagerAdapter;
import app.mine.dialstore.DialStoreFragment;
import app.mine.dialstore.MyDialFragment;
import app.watch.sync.DialSyncViewModel;

import java.util.ArrayList;

public class DialManagerActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.kcal_tab)
    public TabLayout kcalTab;
    @BindView(R.id.kcal_vp)
    public NoScrollViewPager kcalVp;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public DialSyncViewModel viewModel;
    public ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_manager);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(DialSyncViewModel.class);
        viewModel.loadDials(this);
        viewModel.syncDials();
        fragments.add(DialStoreFragment.newInstance());
        fragments.add(MyDialFragment.newInstance());
        tabTitles.add(getResources().getString(R.string.watch_store_title));
        tabTitles.add(getResources().getString(R.string.my_dial_title));
        // A limit of 2 keeps both pages attached while switching tabs.
        kcalVp.setOffscreenPageLimit(2);
        // Page changes come from the tab bar, which setupWithViewPager links to the pager.
        kcalVp.setNoScroll(true);
        // fragments and tabTitles are filled before the adapter is created.
        DialPagerAdapter adapter = new DialPagerAdapter(DialManagerActivity.this, getSupportFragmentManager());
        kcalVp.setAdapter(adapter);
        kcalTab.setupWithViewPager(kcalVp);
    }


    /**
     * Bound by ButterKnife to iv_back; the back arrow finishes, and other ids do nothing.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
