/*
 * Click listener that finishes the web explorer activity, closing the page.
 */
package app.webview.listener;

import android.view.View;

import com.health.yanhe.login.webview.WebExplorerActivity;

public class WebExplorerCloseListener
        implements View.OnClickListener {
    public final WebExplorerActivity activity;

    public WebExplorerCloseListener(WebExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
