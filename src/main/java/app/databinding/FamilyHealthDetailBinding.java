/*
 * Abstract binding that keeps a FamilySingleHealthContentView, a FamilyDataWeekView and an
 * included CardGroupBaseBinding header, and registers the header with setContainedBinding so its
 * rebind requests go through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyHealthDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.health.yanhe.views.FamilySingleHealthContentView contentView;
    @NonNull
    public final com.health.yanhe.views.FamilyDataWeekView weekView;
    @Nullable
    public final app.databinding.CardGroupBaseBinding includedHeader;
    public FamilyHealthDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.health.yanhe.views.FamilySingleHealthContentView contentView
        , com.health.yanhe.views.FamilyDataWeekView weekView
        , app.databinding.CardGroupBaseBinding includedHeader
        , androidx.appcompat.widget.AppCompatImageView ivGb
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.weekView = weekView;
        this.includedHeader = includedHeader;
        // Only the header include is registered as contained; the content and week views are plain
        // views and need no registration.
        setContainedBinding(this.includedHeader);
    }
}
