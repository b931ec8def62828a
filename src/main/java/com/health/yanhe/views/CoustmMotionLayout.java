/*
 * A MotionLayout that takes a touch gesture away from its children once the finger has moved
 * vertically by at least the system touch slop from where it went down. Until then the children
 * receive the events.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class CoustmMotionLayout extends MotionLayout {
    public float downY;
    public boolean isDragging;

    public CoustmMotionLayout(Context context) {
        super(context);
    }

    public CoustmMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoustmMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Down records the start Y and resets the flag, and up clears it. Any other action leaves
        // isDragging as it was.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px and a down at y = 100, a move to y = 130 (distance 30)
                // starts interception, while a move to 110 does not. Horizontal movement is not
                // measured.
                if (Math.abs(downY - event.getY()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }
        // Returning true hands the rest of the gesture to MotionLayout's own touch handling.
        return isDragging;
    }
}
