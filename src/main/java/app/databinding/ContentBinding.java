/*
 * Abstract base for a binding whose constructor takes an icon, eight TextViews and a View; it
 * keeps no view fields and passes only the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.TextView tvBottomTime
        , android.widget.TextView tvFinalWeight
        , android.widget.TextView tvFirstTime
        , android.widget.TextView tvFirstWeight
        , android.widget.TextView tvTime
        , android.widget.TextView tvWeight
        , android.widget.TextView tvFirstWeightValue
        , android.widget.TextView tvFinalWeightValue
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
