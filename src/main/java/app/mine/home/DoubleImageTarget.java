package app.mine.home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DoubleImageTarget extends CustomTarget<Drawable> {
    public final MineFragment host;

    public DoubleImageTarget(MineFragment host) {
        this.host = host;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        host.binding.ivAvatar.setImageDrawable(drawable);
        host.binding.ivToolbarAvatar.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        //ignore
    }
}
