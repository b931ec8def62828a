package app.mine.home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarImageTarget extends CustomTarget<Drawable>
{
    public final MineFragment host;

    public AvatarImageTarget(MineFragment host)
    {

        this.host = host;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
    {
        Drawable drawable = (Drawable) resource;
        host.binding.ivDial.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder)
    {
        //ignore
    }
}
