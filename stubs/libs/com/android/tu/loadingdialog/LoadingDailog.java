// Stand-in for LoadingDialog (com.github.gittjy:LoadingDialog) LoadingDailog: a themed Dialog that
// shows the dialog_loading view the caller sets as its content.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDailog extends Dialog {
    public LoadingDailog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
