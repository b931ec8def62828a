/*
 * Shows a QMUILoadingView spinner as the dialog's whole content. The Builder creates and sizes the
 * view, the constructors copy the view and the cancel flag out of it, and the dialog's lifecycle
 * callbacks start and stop the spinner's animation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.qmuiteam.qmui.widget.QMUILoadingView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoadingDialog extends Dialog {

    public QMUILoadingView loadingView;
    public boolean cancelable;

    public LoadingDialog(Builder builder) {
        super(builder.context);
        this.loadingView = builder.loadingView;
        this.cancelable = builder.cancelable;
    }

    public LoadingDialog(Builder builder, int theme) {
        super(builder.context, theme);
        this.loadingView = builder.loadingView;
        this.cancelable = builder.cancelable;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(loadingView);
        // cancelable defaults to false in the Builder, so touches outside the dialog do not close
        // it unless a caller sets the flag.
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void onStop() {
        super.onStop();
        loadingView.stop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (loadingView == null) return;
        loadingView.start();
    }

    public static final class Builder {
        public Context context;
        public int themeResId = -1;
        public boolean cancelable;
        public QMUILoadingView loadingView;

        public Builder(Context context) {
            this.context = context;
            loadingView = new QMUILoadingView(context);
            // 48 dp is converted to pixels for the current screen density.
            loadingView.setSize(AutoSizeUtils.dp2px(context, 48));
        }

    }


}
