/*
 * Sends a row's user id to the adapter's listener to cancel a follow, only when that user's
 * bilateral value is exactly "0".
 */
package family.adapter.click;

import android.view.View;

import com.health.yanhe.family.adapter.FollowMeAdapter;

/**
 * 关注我的用户列表点击事件监听，仅当 bilateral 为 "0" 时回调
 */
public class FollowMeCancelListener implements View.OnClickListener {

    public final FollowMeAdapter adapter;
    public final int position;

    public FollowMeCancelListener(FollowMeAdapter followMeAdapter, int position) {

        this.adapter = followMeAdapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        // The constant is on the left, so a null bilateral value simply fails the test.
        if ("0".equals(adapter.followUsers.get(position).getBilateral())) {

            adapter.listener.onCancelFollow(adapter.followUsers.get(position).getUserId());
        }

    }
}
