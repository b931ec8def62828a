package com.health.yanhe.login.webview;

import android.content.Context;
import android.webkit.WebSettings;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Web view for the app's own pages (privacy text): JavaScript and DOM storage on, page fitted to
 * the width.
 */
public class QDWebView extends QMUIWebView {

    public QDWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
