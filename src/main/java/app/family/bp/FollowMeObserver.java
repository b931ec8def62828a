/*
 * Fills FollowMeFragment's list from the server's reply. Each reply stops the pull-to-refresh
 * indicator. A successful reply either shows the empty state or swaps the users into the adapter.
 * An error reply or a failure shows the empty state, and an error reply also toasts the server
 * message.
 */
package app.family.bp;

import android.view.View;
import android.widget.Toast;

import com.health.yanhe.family.adapter.FollowMeAdapter;
import com.health.yanhe.family.bean.FollowUserInfo;
import com.health.yanhe.family.ui.FollowMeFragment;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

import java.util.List;

public class FollowMeObserver extends ResponseObserver {

    public final FollowMeFragment fragment;

    public FollowMeObserver(FollowMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        BasicResponse basicResponse = (BasicResponse) response;
        // Stopping the indicator before checking the status ends it for every reply, including
        // ones with neither a success nor an error flag.
        fragment.sflRefresh.setRefreshing(false);
        if (basicResponse.isSuccess()) {

            List<FollowUserInfo> followUsers = basicResponse.getListData(FollowUserInfo.class);
            if (followUsers.isEmpty()) {

                FollowMeFragment.showEmptyState(fragment);
            } else {

                fragment.gpEmpty.setVisibility(View.GONE);
                fragment.rvRecordList.setVisibility(View.VISIBLE);
                FollowMeAdapter adapter = fragment.followAdapter;
                // The adapter's own list is refilled in place rather than replaced, and
                // notifyDataSetChanged redraws every row.
                adapter.followUsers.clear();
                adapter.followUsers.addAll(followUsers);
                adapter.notifyDataSetChanged();
            }
        } else if (basicResponse.iserr()) {

            FollowMeFragment.showEmptyState(fragment);
            ToastUtils.showText(basicResponse.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {

        super.onError(e);
        // Network failures clear the indicator and fall back to the empty state, just as an error
        // reply does.
        fragment.sflRefresh.setRefreshing(false);
        FollowMeFragment.showEmptyState(fragment);
    }
}
