/*
 * Keeps nested scrolling working for an Epoxy list inside a scrolling parent by toggling the
 * parent's permission to intercept touches. The parent is blocked at ACTION_DOWN. On each
 * ACTION_MOVE, the larger of horizontal and vertical travel since that down event picks the axis,
 * and the block stays only while the list can still scroll that way. ACTION_UP and ACTION_CANCEL
 * lift it, and events are always passed on to EpoxyRecyclerView's dispatch.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class DetailRecylerViewNew extends EpoxyRecyclerView {

    /**
     * Down-event coordinates are kept across calls so that each move compares against the gesture
     * start, not against the previous move.
     */
    public int startX;
    public int startY;

    public DetailRecylerViewNew(Context context) {
        super(context);
    }

    public DetailRecylerViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailRecylerViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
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
                // Ties, including zero travel, go vertical.
                if (disX > disY) {//列表横向偏移量变化大于纵向偏移量变化，向用户意图展示横向滑动
                    boolean canScroll = canScrollHorizontally(startX - endX);// 是否可以横向滑动
                    getParent().requestDisallowInterceptTouchEvent(canScroll);//能滑动时禁止父容器拦截
                } else {//纵向滑动
                    // A finger moving up from y 300 to 240 gives +60, which checks whether the
                    // content can still scroll toward its bottom.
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
