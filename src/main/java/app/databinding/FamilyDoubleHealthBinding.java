/*
 * Holds a health content view, a week data view and an included header binding; the header binding
 * is registered as a child binding when present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.FamilyDataWeekView;
import com.health.yanhe.views.FamilyDoubleHealthContentView;

public abstract class FamilyDoubleHealthBinding extends ViewDataBinding {

    public final FamilyDoubleHealthContentView healthContent;
    public final EmptyHealthLayoutBinding headerInclude;
    public final FamilyDataWeekView weekView;


    /**
     * Argument order is healthContent, weekView, then headerInclude, unlike the field order.
     * ivHeader and tvHeader are accepted but not stored.
     */
    public FamilyDoubleHealthBinding(Object _bindingComponent, View _root, int _localFieldCount , FamilyDoubleHealthContentView healthContent, FamilyDataWeekView weekView, EmptyHealthLayoutBinding headerInclude, AppCompatImageView ivHeader, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.healthContent = healthContent;
        this.headerInclude = headerInclude;
        // A null headerInclude stays null and is not registered, so callers need a null check
        // before using it.
        if (this.headerInclude != null) {
            setContainedBinding(this.headerInclude);
        }

        this.weekView = weekView;
    }


}
