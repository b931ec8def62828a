/*
 * Sends the user id of the row at the stored position to the adapter listener's onFollow.
 */
package family.adapter.click;

import android.view.View;

import com.health.yanhe.family.adapter.FollowMeAdapter;

/**
 * 关注我的用户列表点击事件监听
 */
public class FollowMeFollowListener implements View.OnClickListener {

    public final FollowMeAdapter adapter;
    public final int position;

    public FollowMeFollowListener(FollowMeAdapter followMeAdapter, int position) {

        this.adapter = followMeAdapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        // The user is looked up at click time, using the position fixed when the listener was
        // built.
        adapter.listener.onFollow(adapter.followUsers.get(position).getUserId());
    }
}
