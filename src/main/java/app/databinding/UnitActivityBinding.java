/*
 * Exposes the RecyclerView of the activity_unit layout and inflates that layout into a binding of
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;

public abstract class UnitActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvContentLlist;

    public UnitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvContentLlist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContentLlist = rvContentLlist;
    }

    public static UnitActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. The
        // cast relies on the layout producing a binding of this type.
        return (UnitActivityBinding) inflateInternal(inflater, R.layout.activity_unit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
