/*
 * A Runnable that enlarges the target's touch area by extraPadding pixels on every side, using a
 * TouchDelegate installed on the parent. It must run after layout so getHitRect returns the final
 * bounds.
 */
package app.heart.chart;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {

    public final View target;
    public final int extraPadding;
    public final View parent;

    public TouchAreaExpander(View target, int extraPadding, View parent) {
        this.target = target;
        this.extraPadding = extraPadding;
        this.parent = parent;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        target.getHitRect(bounds);

        bounds.left -= extraPadding;
        bounds.top -= extraPadding;
        bounds.right += extraPadding;
        bounds.bottom += extraPadding;

        // A parent holds only one TouchDelegate, so each run replaces the previous one. For
        // example, a 10×10 rectangle with a padding of 3 becomes 16×16.
        parent.setTouchDelegate(new TouchDelegate(bounds, target));
    }

}
