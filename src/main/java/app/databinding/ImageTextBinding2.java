/*
 * Holds two image views and a date text view, assigned once in the constructor from arguments
 * given in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView tvDate;

    /**
     * Both image arguments share a type, so their order alone decides which becomes imageView1 and
     * which imageView2.
     */
    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView1
            , ImageView imageView2
            , TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.tvDate = tvDate;
    }

}
