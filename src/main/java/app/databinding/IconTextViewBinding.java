/*
 * Holds an icon view and a text view, each assigned once by the constructor from views given in
 * argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * Callers must pass the icon first and the text view second; the views are matched by position
     * only.
     */
    public IconTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconView
            , TextView textView
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

}
