/*
 * Wires the views of a PeopleInfoActivity layout to that activity. The constructor looks up each
 * view under the given root and stores the text and image views in the activity's fields. It sends
 * clicks on eight rows and buttons to the single target.onViewClicked handler, and keeps each
 * clicked view in a field of this binder. unbind undoes this once: it clears the activity fields,
 * detaches every click listener and drops the stored views, and a second call throws.
 */
package com.health.yanhe.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PeopleInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is how a repeated unbind is
     * detected.
     */
    public PeopleInfoActivity target;

    /**
     * Every findRequiredView lookup fails with an exception if its id is absent from source, so
     * the layout must contain all eight clickable ids before the activity can be bound.
     */
    public PeopleInfoActivity_ViewBinding(PeopleInfoActivity target, View source) {
        this.target = target;

        View view;

        // The back view is both stored in target.ivBack and given a click listener; the listener's
        // View argument lets onViewClicked tell the eight click sources apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener is Butter Knife's listener that drops clicks arriving in quick
        // succession, so a double tap yields one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
        // The cast result is not stored, so this line only checks that the header row is a
        // RelativeLayout before its listener is attached.
        Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display fields use plain findViewById rather than findRequiredView, so their lookup is
        // not what enforces their presence, unlike the clickable ids.
        target.nickName = Utils.castView(source.findViewById(R.id.nick_name), R.id.nick_name, "field 'nickName'", TextView.class);
        target.tvBirth = Utils.castView(source.findViewById(R.id.tv_birth), R.id.tv_birth, "field 'tvBirth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birth, "method 'onViewClicked'");
        Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
        birthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHight = Utils.castView(source.findViewById(R.id.tv_hight), R.id.tv_hight, "field 'tvHight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hight, "method 'onViewClicked'");
        Utils.castView(view, R.id.rl_hight, "field 'rlHight'", RelativeLayout.class);
        heightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWeight = Utils.castView(source.findViewById(R.id.tv_weight), R.id.tv_weight, "field 'tvWeight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
        Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.infoHeader = Utils.castView(source.findViewById(R.id.info_header), R.id.info_header, "field 'infoHeader'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
        Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.castView(source.findViewById(R.id.tv_save), R.id.tv_save, "field 'tvSave'", TextView.class);
        target.sexType = Utils.castView(source.findViewById(R.id.sex_type), R.id.sex_type, "field 'sexType'", TextView.class);
        // The save button and the sex row are not cast, so any View subclass with these ids is
        // accepted.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing anything means a second call
        // hits the guard at once, even though the clearing below uses the local.
        PeopleInfoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields this binder filled are cleared; the rows that were merely cast leave
        // nothing on the activity to clear.
        target.nickName = null;
        target.tvBirth = null;
        target.tvHight = null;
        target.tvWeight = null;
        target.infoHeader = null;
        target.sexType = null;

        // Removing each listener stops the anonymous listeners, which capture target, from keeping
        // the activity reachable through views that outlive it.
        backView.setOnClickListener(null);
        backView = null;
        headerView.setOnClickListener(null);
        headerView = null;
        birthView.setOnClickListener(null);
        birthView = null;
        heightView.setOnClickListener(null);
        heightView = null;
        weightView.setOnClickListener(null);
        weightView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        sexView.setOnClickListener(null);
        sexView = null;
    }

    /**
     * Each of these views is the one that got a click listener in the constructor; unbind needs
     * them to detach the listeners and assumes none is null.
     */
    public View backView;
    public View headerView;
    public View birthView;
    public View heightView;
    public View weightView;
    public View nickNameView;
    public View saveView;
    public View sexView;
}
