package com.health.yanhe.login.webview;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import app.webview.listener.WebExplorerCloseListener;
import app.webview.listener.WebViewScrollListener;

/**
 * Shows a web page (privacy policy, user agreement) inside the app: EXTRA_TITLE in the title bar,
 * EXTRA_URL in the web view; the back arrow closes it.
 */
@Route(path = "/web/webview")
public class WebExplorerActivity extends BaseActivity {

    public QMUIWebViewContainer webViewContainer;
    public QDWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_explorer);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(getIntent().getStringExtra("EXTRA_TITLE"));
        findViewById(R.id.iv_back).setOnClickListener(new WebExplorerCloseListener(this));

        webViewContainer = findViewById(R.id.webview);
        // Built with the application context, so the page holds no reference to this activity.
        webView = new QDWebView(getApplicationContext());
        webViewContainer.addWebView(webView, false);
        webViewContainer.setCustomOnScrollChangeListener(new WebViewScrollListener(this));
        // Links open inside this view, not in a browser.
        webView.setWebViewClient(new QMUIWebViewClient(false, false));
        webView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }

    @Override
    public void onDestroy() {
        webViewContainer.destroy();
        super.onDestroy();
    }
}
