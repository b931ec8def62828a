/*
 * Base binding that holds two plain views, topLine and bottomLine, exactly as the subclass passes
 * them, and forwards the remaining arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {
    @NonNull
    public final View topLine;
    @NonNull
    public final View bottomLine;

    public TwoViewBinding(Object bindingComponent, View root, int localFieldCount, View topLine, View bottomLine) {
        super(bindingComponent, root, localFieldCount);
        this.topLine = topLine;
        this.bottomLine = bottomLine;
    }


}
