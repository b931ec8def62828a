/*
 * Abstract base for a text row binding whose constructor takes four TextViews, a ConstraintLayout
 * and a View, keeping only the ConstraintLayout as the final field root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvFir
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView tvSec
        , android.widget.TextView tvThr
        , android.widget.TextView tvTime
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
