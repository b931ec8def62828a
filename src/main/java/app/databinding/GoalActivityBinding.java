/*
 * Abstract binding base for the activity_goal layout. It keeps an image, a title and a container
 * view plus a GoalViewModel, and inflate builds an instance from a LayoutInflater.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class GoalActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout relativeContainer;
    /**
     * Set through the subclass's setViewModel; it stays null until then.
     */
    public app.ui.goal.GoalViewModel mViewModel;

    public GoalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leftImageView
        , android.widget.ImageView imageView
        , android.widget.RelativeLayout relativeContainer
        , android.widget.TextView titleText
        , android.widget.TextView rightText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.relativeContainer = relativeContainer;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable app.ui.goal.GoalViewModel ViewModel);

    /**
     * Inflates with no parent and without attaching, using the default binding component. The
     * binding made for the layout must be a GoalActivityBinding or the cast throws.
     */
    @NonNull
    public static GoalActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return (GoalActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.health.yanhe.doctor.R.layout.activity_goal, null, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
