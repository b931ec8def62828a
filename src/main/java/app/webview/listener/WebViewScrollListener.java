/*
 * Scroll callback for a QMUI web view that holds the web explorer activity. Its handler is passed
 * the current and previous x and y scroll offsets.
 */
package app.webview.listener;

import android.webkit.WebView;

import com.health.yanhe.login.webview.WebExplorerActivity;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class WebViewScrollListener implements QMUIWebView.OnScrollChangeListener {

    public final WebExplorerActivity activity;

    public WebViewScrollListener(WebExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll changes need no handling here.
    }
}
