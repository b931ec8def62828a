/*
 * Abstract binding base that only stores four plain views for its subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FourViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final android.view.View contentView;

    /**
     * Views arrive as header, content, footer and bottom, which differs from the order the fields
     * are declared in. Subclasses must follow the parameter order.
     */
    public FourViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
        , android.view.View contentView
        , android.view.View footerView
        , android.view.View bottomView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.bottomView = bottomView;
    }

}
