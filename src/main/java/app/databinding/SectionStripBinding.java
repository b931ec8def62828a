package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a label followed by four section views. All four sections share the type View,
 * so the compiler cannot catch them being passed in the wrong order.
 */
public abstract class SectionStripBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final View vSection1;
    @NonNull
    public final View vSection2;
    @NonNull
    public final View vSection3;
    @NonNull
    public final View vSection4;

    public SectionStripBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvLabel
            , View vSection1
            , View vSection2
            , View vSection3
            , View vSection4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.vSection1 = vSection1;
        this.vSection2 = vSection2;
        this.vSection3 = vSection3;
        this.vSection4 = vSection4;
    }
}
