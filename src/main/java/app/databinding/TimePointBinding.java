/*
 * Holds a time text view and four plain views for a time point item, each assigned once by the
 * constructor from its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimePointBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeView;

    @NonNull
    public final View highConnectView;

    @NonNull
    public final View maxHighView;

    @NonNull
    public final View minHighView;

    @NonNull
    public final View pointView;

    /**
     * The four View arguments share a type, so their order alone decides which field each one
     * fills.
     */
    public TimePointBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView timeView
            , View highConnectView
            , View maxHighView
            , View minHighView
            , View pointView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
        this.highConnectView = highConnectView;
        this.maxHighView = maxHighView;
        this.minHighView = minHighView;
        this.pointView = pointView;
    }


}
