package app.family.ui;

import android.graphics.drawable.Drawable;

import com.health.yanhe.family.FamilyHealthActivity;

import g.e.a.n.g.c;
import g.e.a.n.h.b;

/**
 * Puts the loaded drawable into the activity's avatar view.
 */
public class AvatarTarget extends c {
    public final FamilyHealthActivity activity;

    public AvatarTarget(FamilyHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object resource, b transition) {
        Drawable drawable = (Drawable) resource;
        activity.binding.ivAvatar.setImageDrawable(drawable);
    }

    @Override
    public void c(Drawable placeholder) {

    }
}
