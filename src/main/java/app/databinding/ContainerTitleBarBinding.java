/*
 * Holds the included title bar binding for a layout that also has a frame container; the
 * constructor receives the container but does not store it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerTitleBarBinding extends ViewDataBinding {

    public final RelativeLayoutBinding titleBar;

    public ContainerTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fgContainer, RelativeLayoutBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = include;
        // Only a non-null include is registered as a child of this binding.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
    }

}
