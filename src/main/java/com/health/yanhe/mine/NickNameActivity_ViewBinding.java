/*
 * Generated ButterKnife binding for NickNameActivity. It assigns the cancel, nickname and
 * delete-button fields, and routes cancel and save clicks through debouncing listeners to
 * onViewClicked. unbind detaches those listeners and nulls the target so the binding cannot be
 * cleared twice.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NickNameActivity_ViewBinding implements Unbinder {
    public NickNameActivity target;

    /**
     * Stored so unbind can remove the listeners from these two views.
     */
    public View tvCancleView;
    public View tvSaveView;

    public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        // Cancel is both a field and a click target; missing ids make findRequiredView throw.
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        // The cast result is dropped because the activity has no field for the save view; only its
        // click is used.
        Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        // The text field and the delete button need no listener here; the activity wires them up
        // itself in onCreate.
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDel'", AppCompatImageButton.class);
    }

    @Override
    public void unbind() {
        NickNameActivity target = this.target;
        // Nulling target before clearing marks the binding as released; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.btnDel = null;

        // Removing the listeners cuts the views' link back to the activity.
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
