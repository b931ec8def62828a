/*
 * Base binding for a detail list screen that stores a back image, a DetailRecylerView and three
 * text views exactly as the subclass passes them, and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.views.DetailRecylerView;

public abstract class DetailListBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final DetailRecylerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvName;

    public DetailListBinding3(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivBack, DetailRecylerView recyclerView, TextView tvTitle, TextView tvValue, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvName = tvName;
    }


}
