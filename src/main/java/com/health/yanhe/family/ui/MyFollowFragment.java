/*
 * Shows the list returned by getFollowUserList in a RecyclerView, with pull-to-refresh, an empty
 * state, and a button that opens the "/family/search" route through ARouter. onCreateView
 * registers on EventBus, binds the views and sets up the adapter. A swipe or a HealthSummaryHolder
 * event calls loadData, which turns the spinner on and hands the result to a MyFollowObserver.
 * onDestroyView unregisters from EventBus.
 */
package com.health.yanhe.family.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BaseVisibilityFragment;
import family.health.model.HealthSummaryHolder;
import app.family.bp.MyFollowObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.adapter.MyFollowAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import d.z.d0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我关注的
 */
public class MyFollowFragment extends BaseVisibilityFragment {
    @BindView(R.id.gp_empty)
    public Group gpEmpty;
    @BindView(R.id.rv_content_list)
    public RecyclerView rvRecordList;
    @BindView(R.id.sfl_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.btn_add_follow)
    public QMUIRoundButton btnAddFollow;

    /**
     * Created in onCreateView. Unlike FollowMeFragment, no listener is attached to it here.
     */
    public MyFollowAdapter followAdapter;

    @Override
    public void loadData() {
        // The spinner is turned on before the request; nothing in this class turns it off.
        refreshLayout.setRefreshing(true);
        d0.a()
                .getFollowUserList()
                .compose(d0.a(this, false))
                .subscribe(new MyFollowObserver(this));
    }

    /**
     * Static and takes the fragment as an argument. It shows the empty group and sets the list to
     * GONE, reversing the state set in onCreateView.
     */
    public static void showEmptyState(MyFollowFragment fragment) {
        fragment.gpEmpty.setVisibility(View.VISIBLE);
        fragment.rvRecordList.setVisibility(View.GONE);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; registering again without unregistering
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        View root = inflater.inflate(R.layout.family_my_follow_fragment, container, false);
        ButterKnife.bind(this, root);
        followAdapter = new MyFollowAdapter(getContext());
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecordList.setAdapter(followAdapter);
        // Each new view starts with the list visible and the empty group hidden.
        gpEmpty.setVisibility(View.GONE);
        rvRecordList.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Navigation uses the hosting activity as context; this fragment does not wait for any
        // result from the search screen.
        btnAddFollow.setOnClickListener(v -> {
            ARouter.getInstance().build("/family/search").navigation(getActivity());
        });
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if the register in onCreateView took effect.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any HealthSummaryHolder posted to EventBus reloads the list, delivered on the main thread
     * because loadData updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(HealthSummaryHolder follow) {
        loadData();
    }

}
