/*
 * Abstract binding base for a family health layout that keeps a week view, a double health content
 * view and an included CardGroupBaseBinding. Subclasses map the views and pass them in constructor
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FamilyHealthBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.health.yanhe.views.FamilyDataWeekView familyWeekView;
    @NonNull
    public final app.databinding.CardGroupBaseBinding familyItemBinding;
    @NonNull
    public final com.health.yanhe.views.FamilyDoubleHealthContentView doubleHealthView;

    public FamilyHealthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.health.yanhe.views.FamilyDoubleHealthContentView doubleHealthView
        , com.health.yanhe.views.FamilyDataWeekView familyWeekView
        , app.databinding.CardGroupBaseBinding familyItemBinding
        , androidx.appcompat.widget.AppCompatImageView flagIcon
        , android.widget.TextView nameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doubleHealthView = doubleHealthView;
        this.familyWeekView = familyWeekView;
        this.familyItemBinding = familyItemBinding;
        // Registering the include as contained ties it to this binding, so the include is handled
        // as part of it.
        setContainedBinding(this.familyItemBinding);
    }

}
