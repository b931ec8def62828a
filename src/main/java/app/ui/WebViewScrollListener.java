/*
 * Scroll listener for a QMUI web view; it keeps a reference to its WebPageDialog and ignores every
 * scroll event.
 */
package app.ui;

import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class WebViewScrollListener implements QMUIWebView.OnScrollChangeListener {
    public final WebPageDialog owner;


    public WebViewScrollListener(WebPageDialog owner) {
        this.owner = owner;
    }

    // Scroll changes are not acted upon.
    @Override
    public void onScrollChange(WebView view, int l, int t, int oldl, int oldt) {
    }
}
