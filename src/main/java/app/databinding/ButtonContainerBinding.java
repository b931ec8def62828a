/*
 * Holds the button and its container from a layout; tvTitle is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonContainerBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final ConstraintLayout container;


    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public View.OnClickListener clickListener;

    public ButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, ConstraintLayout container, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }

}
