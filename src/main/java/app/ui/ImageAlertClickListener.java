/*
 * Click handler for ImageAlertDialogBuilder that runs the caller's listener when one is given,
 * then always calls the builder's dismiss().
 */
package app.ui;

import android.view.View;

public class ImageAlertClickListener implements View.OnClickListener {


    public final ImageAlertDialogBuilder builder;
    public final View.OnClickListener listener;

    public ImageAlertClickListener(ImageAlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onClick(v);
        }
        this.builder.dismiss();
    }
}
