package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.HrvView;

public abstract class HrvBinding extends ViewDataBinding {
    public final HrvView chart;

    /**
     * The only view field is chart, and it is assigned once here.
     */
    public HrvBinding(Object _bindingComponent, View _root, int _localFieldCount, HrvView chart, TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }
}
