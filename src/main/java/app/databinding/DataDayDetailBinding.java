package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DataDayView;
import com.health.yanhe.views.DetailContentView;
import com.health.yanhe.views.DetailListTitleView;

/**
 * Abstract base. Subclasses map the views and pass them in, in this exact parameter order.
 */
public abstract class DataDayDetailBinding extends ViewDataBinding {
    @NonNull

   public final DetailContentView contentView;
    @NonNull

   public final DetailListTitleView listTitleView;
    @NonNull

   public final DataDayView dayView;
    @NonNull

   public final CommTimeSelectBinding contentInclude
;
    @NonNull

   public final TimeSelectBinding listTitleInclude
;
    @NonNull

   public final TextView titleText;
    @NonNull

   public final TextView subtitleText;

    public DataDayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,DetailContentView contentView
            ,DetailListTitleView listTitleView
            ,DataDayView dayView
            ,CommTimeSelectBinding contentInclude
            ,TimeSelectBinding listTitleInclude
            ,TextView titleText
            ,TextView subtitleText
            ,View divideLine
            ) {
        // The local-field count comes from the subclass and must match the ids its onFieldChange
        // handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.listTitleView = listTitleView;
        this.dayView = dayView;
        this.contentInclude = contentInclude;
        // Registering each include as contained links it to this parent, so rebinds and lifecycle
        // pass down to it.
        setContainedBinding(this.contentInclude);
        this.listTitleInclude = listTitleInclude;
        setContainedBinding(this.listTitleInclude);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
