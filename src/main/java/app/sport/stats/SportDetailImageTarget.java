package app.sport.stats;

import android.graphics.drawable.Drawable;

import com.health.yanhe.sport.SportDetailActivity;

import g.e.a.n.g.c;
import g.e.a.n.h.b;

public class SportDetailImageTarget extends c {

    public final SportDetailActivity activity;

    public SportDetailImageTarget(SportDetailActivity activity){
        super();
        this.activity = activity;
    }

    /**
     * The resource is cast to Drawable, so this target must only receive drawables.
     */
    @Override
    public void a(Object resource, b transition) {
        Drawable drawable = (Drawable) resource;
        activity.binding.detailImage.setImageDrawable(drawable);
    }

    /**
     * Clearing leaves the current image in place.
     */
    @Override
    public void c(Drawable placeholder) {

    }
}
