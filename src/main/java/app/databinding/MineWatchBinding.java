/*
 * Holds a grid, three image views and a battery text view for the watch settings screen in final
 * fields. A static inflate shortcut builds the binding straight from the activity_mine_watch
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.yanhe.doctor.R;

public abstract class MineWatchBinding extends ViewDataBinding {

    @NonNull
    public final GridView gvView;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivWatchDial;

    @NonNull
    public final TextView tvBattery;

    public MineWatchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , GridView gvView
            , ImageView imageView16
            , ImageView ivBack
            , AppCompatImageView ivWatchDial
            , TextView tvTitle
            , TextView tvWatchVersion
            , TextView tvBattery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvView = gvView;
        this.imageView16 = imageView16;
        this.ivBack = ivBack;
        this.ivWatchDial = ivWatchDial;
        this.tvBattery = tvBattery;
    }

    @NonNull
    public static MineWatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component, so
        // the root's layout_ attributes are not applied against a parent. The cast throws if the
        // layout yields a binding of another type.
        return (MineWatchBinding) inflateInternal(inflater, R.layout.activity_mine_watch, null, false, DataBindingUtil.getDefaultComponent());
    }

}
