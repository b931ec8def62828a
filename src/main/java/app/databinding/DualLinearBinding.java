/*
 * Keeps the two linear layouts, llLeft and llRight, as public fields for a subclass that finds the
 * views in the layout and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualLinearBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;

    public DualLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llLeft
            , LinearLayout llRight
            , TextView tvSleepNoContent
            , TextView tvSleepTime
            , TextView sleepTimeHour
            , TextView sleepTimeHourUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLeft = llLeft;
        this.llRight = llRight;
    }
}
