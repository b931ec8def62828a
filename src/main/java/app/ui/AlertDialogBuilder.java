/*
 * Builds and shows a fixed-width confirm dialog, inflated from a layout, with a title, a message
 * and up to two buttons. build() must run first: it inflates the views, hides them through reset()
 * and creates the Dialog, so a setter called earlier would hit null views. The setters only store
 * text, colors and listeners and raise the has* flags. show() reads those flags to decide which
 * views become visible and which button backgrounds to use. Every button click ends in dismiss(),
 * and the dialog is not cancelable, so the buttons are how it closes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.health.yanhe.doctor.R;

import g.c.a.a.a;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlertDialogBuilder {

    public Context context;
    public Dialog dialog;

    public LinearLayout bgLayout;
    public View contentView;
    /**
     * Raised by the setters and cleared by reset(); show() turns these flags into visibility.
     */
    public boolean hasMessage = false;
    public boolean hasNegative = false;
    public boolean hasPositive = false;
    public boolean hasTitle = false;
    public ImageView lineImage;
    public Button negativeButton;
    public TextView messageView;
    public Button positiveButton;
    public TextView titleView;

    public AlertDialogBuilder(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
    }

    public AlertDialogBuilder build() {

        // Each build() inflates fresh views and replaces every view reference, so texts and
        // listeners set before a rebuild are lost.
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.view_alert_dialog, null);
        this.bgLayout = contentView.findViewById(R.id.lLayout_bg);
        this.titleView = contentView.findViewById(R.id.txt_title);
        this.messageView = contentView.findViewById(R.id.txt_msg);
        this.negativeButton = contentView.findViewById(R.id.btn_neg);
        this.positiveButton = contentView.findViewById(R.id.btn_pos);
        this.lineImage = contentView.findViewById(R.id.img_line);

        // Hides every part, so only what the setters flag becomes visible in show().
        reset();
        this.dialog = new Dialog(this.context, R.style.AlertDialogStyle);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.hasTitle = true;
        if (TextUtils.isEmpty(title)) {
            // A null or empty title is not set directly; instead a.a receives the context, the
            // notifyTitle string resource and the title view.
            a.a(context,R.string.notifyTitle,titleView);
        } else {
            this.titleView.setText(title);
        }
        return this;
    }

    public boolean isShowing() {
        // Returns false before build(), while dialog is still null.
        if (this.dialog != null && this.dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public AlertDialogBuilder reset() {
        // bgLayout is null before build(), so an early reset() only clears the flags and touches
        // no views.
        if (bgLayout != null) {
            this.titleView.setVisibility(View.GONE);
            this.messageView.setVisibility(View.GONE);
            this.negativeButton.setVisibility(View.GONE);
            this.positiveButton.setVisibility(View.GONE);
            this.lineImage.setVisibility(View.GONE);
        }
        this.hasTitle = false;
        this.hasMessage = false;
        this.hasPositive = false;
        this.hasNegative = false;
        return this;
    }

    public void show() {
        // With neither a title nor a message flagged, the title view is still made visible, with
        // empty text.
        if (this.hasTitle || this.hasMessage) {
            if (this.hasTitle) {
                this.titleView.setVisibility(View.VISIBLE);
            }
            if (this.hasMessage) {
                this.messageView.setVisibility(View.VISIBLE);
            }
        } else {
            this.titleView.setText("");
            this.titleView.setVisibility(View.VISIBLE);
        }


        // With both buttons flagged, they get the right and left selectors and the divider line is
        // shown. Example: only setPositiveButton called gives hasPositive true and hasNegative
        // false, so the positive button shows alone with alert_dialog_selector, and the negative
        // button and line stay hidden.
        if (this.hasPositive || this.hasNegative) {
            if (this.hasPositive && this.hasNegative) {
                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setBackgroundResource(R.drawable.alert_dialog_right_selector);
                this.negativeButton.setVisibility(View.VISIBLE);
                this.negativeButton.setBackgroundResource(R.drawable.alert_dialog_left_selector);
                this.lineImage.setVisibility(View.VISIBLE);
            }
            if (this.hasPositive && !this.hasNegative) {
                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
            }
            if (!this.hasPositive && this.hasNegative) {
                this.negativeButton.setVisibility(View.VISIBLE);
                this.negativeButton.setBackgroundResource(R.drawable.alert_dialog_selector);
            }
        } else {
            // With no button flagged, a blank positive button whose click only dismisses is shown,
            // so the non-cancelable dialog can still be closed.
            this.positiveButton.setText("");
            this.positiveButton.setVisibility(View.VISIBLE);
            this.positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
            this.positiveButton.setOnClickListener(v -> dismiss());
        }
        // The window attributes are changed after show(): width is 280 dp converted by
        // AutoSizeUtils, and height is -2, the WindowManager.LayoutParams value for WRAP_CONTENT.
        this.dialog.show();
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        params.width = AutoSizeUtils.dp2px(this.context, 280.0f);
        params.height = -2;
        // The back key cannot cancel the dialog; only dismiss() closes it.
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setAttributes(params);
        this.dialog.setContentView(this.contentView);
    }


    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        this.hasPositive = true;
        if ("".equals(text)) {
            this.positiveButton.setText("");
        } else {
            this.positiveButton.setText(text);
        }
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.action_sheet_blue));
        // The caller's listener, if any, runs before dismiss(). A null listener leaves a button
        // that only closes the dialog.
        this.positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.hasMessage = true;
        if (TextUtils.isEmpty(message)) {
            this.messageView.setText("");
        } else {
            this.messageView.setText(message);
        }
        return this;
    }

    public void dismiss() {
        // Does nothing before build(), while dialog is still null.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        this.hasNegative = true;
        if ("".equals(text)) {
            this.negativeButton.setText("");
        } else {
            this.negativeButton.setText(text);
        }
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.def_y_text_color));
        // AlertClickListener gives the negative button the same order as the positive one: the
        // caller's listener runs first, then dismiss().
        this.negativeButton.setOnClickListener(new AlertClickListener(this, listener));
        return this;
    }
}
