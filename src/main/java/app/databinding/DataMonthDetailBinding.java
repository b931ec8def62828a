/*
 * Abstract binding that holds the month detail views: content and title views, a DataMonthView,
 * two included bindings and two TextViews. Its constructor stores them and registers each include
 * with setContainedBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DataMonthDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.health.yanhe.views.DetailContentView contentView;
    @NonNull
    public final com.health.yanhe.views.DetailListTitleView titleView;
    @NonNull
    public final com.health.yanhe.views.DataMonthView monthView;
    @Nullable
    public final app.databinding.CommTimeSelectBinding includedContent;
    @Nullable
    public final app.databinding.ImageTextPairBinding includedTitle;
    @NonNull
    public final android.widget.TextView tvHighValue;
    @NonNull
    public final android.widget.TextView tvHighName;
    public DataMonthDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.health.yanhe.views.DetailContentView contentView
        , com.health.yanhe.views.DetailListTitleView titleView
        , com.health.yanhe.views.DataMonthView monthView
        , app.databinding.CommTimeSelectBinding includedContent
        , app.databinding.ImageTextPairBinding includedTitle
        , android.widget.TextView tvHighValue
        , android.widget.TextView tvHighName
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleView = titleView;
        this.monthView = monthView;
        this.includedContent = includedContent;
        // setContainedBinding links the include to this binding, so the include's rebind requests
        // go through this binding instead of being scheduled on their own.
        setContainedBinding(this.includedContent);
        this.includedTitle = includedTitle;
        // Registration follows each assignment, so the binding registered is the same object later
        // read through the field.
        setContainedBinding(this.includedTitle);
        this.tvHighValue = tvHighValue;
        this.tvHighName = tvHighName;
    }
}
