package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import g.e.a.n.g.c;
import g.e.a.n.h.b;

public final class DrawableImageTarget extends c<Drawable> {
    public final ImageView imageView;

    public DrawableImageTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void c(Drawable placeholder) {

    }

    @Override
    public void a(Drawable resource, b<? super Drawable> transition) {
        // Shows the drawable directly and leaves transition unused.
        imageView.setImageDrawable(resource);
    }
}
