/*
 * Holds typed references to a title view and four section views, for a subclass that finds them in
 * the layout and passes them in. The constructor stores each one as a public final field after the
 * superclass sets up the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SectionStripBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final View sectionOne;
    @NonNull
    public final View sectionTwo;
    @NonNull
    public final View sectionThree;
    @NonNull
    public final View sectionFour;

    public SectionStripBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , View sectionOne
            , View sectionTwo
            , View sectionThree
            , View sectionFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
    }
}
