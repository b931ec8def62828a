/*
 * Runs the optional wrapped click listener and then dismisses the WebPageDialog in every case, so
 * the dialog closes even when no listener was given.
 */
package app.ui;

import android.view.View;

public class ClickChainListener implements View.OnClickListener {

    public final WebPageDialog target;
    public final View.OnClickListener listener;

    public ClickChainListener(WebPageDialog target, View.OnClickListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        this.target.dismiss();
    }
}
