/*
 * Abstract binding for a layout with one TextView, kept as deleteText. inflate(layoutInflater)
 * builds it detached, with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import androidx.databinding.DataBindingUtil;

public abstract class PopDialDelBinding extends ViewDataBinding {
    public final TextView deleteText;

    public PopDialDelBinding(Object obj, View view, int n, TextView textView) {
        super(obj, view, n);
        this.deleteText = textView;
    }

    public static PopDialDelBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToParent false, the root comes back unattached.
        return (PopDialDelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_pop_dial_del, null, false, DataBindingUtil.getDefaultComponent());
    }
}
