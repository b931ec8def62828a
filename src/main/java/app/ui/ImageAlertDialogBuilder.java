/*
 * Builds and shows a non-cancelable, fixed-width dialog with an optional title, message and
 * buttons, using the image_alert_dialog layout. build() must be called first: it inflates the
 * views, hides them, clears the flags and creates the Dialog. The setters store text and listeners
 * and raise flags; show() turns the flags into visible views and button backgrounds, then sizes
 * the window. No method here sets hasNegative, so the negative branches of show() are taken only
 * if a caller sets that public field.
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

public class ImageAlertDialogBuilder {
    public Button positiveButton;
    public ImageView lineImage;
    public TextView messageView;
    public Button negativeButton;
    public TextView titleView;
    public Dialog dialog;
    public LinearLayout bgLayout;
    public View contentView;
    public boolean hasMessage = false;
    public boolean hasNegative = false;
    public boolean hasPositive = false;
    public boolean hasTitle = false;
    public Context context;

    public ImageAlertDialogBuilder(Context context) {
        this.context = context;
        // A null context skips the window-service lookup here, but build() still needs a context
        // to inflate the layout and create the Dialog.
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
        }
    }

    public ImageAlertDialogBuilder build() {
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.image_alert_dialog, null);
        this.bgLayout = contentView.findViewById(R.id.lLayout_bg);
        this.titleView = contentView.findViewById( R.id.txt_title);
        this.messageView = contentView.findViewById(R.id.txt_msg);
        this.negativeButton = contentView.findViewById( R.id.btn_neg);
        this.positiveButton = contentView.findViewById( R.id.btn_pos);
        this.lineImage = contentView.findViewById(R.id.img_line);
        // Everything starts hidden so that show() reveals only the flagged parts. When the layout
        // lacks lLayout_bg, bgLayout is null and nothing is hidden.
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

        this.dialog = new Dialog(this.context, R.style.AlertDialogStyle);

        return this;
    }

    public ImageAlertDialogBuilder setTitle(String title) {
        this.hasTitle = true;
        // A null or empty title goes to a.a, with R.string.notifyTitle and the title view, instead
        // of being set directly.
        if (TextUtils.isEmpty(title)) {

            a.a(context,R.string.notifyTitle,titleView);
        } else {
            this.titleView.setText(title);
        }
        return this;
    }


    public void show() {
        // With no title or message flagged, the title view is shown with empty text.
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
        // Example: if only setPositiveButton was called, hasPositive is true and hasNegative
        // false, so the positive button shows alone with alert_dialog_selector and the divider
        // stays hidden.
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
            // With no button flagged, a blank positive button that only dismisses is shown, since
            // the back key cannot cancel this dialog.
            this.positiveButton.setText("");
            this.positiveButton.setVisibility(View.VISIBLE);
            this.positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
            this.positiveButton.setOnClickListener(v -> dismiss());
        }
        this.dialog.show();
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        // Width is 280 dp converted to pixels, and height -2 is WRAP_CONTENT. Both are applied
        // after dialog.show().
        params.width = AutoSizeUtils.dp2px(this.context, 280.0f);
        params.height = -2;
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setAttributes(params);
        this.dialog.setContentView(this.contentView);
    }

    public void dismiss() {
        // Has no effect before build(), while dialog is null.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public ImageAlertDialogBuilder setMessage(String message) {
        this.hasMessage = true;
        if (TextUtils.isEmpty(message)) {
            this.messageView.setText("");
        } else {
            this.messageView.setText(message);
        }
        return this;
    }

    public ImageAlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        this.hasPositive = true;
        if ("".equals(text)) {
            this.positiveButton.setText("");
        } else {
            this.positiveButton.setText(text);
        }
        this.positiveButton.setTextColor(ContextCompat.getColor(context, R.color.action_sheet_blue));
        // The caller's listener runs first, then dismiss(). A null listener leaves a button that
        // only closes the dialog.
        this.positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

}
