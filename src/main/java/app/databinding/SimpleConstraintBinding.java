/*
 * Holds only the root ConstraintLayout of its layout; primaryLine is accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleConstraintBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public SimpleConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, View primaryLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
