/*
 * A Runnable that resizes the avatar container in the given binding to 56 dp wide and 96 dp tall.
 * The dp values are converted to pixels through the app context.
 */
package app.family.ui;

import android.view.ViewGroup;

import com.health.yanhe.family.FamilyHealthActivity;

import app.databinding.FamilyHealthTabBinding;
import app.core.ContextProvider;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AvatarSizer implements Runnable {
    public final FamilyHealthTabBinding binding;

    public AvatarSizer(FamilyHealthActivity activity, FamilyHealthTabBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams lp = binding.avatarContainer.getLayoutParams();
        // For example, at a density of 3 the width becomes 168 px and the height becomes 288 px.
        lp.width = AutoSizeUtils.dp2px(ContextProvider.getContext(), 56);
        lp.height = AutoSizeUtils.dp2px(ContextProvider.getContext(), 96);
        // Setting the params back is what makes the view request a new layout at the new size.
        binding.avatarContainer.setLayoutParams(lp);
    }
}
