/*
 * Base binding that exposes two ConstraintLayout Group references, named for data and empty
 * states, plus an icon and a text view. A Group applies its visibility to every view it
 * references. The constructor only stores what the subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupBinding2 extends ViewDataBinding {
    @NonNull
    public final Group dataLayout;
    @NonNull
    public final Group emptyLayout;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView tvText;

    public GroupBinding2(Object bindingComponent, View root, int localFieldCount, Group dataLayout, Group emptyLayout, AppCompatImageView ivIcon, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.dataLayout = dataLayout;
        this.emptyLayout = emptyLayout;
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }


}
