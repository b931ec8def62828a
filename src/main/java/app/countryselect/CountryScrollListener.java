/*
 * Runs a deferred scroll: when PickActivity has pendingScroll set, the next onScrolled callback
 * clears it and scrolls to the activity's targetPosition.
 */
package app.countryselect;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.countryselect.PickActivity;

public class CountryScrollListener extends RecyclerView.OnScrollListener {
    public final PickActivity activity;

    public CountryScrollListener(PickActivity pickActivity) {
        this.activity = pickActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
       super.onScrollStateChanged(recyclerView,newState);
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // Only the first callback after the flag is set acts; the flag is cleared before scrolling
        // so later callbacks skip it until it is set again.
        if (activity.pendingScroll) {
            activity.pendingScroll = false; // 重置标志位
            PickActivity.scrollToItem(activity, activity.targetPosition); // 执行滚动操作
        }
    }

}
