/*
 * Abstract ViewDataBinding base for a layout that keeps its ConstraintLayout and one more view in
 * final public fields, after passing the root and local field count to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRangeBinding extends ViewDataBinding {

    public AbstractRangeBinding(Object p_decorView, View p_root, int p_localFieldCount ,ConstraintLayout p_0,View p_1
            ) {
        super(p_decorView, p_root, p_localFieldCount);
        rootLayout = p_0;
        contentView = p_1;
    }


    public final ConstraintLayout rootLayout;
    public final View contentView;
}
