package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two images and two texts with no data variables. Every field is final and set once from the
 * constructor.
 */
public abstract class ImageTextPairBinding extends ViewDataBinding {

    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
