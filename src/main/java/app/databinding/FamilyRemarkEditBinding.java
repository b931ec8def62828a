/*
 * Abstract binding for a remark editing screen. It holds the save and back buttons, the edit
 * field, a clear icon, an included title bar binding and a title text, plus the InputViewModel
 * that a subclass sets through setViewModel(var1). The static inflate(layoutInflater) builds a
 * detached instance with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.health.message.InputViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import androidx.databinding.DataBindingUtil;

public abstract class FamilyRemarkEditBinding extends ViewDataBinding {
    public final QMUIRoundButton saveButton;
    public final AppCompatImageButton backButton;
    public final EditText remarkEdit;
    public final AppCompatImageView clearIcon;
    public final TitleBarBinding titleBar;// 自定义标题栏
    public final TextView titleText;
    /**
     * Holds the view model given to setViewModel(var1), and is null until that call.
     */
    public InputViewModel remarkModel;

    public FamilyRemarkEditBinding(Object obj, View view, int n, QMUIRoundButton qMUIRoundButton, AppCompatImageButton backButton,
                                      EditText remarkEdit, AppCompatImageView clearIcon, TitleBarBinding titleBar, TextView titleText, TextView tvRight, View view2) {
        super(obj, view, n);
        this.saveButton = qMUIRoundButton;
        this.backButton = backButton;
        this.remarkEdit = remarkEdit;
        this.clearIcon = clearIcon;
        // The title bar is made a contained binding only when it is present, so its rebind
        // requests then run through this binding.
        if(titleBar != null) {
            setContainedBinding(titleBar);
        }
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(InputViewModel var1);

    public static FamilyRemarkEditBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToParent false returns the root unattached, so the caller must
        // add it to a container itself.
        return (FamilyRemarkEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_family_remark_edit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
