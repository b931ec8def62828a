/*
 * Keeps a context, three integers stored as left, top and right, and references to a dialog and
 * its views, which click listeners such as DialogDismissClickListener read later.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public class DialogViewHolder {

    public Dialog dialog;
    public Context context;
    public LinearLayout buttonBar;
    public AppCompatImageView iconButton;
    public TextView titleView;
    public TextView messageView;
    public AppCompatImageView closeButton;
    public int left;
    public int top;
    public int right;

    public DialogViewHolder(Context context, int l , int t, int r) {
        this.context = context;
        this.left = l;
        this.top = t;
        this.right = r;
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
    }
}
