/*
 * Holds one lazily built LoadingDialog and shows or hides it. The dialog is created on the first
 * show call and reused afterwards, even when later calls pass another activity.
 */
package app.dialog;

import android.app.Activity;

import com.zhpan.idea.R;

/*
 * 加载进度条
 */
public class LoadingManager {
    public LoadingDialog dialog;

    public void show(Activity activity) {
        // A finishing activity's window can no longer host a dialog, so show does nothing then.
        if (activity != null && !activity.isFinishing()) {
            if (dialog == null) {
                LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
                builder.themeResId = R.style.ProgressDialogStyle;
                dialog = builder.themeResId != -1
                        ? new LoadingDialog(builder, builder.themeResId)
                        : new LoadingDialog(builder);
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
