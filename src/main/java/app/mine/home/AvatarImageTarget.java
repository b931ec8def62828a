package app.mine.home;

import android.graphics.drawable.Drawable;

import g.e.a.n.g.c;
import g.e.a.n.h.b;

public class AvatarImageTarget extends c<Object>
{
    public final MineFragment host;

    public AvatarImageTarget(MineFragment host)
    {

        this.host = host;
    }

    @Override
    public void a(Object resource, b<? super Object> transition)
    {
        Drawable drawable = (Drawable) resource;
        host.binding.avatarView.setImageDrawable(drawable);
    }

    @Override
    public void c(Drawable placeholder)
    {
        //ignore
    }
}
