/*
 * Refresh layout that declines to intercept a gesture once it is more horizontal than vertical, so
 * a horizontally swiping child keeps it, while vertical drags still reach the normal
 * pull-to-refresh handling. The down position is stored in fields on ACTION_DOWN and compared with
 * each later move.
 */
package com.health.yanhe.family.widaget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决SwipeRefreshLayout下拉刷新和ViewPage左右滑动的冲突
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Start point of the current gesture, set on every ACTION_DOWN and read on each ACTION_MOVE
     * until the next down.
     */
    public int downX = 0;
    public int downY = 0;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int moveY = 0;
        int moveX = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                // Example: down at (100, 200) and a move to (160, 220) give disX 60 and disY 20,
                // so the move counts as horizontal and is left to the child.
                int disX = moveX - downX;
                int disY = moveY - downY;
                //向左或向右滑动
                if (Math.abs(disX) > Math.abs(disY)) {
                    return false;
                }
                //向上或向下滑动
                else {
                    return super.onInterceptTouchEvent(ev);
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
