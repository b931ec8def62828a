/*
 * Base binding for a divider layout. The constructor gets the root ConstraintLayout, a text view
 * and four plain views, and keeps the root as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleDividerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public SimpleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView tv0, View v0, View v1, View v2, View v3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
