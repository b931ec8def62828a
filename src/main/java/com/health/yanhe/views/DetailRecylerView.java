/*
 * Arbitrates each touch gesture between this list and its parent. ACTION_DOWN records the start
 * point and stops the parent intercepting. Each ACTION_MOVE measures travel from that point and
 * lets the parent intercept once the list cannot scroll further along the dominant axis. ACTION_UP
 * and ACTION_CANCEL give interception back, and all events then continue into RecyclerView's
 * normal dispatch.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DetailRecylerView extends RecyclerView {

    /**
     * Gesture start in view pixels, truncated to int; written on ACTION_DOWN and read by each
     * later ACTION_MOVE.
     */
    public int startX;
    public int startY;

    public DetailRecylerView(Context context) {
        super(context);
    }

    public DetailRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailRecylerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) e.getX();
                startY = (int) e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                int disX = Math.abs(endX - startX);// 横向
                int disY = Math.abs(endY - startY);//纵向
                // Equal travel, including none, takes the vertical branch.
                if (disX > disY) {//列表横向偏移量变化大于纵向偏移量变化，向用户意图展示横向滑动
                    // The sign follows the finger: moving left from x 200 to 150 gives +50, which
                    // asks whether the content can still scroll toward its right end.
                    boolean canScroll = canScrollHorizontally(startX - endX);// 是否可以横向滑动
                    getParent().requestDisallowInterceptTouchEvent(canScroll);//能滑动时禁止父容器拦截
                } else {//纵向滑动
                    boolean canScroll = canScrollVertically(startY - endY);// 是否可以纵向滑动
                    getParent().requestDisallowInterceptTouchEvent(canScroll);//能滑动时禁止父容器拦截
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);//恢复父容器拦截
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
