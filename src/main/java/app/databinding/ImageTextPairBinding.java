/*
 * Holds two images and two text views. Each text view is also exposed under several more field
 * names, all assigned in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {

    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TextView tvSubtitle;
    // Names the screens use for the view above.
    public final TextView timeText;
    public final TextView dayView;
    public final TextView tvDate;
    public final TextView timeRangeText;
    public final TextView timeView;
    public final TextView monthView;
    public final TextView tvTitle;
    // Names the screens use for the view above.
    public final TextView dateText;
    public final TextView dateView;
    public final TextView monthBinding;
    public final TextView titleText;

    public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvSubtitle = tvSubtitle;
        // Each of these names holds the same TextView as tvSubtitle, so setting text through
        // timeText changes what tvSubtitle shows.
        this.timeText = this.tvSubtitle;
        this.dayView = this.tvSubtitle;
        this.tvDate = this.tvSubtitle;
        this.timeRangeText = this.tvSubtitle;
        this.timeView = this.tvSubtitle;
        this.monthView = this.tvSubtitle;
        this.tvTitle = tvTitle;
        // These four hold tvTitle, so dateText and titleText are one view, and writing both leaves
        // only the later value.
        this.dateText = this.tvTitle;
        this.dateView = this.tvTitle;
        this.monthBinding = this.tvTitle;
        this.titleText = this.tvTitle;
    }

}
