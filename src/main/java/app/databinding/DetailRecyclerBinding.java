/*
 * Abstract binding holding a detail card: a ConstraintLayout, an icon, a DetailRecylerViewNew list
 * and five TextViews for title, value, unit, content and tip. The constructor stores every view it
 * receives and exposes the layout under two field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // Another name the screens use for the view above.
    public final androidx.constraintlayout.widget.ConstraintLayout dataContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final com.health.yanhe.views.DetailRecylerViewNew recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTip;
    /**
     * Subclasses pass views positionally, so the argument order here fixes which view ends up in
     * which field.
     */
    public DetailRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , com.health.yanhe.views.DetailRecylerViewNew recyclerView
        , android.widget.TextView tvTitle
        , android.widget.TextView tvValue
        , android.widget.TextView tvUnit
        , android.widget.TextView tvContent
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        // Both fields hold the same object, so layout params, visibility or listeners set through
        // either one land on the same view.
        this.dataContainer = this.root;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvUnit = tvUnit;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
    }
}
