/*
 * Holds a dialog that shows a web page with a progress bar and optional buttons. Page-load events
 * from WebPageClient and ProgressChromeClient become Messages, posted through sendProgress to
 * ProgressHandler. The handler animates progressBar toward each new target and hides it 500 ms
 * after an animation ends at 100. dismiss() closes the dialog, destroys the web view container and
 * sets webView to null. progressHandler, progressBar and the button views are plain fields that
 * must be assigned before the clients report events or refreshLayout runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import com.health.yanhe.login.webview.QDWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import d.z.d0;

import java.util.Locale;

public class WebPageDialog {

    public Context context;
    public Dialog dialog;
    public ConstraintLayout layoutBg;
    public ProgressBar progressBar;
    public QMUIWebViewContainer webViewContainer;
    public QDWebView webView;
    public View contentView;

    /**
     * Replaced in the constructor based on the default locale's language: "zh" gets one page
     * address, and every other language gets another.
     */
    public String legalUrl = "https://www.vendor.example/legal.html";


    /**
     * Set true after a HIDDEN message hides the bar, and false once a PROGRESS message shows it
     * again.
     */
    public boolean progressHidden;
    public ProgressHandler progressHandler;
    public boolean showPosButton = false;
    public boolean showNegButton = false;
    public String pageTitle;

    public ImageView lineImage;
    public Button negativeButton;
    public Button positiveButton;

    public WebPageDialog(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (!Locale.getDefault().getLanguage().equals("zh")) {

            legalUrl = "https://www.vendor.example/en/legal.html";

        } else {

            legalUrl = "https://www.vendor.example/legal.html";
        }
    }

    public void onPositiveClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    public WebPageDialog refreshLayout() {
        // Views are touched only when layoutBg has been set; the flags are cleared in any case.
        if (layoutBg != null) {


            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);

        }
        showPosButton = false;
        showNegButton = false;
        return this;
    }


    public void onDefaultClick(View v) {
        this.dismiss();
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // After this, webView is null, so showing content again needs a new web view.
        if (webViewContainer != null) {
            webViewContainer.destroy();
        }
        webView = null;
    }

    public static class ProgressChromeClient extends WebChromeClient {
        public WebPageDialog webPageDialog;

        public ProgressChromeClient(WebPageDialog webPageDialog) {
            this.webPageDialog = webPageDialog;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Forwards only progress above the handler's current target, as a 100 ms animation, so
            // reports do not move the bar back. For example, with target 30, a report of 20 is
            // dropped and 50 animates the bar from 30 to 50.
            if (newProgress > webPageDialog.progressHandler.progress) {
                sendProgress(webPageDialog, 0, newProgress, 100);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // Reports the custom view as hidden at once, so no custom view is displayed.
            callback.onCustomViewHidden();
        }

        @Override
        public void onHideCustomView() {
        }
    }

    public static void sendProgress(WebPageDialog webPageDialog, int what, int arg1, int arg2) {
        // For PROGRESS, arg1 is the target progress and arg2 the animation duration in ms; HIDDEN
        // reads neither.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        webPageDialog.progressHandler.sendMessage(msg);
    }

    public class WebPageClient extends QMUIWebViewClient {

        public WebPageClient(boolean debug) {
            super(debug, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // what 1 is HIDDEN, so a finished page resets and hides the bar at once; the 100 and 0
            // arguments are not read.
            sendProgress(WebPageDialog.this, 1, 100, 0);
            d0.b((CharSequence) pageTitle);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            d0.b((CharSequence) pageTitle);
            // The head start to 30 over 500 ms is sent only while no target is set, that is,
            // before any progress or after a HIDDEN reset.
            if (progressHandler.progress == 0) {                
                sendProgress(WebPageDialog.this, ProgressHandler.PROGRESS, 30, 500);
            }
        }

    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the Looper of the
     * thread that creates it.
     */
    public class ProgressHandler extends Handler {
        static final int HIDDEN = 1;
        static final int PROGRESS = 0;
        public ObjectAnimator animator;
        public int duration;
        public int progress;

        public ProgressHandler() {
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS:
                    progressHidden = false;
                    this.progress = msg.arg1;
                    this.duration = msg.arg2;
                    progressBar.setVisibility(View.VISIBLE);
                    // A running animator is cancelled first, so two animations do not drive the
                    // same bar.
                    if (this.animator != null && this.animator.isRunning()) {
                        this.animator.cancel();
                    }
                    this.animator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{this.progress});
                    this.animator.setDuration((long) this.duration);
                    this.animator.addListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            // Hiding is scheduled 500 ms after an animation ends at 100; an
                            // animation that ends lower leaves the bar visible.
                            if (progressBar.getProgress() == 100) {
                                ProgressHandler.this.sendEmptyMessageDelayed(1, 500);
                            }
                        }
                    });
                    this.animator.start();
                    return;
                case HIDDEN:
                    this.progress = 0;
                    this.duration = 0;
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    if (this.animator != null && this.animator.isRunning()) {
                        this.animator.cancel();
                    }
                    this.animator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{0});
                    this.animator.setDuration(0);
                    this.animator.removeAllListeners();
                    progressHidden = true;
                    return;
                default:
                    return;
            }
        }
    }
}
