/*
 * Connects BindEmailActivity's layout to its fields through ButterKnife. It assigns ivBack,
 * etEmail and ivNext, and sends clicks on the back and next views to target.onViewClicked through
 * debouncing listeners. unbind removes both listeners and clears the target. A second call to
 * unbind throws.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses a null value to detect a repeated
     * call.
     */
    public BindEmailActivity target;

    public View backView;
    public View nextView;

    public BindEmailActivity_ViewBinding(BindEmailActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, so this layout must
        // contain both clickable views.
        View back_view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(back_view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = back_view;
        back_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Requires the layout to hold a TextView with this id, although no field receives it.
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        View next_view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(next_view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        nextView = next_view;
        next_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the target's fields be cleared after this.target is nulled.
        BindEmailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etEmail = null;
        target.ivNext = null;

        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
