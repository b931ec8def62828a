/*
 * Opens the family health screen for the user in the adapter's row at the stored position. It
 * passes that user's height, weight, whole record, image URL, user id, unit and a day time as
 * route extras.
 */
package family.adapter.click;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.family.adapter.MyFollowAdapter;

/**
 * 我关注的用户点击事件监听
 */
public class FamilyHealthRouteListener implements View.OnClickListener {

    public final MyFollowAdapter adapter;
    /**
     * Row index fixed when the listener is created. It is read again on each click, so it must
     * still index followUsers then.
     */
    public final int position;

    public FamilyHealthRouteListener(MyFollowAdapter followMeAdapter, int position) {

        this.adapter = followMeAdapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        // A day timestamp of 0 falls back to the current time. Otherwise the seconds are cast to
        // long before multiplying by 1000, so values above about 2.1 million seconds do not
        // overflow int.
        ARouter.getInstance().
                build("/family/health")
                .withFloat("height", adapter.followUsers.get(position).getNheight())
                .withFloat("weight", adapter.followUsers.get(position).getNweight())
                .withSerializable("name", adapter.followUsers.get(position))
                .withString("head_url", adapter.followUsers.get(position).getImgUrl())
                .withInt("user_id", adapter.followUsers.get(position).getUserId())
                .withInt("unit", adapter.followUsers.get(position).getUnit())
                .withLong("time",
                        adapter.followUsers.get(position).getDayTimestamp() == 0 ?
                                System.currentTimeMillis() :
                                (long) adapter.followUsers.get(position).getDayTimestamp() * 1000)
                .navigation(adapter.context);
    }
}
