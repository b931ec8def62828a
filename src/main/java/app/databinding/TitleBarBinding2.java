/*
 * Base binding for a title bar layout. The constructor receives a RelativeLayout root, an action
 * image and a text view, and keeps the root as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding2 extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView ivAction, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
