/*
 * Implements the picture library's ImageEngine with Glide, loading a URL into an ImageView in
 * several styles: plain images, rounded folder covers, grid cells, GIFs, and a preview mode that
 * picks between a normal ImageView and a SubsamplingScaleImageView for long images. Every method
 * first checks d0.a(context) and returns without loading when it is false. The preview variants
 * decode to a Bitmap so they can measure it and choose the target view themselves instead of
 * letting Glide set it. Callers share one engine through getInstance.
 */
package app.imageengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import d.z.d0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class GlidePictureEngine implements ImageEngine {

    public static GlidePictureEngine instance;

    /**
     * Lazily creates the shared engine; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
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
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (!d0.a(context)) {
            return;
        }
        // Forces Bitmap decoding so setResource gets the raw width and height needed to judge
        // whether the image is long.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        // url to load
        builder = builder.load(url);
        // A custom ImageViewTarget is used instead of into(imageView) because the bitmap may go to
        // longImageView rather than imageView.
        builder.into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // A null resource changes neither view's visibility nor its content.
                if (resource != null) {
                    final boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    // The two visibilities are always opposite, so only the view that receives the
                    // bitmap is shown.
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    if (isLongImg) {
                        // 加载长图
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        // Hands the already decoded bitmap to the long view through
                        // ImageSource.cachedBitmap instead of loading the URL a second time.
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
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        // url to load
        builder = builder.load(url);
        builder.into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Loading is hidden before the null check, so the indicator from onLoadStarted is
                // dismissed even when no bitmap arrives.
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
            public void onLoadStarted(Drawable drawable) {
                // onShowLoading here is undone by onHideLoading in setResource on success or in
                // onLoadFailed on failure.
                super.onLoadStarted(drawable);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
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
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        // url to load
        builder = builder.load(url);
        // sizeMultiplier(0.5f) scales the 180×180 override, so the cover is decoded at about 90×90
        // pixels and center cropped to fill it.
        builder
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the bitmap in a RoundedBitmapDrawable; setCornerRadius takes
                        // pixels, so the 8.0f radius is not scaled for screen density.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // corner radius of 8
                        circularBitmapDrawable.setCornerRadius(8.0f);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (!d0.a(context)) {
            return;
        }
        // asGif decodes into a GifDrawable so the ImageView plays the animation rather than
        // showing a single frame.
        RequestBuilder<GifDrawable> builder = Glide.with(context)
                .asGif();
        // url to load
        builder = builder.load(url);
        builder.into(imageView);
    }

    /**
     * 加载网格图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!d0.a(context)) {
            return;
        }
        // Grid cells load through Glide's default type at a fixed 200×200 size, center cropped,
        // showing the library placeholder until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
