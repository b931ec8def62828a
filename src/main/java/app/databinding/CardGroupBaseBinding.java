/*
 * Holds four view references for a card layout: two constraint groups, an icon and a text view.
 * The constructor assigns each to a final public field once, taking them in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CardGroupBaseBinding extends ViewDataBinding {

    @NonNull
    public final Group groupFirst;

    @NonNull
    public final Group groupSecond;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are matched only by position. The fourth view argument, named titleView here, is
     * the one stored in textView.
     */
    public CardGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Group groupFirst
            , Group groupSecond
            , AppCompatImageView iconView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.iconView = iconView;
        this.textView = titleView;
    }
}
