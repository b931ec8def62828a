/*
 * Abstract binding base that keeps a TextView and four plain views exactly as its subclass passes
 * them, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class QuadViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View fourthView;
    @NonNull
    public final android.widget.TextView firstView;
    @NonNull
    public final android.view.View thirdView;
    @NonNull
    public final android.view.View secondView;
    @NonNull
    public final android.view.View fifthView;

    /**
     * Each parameter maps one to one onto the field of the same name, from first to fifth.
     */
    public QuadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstView
        , android.view.View secondView
        , android.view.View thirdView
        , android.view.View fourthView
        , android.view.View fifthView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

}
