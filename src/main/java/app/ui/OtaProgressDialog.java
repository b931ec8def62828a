/*
 * Shows an update-progress dialog with a 0 to 100 progress bar, sized 280 by 290 dp, on a
 * transparent window background. The Dialog is created in the constructor. show() inflates a fresh
 * layout on each call and reassigns progressBar, which callers use to report progress after
 * show().
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.common.AppGlobals;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.health.yanhe.doctor.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OtaProgressDialog {
    public Dialog dialog;
    public Context context;
    public BGAProgressBar progressBar;

    public OtaProgressDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // cancelListener is declared below, but field initializers run before this constructor
        // body, so it is already set here.
        dialog.setOnCancelListener(cancelListener);
    }


    public void show() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_ota_transform, null);
        dialog.setContentView(view);
        progressBar = dialog.findViewById(R.id.trsform_progressbar);
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The dialog is not cancelable, so the back key cannot cancel it.
        dialog.setCancelable(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        // The sizes are computed with AppGlobals.context rather than the constructor's context.
        params.width = AutoSizeUtils.dp2px(AppGlobals.context, 280f);
        params.height = AutoSizeUtils.dp2px(AppGlobals.context, 290f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public boolean isShowing() {
        // Reads the Dialog created in the constructor, so it also works before show().
        if (dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            dialogInterface.dismiss();
        }
    };
}
