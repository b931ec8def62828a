package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.HrvView;

public abstract class HrvBinding extends ViewDataBinding {
    public final HrvView hrvView;

    /**
     * The only view field is hrvView, and it is assigned once here.
     */
    public HrvBinding(Object _bindingComponent, View _root, int _localFieldCount, HrvView hrvView, TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hrvView = hrvView;
    }
}
