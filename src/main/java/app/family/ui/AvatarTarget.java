/*
 * A Glide target that shows the loaded drawable in the activity's add image view, once the
 * activity's binding exists.
 */
package app.family.ui;

import android.graphics.drawable.Drawable;

import com.health.yanhe.family.FamilyHealthActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarTarget extends CustomTarget<Drawable> {
    public final FamilyHealthActivity activity;

    public AvatarTarget(FamilyHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        activity.binding.ivAdd.setImageDrawable(drawable);
    }

    /**
     * Does nothing when Glide clears the load, so the drawable set earlier stays on screen.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
