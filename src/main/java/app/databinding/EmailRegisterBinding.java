/*
 * Base binding for an email registration screen. It keeps the register and get-code buttons, the
 * back button, the agreement check box, the email and code fields, a clear icon and the title as
 * public final fields. It also carries a bindable EmailViewModel that a subclass applies through
 * setViewModel. The static inflate builds the binding from activity_email_register1 without a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login2.EmailViewModel;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class EmailRegisterBinding extends ViewDataBinding {
    // variables
    @Bindable
    public EmailViewModel mViewModel;
    // views
    @NonNull
    public final QMUIRoundButton btnRegister;
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final QMUIRoundButton btnGetCode;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvTitle;

    public EmailRegisterBinding(Object bindingComponent, View root,
          int localFieldCount, QMUIRoundButton btnRegister, AppCompatImageButton ibBack, QMUIRoundButton btnGetCode, CheckBox cbAgree, EditText etEmail, EditText etCode, ImageView ivClear, AppCompatImageView ivIcon, TextView tvIn, TextView tvAt, TextView tvPleaseInput, TextView tvTitle, AppCompatTextView tvBind, TextView tvTitleTip, View view3, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.ibBack = ibBack;
        this.btnGetCode = btnGetCode;
        this.cbAgree = cbAgree;
        this.etEmail = etEmail;
        this.etCode = etCode;
        this.ivClear = ivClear;
        this.tvTitle = tvTitle;
    }

    /**
     * A subclass implements this to apply the model to the views. The annotation allows a null
     * model.
     */
    public abstract void setViewModel(@Nullable EmailViewModel viewModel);

    @NonNull
    public static EmailRegisterBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false yields a detached view tree, so the caller must
        // attach the binding's root itself. DataBindingUtil's current default component is used.
        return (EmailRegisterBinding) inflateInternal(inflater, R.layout.activity_email_register1, null, false, DataBindingUtil.getDefaultComponent());
    }
}
