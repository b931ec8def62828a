package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes two ConstraintLayout Groups, which show or hide their referenced views together, plus an
 * icon and a text view.
 */
public abstract class GroupBinding2 extends ViewDataBinding {
    @NonNull
    public final Group groupFirst;
    @NonNull
    public final Group groupSecond;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView tvText;

    public GroupBinding2(Object bindingComponent, View root, int localFieldCount, Group groupFirst, Group groupSecond, AppCompatImageView ivIcon, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }


}
