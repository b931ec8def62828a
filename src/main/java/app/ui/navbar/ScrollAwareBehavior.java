/*
 * Tracks vertical nested-scroll distance for a CoordinatorLayout child in two counters that
 * subclasses can read. preScrollY sums the dy offered before the scrolling view consumes it, and
 * scrollY sums the unconsumed remainder after it. Each counter restarts from zero when the sign of
 * the delta flips, so it holds the distance moved in the current direction only. Every other
 * override defers to the base class except onNestedFling.
 */
package app.ui.navbar;

import android.os.Parcelable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.WindowInsetsCompat;

public abstract class ScrollAwareBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Running sum of dyUnconsumed in the current direction, updated in onNestedScroll.
     */
    public int scrollY = 0;
    /**
     * Running sum of pre-scroll dy in the current direction, updated in onNestedPreScroll.
     */
    public int preScrollY = 0;


    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        boolean ret= super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // The base result is discarded, so this behavior never reports the fling as consumed.
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Reset the accumulated distance when the scroll direction changes
        if ((dy > 0 && preScrollY < 0)) {
            preScrollY = 0;
        } else if (dy < 0 && preScrollY > 0) {
            preScrollY = 0;
        }
        // preScrollY 15 and dy -4 reset to 0 and then give -4, while dy 4 would give 19; a dy of 0
        // changes nothing.
        preScrollY+=dy;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if ((dyUnconsumed > 0 && scrollY <0)) {
            scrollY = 0;
        } else if (dyUnconsumed < 0 && scrollY > 0) {
            scrollY = 0;
        }
        // scrollY -10 with dyUnconsumed 6 resets to 0 and gives 6; with dyUnconsumed -6 it gives
        // -16.
        scrollY +=dyUnconsumed;
    }
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }
}
