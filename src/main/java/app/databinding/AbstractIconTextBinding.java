/*
 * Abstract ViewDataBinding base for a layout with one AppCompatImageView and two TextViews,
 * passing the root view and local field count to the superclass and keeping the three views in
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public AbstractIconTextBinding(Object p_decorView, View p_root, int p_localFieldCount ,AppCompatImageView p_0,TextView p_1,TextView p_2
            ) {
        super(p_decorView, p_root, p_localFieldCount);
        icon = p_0;
        label = p_1;
        value = p_2;
    }


    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.widget.TextView label;
    public final android.widget.TextView value;
}
