/*
 * Glide target that shows each loaded Drawable in the ImageView given at construction.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableImageTarget extends CustomTarget<Drawable> {
    public final ImageView imageView;

    public DrawableImageTarget(ImageView imageView) {
        // The no-argument superclass constructor makes Glide load the image at its original size
        // rather than the view's size.
        super();
        this.imageView = imageView;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        imageView.setImageDrawable(resource);
    }
}
