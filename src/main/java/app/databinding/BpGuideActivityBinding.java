/*
 * Abstract base binding for a layout with a top bar and two linear sections. Only the top bar is
 * kept as a field, and inflate builds a binding for the bp_activity_guide layout through the data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class BpGuideActivityBinding extends ViewDataBinding {
    @NonNull

   public final QMUITopBarLayout topBar;

    public BpGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,LinearLayout llBottom
            ,LinearLayout llTop
            ,QMUITopBarLayout topBar
            ) {
        // llBottom and llTop are accepted as constructor arguments but are not stored in any field
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
    }

    @NonNull
    public static BpGuideActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view itself. The default component supplies any binding adapters.
        return ViewDataBinding.<BpGuideActivityBinding>inflateInternal(inflater, R.layout.bp_activity_guide, null, false, DataBindingUtil.getDefaultComponent());
    }

}
