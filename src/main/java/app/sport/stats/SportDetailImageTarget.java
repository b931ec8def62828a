/*
 * Glide target that puts a loaded drawable into the sportHead image view of the given
 * SportDetailActivity.
 */
package app.sport.stats;

import android.graphics.drawable.Drawable;

import com.health.yanhe.sport.SportDetailActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class SportDetailImageTarget extends CustomTarget<Drawable> {

    public final SportDetailActivity activity;

    public SportDetailImageTarget(SportDetailActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        activity.binding.sportHead.setImageDrawable(drawable);
    }

    /**
     * Clearing the load leaves the sportHead image unchanged.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
