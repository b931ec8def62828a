package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.FamilyDataWeekView;
import com.health.yanhe.views.FamilyDoubleHealthContentView;

public abstract class FamilyDoubleHealthBinding extends ViewDataBinding {

    public final FamilyDoubleHealthContentView healthContent;
    public final EmptyHealthLayoutBinding includeHeader;
    public final FamilyDataWeekView weekView;


    /**
     * Argument order is healthContent, weekView, then includeHeader, unlike the field order.
     * ivHeader and tvHeader are accepted but not stored.
     */
    public FamilyDoubleHealthBinding(Object _bindingComponent, View _root, int _localFieldCount , FamilyDoubleHealthContentView healthContent, FamilyDataWeekView weekView, EmptyHealthLayoutBinding includeHeader, AppCompatImageView ivHeader, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.healthContent = healthContent;
        this.includeHeader = includeHeader;
        // Back reference lets the include route its rebinds through this binding; skipped when
        // null.
        if (this.includeHeader != null) {
            this.includeHeader.mContainingBinding = this;
        }

        this.weekView = weekView;
    }


}
