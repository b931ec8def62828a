package app.imageengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import d.z.d0;

import g.e.a.b;
import g.e.a.e_2;
import g.e.a.f_2;
import g.e.a.j.k.c.i_2;
import g.e.a.j.k.g.c;

/**
 * Image engine for the picture selector. Every load method returns without loading anything when
 * d0.a(context) is false.
 */
public class GlidePictureEngine implements ImageEngine {

    public static GlidePictureEngine instance;

    /**
     * Creates the shared instance on first call. The second null check inside the lock stops two
     * racing callers from each creating one.
     */
    public static GlidePictureEngine getInstance() {
        if (null == instance) {
            synchronized (GlidePictureEngine.class) {
                if (null == instance) {
                    instance = new GlidePictureEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!d0.a(context)) {
            return;
        }
        b.c(context).a(url).a(imageView);
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (!d0.a(context)) {
            return;
        }
        e_2 builder = b.c(context).a();
        // url to load
        builder.J = url;
        builder.M = true;
        builder.a(new g.e.a.n.g.e_2(imageView) {
            @Override
            public void a(Object o) {
                Bitmap resource = (Bitmap) o;
                // A null bitmap leaves both views with the visibility they already had.
                if (resource != null) {
                    // The bitmap's own size decides the view. A long image goes to the subsampling
                    // view and anything else to the plain ImageView, and the other view is hidden.
                    final boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    if (isLongImg) {
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        // A fresh ImageViewState is passed, so scale and position from an earlier
                        // image are not carried over to this one.
                        longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        // 普通图片
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
            OnImageCompleteCallback callback) {
        if (!d0.a(context)) {
            return;
        }
        e_2 builder = b.c(context).a();
        // url to load
        builder.J = url;
        builder.M = true;
        builder.a(new g.e.a.n.g.e_2(imageView) {
            @Override
            public void a(Object o) {
                Bitmap resource = (Bitmap) o;
                // The loading indicator is hidden as soon as a result arrives, even when the
                // bitmap is null.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource != null) {
                    final boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    if (isLongImg) {
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        // 普通图片
                        imageView.setImageBitmap(resource);
                    }
                }
            }

            @Override
            public void b(Drawable drawable) {
                // Clears the current bitmap, shows the given drawable, then reports that loading
                // has started. The callback is optional here and below.
                b((Bitmap) null);
                ((ImageView) a_4).setImageDrawable(drawable);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void a(Drawable drawable) {
                // This is the same reset as above but ends with onHideLoading, so the indicator is
                // also hidden on this path.
                b((Bitmap) null);
                ((ImageView) a_4).setImageDrawable(drawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }
        });
    }

    /**
     * 加载相册目录图片
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (!d0.a(context)) {
            return;
        }
        // Folder covers are requested at 180 by 180 with a placeholder drawable. Grid images below
        // use 200 by 200 instead.
        e_2 builder = b.c(context).a();
        // url to load
        builder.J = url;
        builder.M = true;
        ((e_2) ((e_2) ((e_2) builder
                .a(180, 180)
                .b(DownsampleStrategy.c_3, new i_2()))
                .a(0.5f))
                .a(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .a(new g.e.a.n.g.b(imageView) {
                    @Override
                    public void a(Bitmap resource) {
                        d.j.c.k.a circularBitmapDrawable =
                                new d.j.c.k.a(context.getResources(), resource);
                        // corner radius of 8
                        if (circularBitmapDrawable.g != 8.0f) {
                            // The flag, shader and invalidation run only when the radius actually
                            // changes. A drawable already at 8 is not redrawn.
                            circularBitmapDrawable.k = false;
                            circularBitmapDrawable.d.setShader(circularBitmapDrawable.e);
                            circularBitmapDrawable.g = 8.0f;
                            circularBitmapDrawable.invalidateSelf();
                        }
                        // The rounded drawable wraps the loaded bitmap and is set straight on
                        // imageView.
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (!d0.a(context)) {
            return;
        }
        e_2 builder = b.c(context)
                .a(c.class)
                .a(f_2.q);
        // url to load
        builder.J = url;
        builder.M = true;
        builder.a(imageView);
    }

    /**
     * 加载网格图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid images load the url directly, without the long-image check done in loadImage.
        if (!d0.a(context)) {
            return;
        }
        ((e_2) ((e_2) b.c(context)
                .a(url)
                .a(200, 200)
                .b(DownsampleStrategy.c_3, new i_2()))
                .a(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .a(imageView);
    }
}
