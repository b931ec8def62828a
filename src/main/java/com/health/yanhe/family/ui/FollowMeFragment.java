/*
 * Shows the list returned by getFollowMeList in a RecyclerView, with pull-to-refresh, an empty
 * state and two actions per row. onCreateView registers the fragment on EventBus, binds the views,
 * and sets up the adapter with this fragment as its listener. A refresh swipe or a
 * HealthRangeHolder event calls loadData, which turns the spinner on and hands the request's
 * result to a FollowMeObserver. Row taps arrive at onCancelFollow, which sends status "1" at once,
 * and at onFollow, which sends status "0" only after a confirmation dialog. The EventBus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.health.yanhe.family.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BaseVisibilityFragment;
import app.ui.AlertDialogBuilder;
import family.health.model.HealthRangeHolder;
import app.family.bp.FollowMeActionObserver;
import app.family.bp.FollowMeApplyObserver;
import app.family.bp.FollowMeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.adapter.FollowMeAdapter;
import com.health.yanhe.family.request.FollowInfoRequest;
import com.health.yanhe.family.widaget.CustomSwipeRefreshLayout;

import d.z.d0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注我的
 */
public class FollowMeFragment extends BaseVisibilityFragment implements FollowMeAdapter.FollowActionListener {

    /**
     * These view fields are assigned when ButterKnife.bind runs in onCreateView and are null
     * before that; the binding's unbind sets them back to null.
     */
    @BindView(R.id.iv_empty)
    public AppCompatImageView ivEmpty;
    @BindView(R.id.gp_empty)
    public Group gpEmpty;
    @BindView(R.id.rv_content_list)
    public RecyclerView rvRecordList;
    @BindView(R.id.sfl_refresh)
    public CustomSwipeRefreshLayout sflRefresh;

    /**
     * Created in onCreateView. Its listener field points back to this fragment, so row actions
     * reach onCancelFollow and onFollow.
     */
    public FollowMeAdapter followAdapter;
    /**
     * Tied to the main looper, so any task posted through it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loadData() {
        // The spinner is turned on before the request starts; nothing in this class turns it off.
        sflRefresh.setRefreshing(true);
        // The result goes to a FollowMeObserver holding this fragment. This list request passes
        // false to d0.a(this, ...), whereas both row actions pass true.
        d0.a()
                .getFollowMeList()
                .compose(d0.a(this, false))
                .subscribe(new FollowMeObserver(this));
    }

    /**
     * Static and takes the fragment as an argument. It reverses the visibility set in
     * onCreateView: the empty group is shown and the list is set to GONE, so it takes no layout
     * space.
     */
    public static void showEmptyState(FollowMeFragment fragment) {
        fragment.gpEmpty.setVisibility(View.VISIBLE);
        fragment.rvRecordList.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check limits unregister to the case where the register in onCreateView took effect.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice. A recreated view is only safe
        // because onDestroyView unregisters first.
        EventBus.getDefault().register(this);
        View root = inflater.inflate(R.layout.family_follow_me_fragment, container, false);
        // Must run before the views below are used; until then the bound fields are null.
        ButterKnife.bind(this, root);
        followAdapter = new FollowMeAdapter(getContext());
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecordList.setAdapter(followAdapter);
        // Without this assignment, row actions would have no receiver in this fragment.
        followAdapter.listener = this;
        // Each new view starts with the list visible and the empty state hidden, whatever state
        // was shown before.
        gpEmpty.setVisibility(View.GONE);
        rvRecordList.setVisibility(View.VISIBLE);
        sflRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        return root;
    }
    /**
     * Any HealthRangeHolder posted to EventBus reloads the list. It is delivered on the main
     * thread because loadData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(HealthRangeHolder follow) {
        loadData();
    }

    @Override
    public void onCancelFollow(int userId) {
        // Sent without confirmation: user 42 gives ("42", "1") through agreeFollow, and the result
        // goes to FollowMeApplyObserver.
        FollowInfoRequest followInfoRequest = new FollowInfoRequest(userId+"","1");
        d0.a().agreeFollow(followInfoRequest)
                .compose(d0.a(this, true))
                .subscribe(new FollowMeApplyObserver(this));
    }

    @Override
    public void onFollow(int userId) {
        // Builds a confirmation dialog before the request. Nothing is sent until the positive
        // button is pressed.
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.build();
        builder.reset();
        builder.setMessage(getString(R.string.cancel_auth_tip));
        // The negative button runs an empty action, so choosing it sends no request.
        builder.setNegativeButton(getResources().getString(R.string.not_now_tip), view -> {});
        builder.setPositiveButton(getResources().getString(R.string.sure), view -> {
            // Only this button sends a request: user 42 gives ("42", "0") through cancelFollow,
            // and the result goes to FollowMeActionObserver.
            FollowInfoRequest followInfoRequest = new FollowInfoRequest(userId+"","0");
            d0.a().cancelFollow(followInfoRequest)
                    .compose(d0.a(this, true))
                    .subscribe(new FollowMeActionObserver(this));
        });
        // Because the dialog is not cancelable, back presses and outside touches do not dismiss
        // it, so the user must pick one of the two buttons.
        builder.dialog.setCancelable(false);
        builder.show();
    }
}
