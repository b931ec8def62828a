/*
 * Fills MyFollowFragment's list of users from the server's reply. Each reply stops the refresh
 * indicator. On success it shows the empty state for no users, or it refills the adapter's list
 * and shows the list. Error replies and failures show the empty state, and error replies also
 * toast the message.
 */
package app.family.bp;

import android.view.View;
import android.widget.Toast;

import com.health.yanhe.family.adapter.MyFollowAdapter;
import com.health.yanhe.family.bean.FollowUserInfo;
import com.health.yanhe.family.ui.MyFollowFragment;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

import java.util.List;

public class MyFollowObserver extends ResponseObserver {

    public final MyFollowFragment fragment;

    public MyFollowObserver(MyFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        BasicResponse basicResponse = (BasicResponse) response;
        // Stopped before the status check, so any reply ends the refresh animation.
        fragment.refreshLayout.setRefreshing(false);
        if (basicResponse.isSuccess()) {

            List<FollowUserInfo> followUsers = basicResponse.getListData(FollowUserInfo.class);
            if (followUsers.isEmpty()) {

                MyFollowFragment.showEmptyState(fragment);
            } else {

                fragment.gpEmpty.setVisibility(View.GONE);
                fragment.rvRecordList.setVisibility(View.VISIBLE);
                MyFollowAdapter adapter = fragment.followAdapter;
                // Replaced in place, because the adapter reads followUsers directly and
                // notifyDataSetChanged redraws every row.
                adapter.followUsers.clear();
                adapter.followUsers.addAll(followUsers);
                adapter.notifyDataSetChanged();
            }
        } else if (basicResponse.iserr()) {

            MyFollowFragment.showEmptyState(fragment);
            ToastUtils.showText(basicResponse.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // After a failure the list falls back to the empty state, and the indicator is stopped.
        fragment.refreshLayout.setRefreshing(false);
        MyFollowFragment.showEmptyState(fragment);
    }
}
