/*
 * Holds four divider views of a layout for direct access, with no variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourDividerBinding extends ViewDataBinding {
    public final View dividerTop;
    public final View dividerLeft;
    public final View dividerRight;
    public final View dividerBottom;

    /**
     * The views are stored under their own names, and only the root and field count go to the
     * superclass.
     */
    public FourDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerTop, View dividerLeft,
            View dividerRight, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.dividerBottom = dividerBottom;
    }
}
