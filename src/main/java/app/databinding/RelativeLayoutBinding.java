package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Only rootLayout is exposed as a field.
 */
public abstract class RelativeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * ivExtra and tvExtra are accepted but not kept.
     */
    public RelativeLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView ivExtra, TextView tvExtra) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }


}
