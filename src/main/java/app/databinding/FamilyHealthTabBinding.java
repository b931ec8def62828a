/*
 * Abstract binding for a tab layout with a background image, an icon and a title. inflate builds
 * it from mine_family_health_tab.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public abstract class FamilyHealthTabBinding extends ViewDataBinding {
   @NonNull

   public final AppCompatImageView ivIcon;
    @NonNull

   public final TextView tvTitle;
    @NonNull
    public final AppCompatImageView avatarContainer;

    public FamilyHealthTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,AppCompatImageView iconBackground
            ,AppCompatImageView ivIcon
            ,TextView tvTitle
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        // avatarContainer refers to the view passed as iconBackground, not to a separate view.
        this.avatarContainer = iconBackground;
    }

    @NonNull
    public static FamilyHealthTabBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root to its own
        // container. The default binding component is used for adapters.
        return ViewDataBinding.<FamilyHealthTabBinding>inflateInternal(inflater, R.layout.mine_family_health_tab, null, false, DataBindingUtil.getDefaultComponent());
    }

}
