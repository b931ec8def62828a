/*
 * Shows toasts from any thread by posting to the main looper and reusing one Toast, so a new
 * message replaces the visible one instead of queuing behind it.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Read once when the class loads, so ContextProvider.context must already be set or class
     * loading fails.
     */
    public static Context appContext = ContextProvider.getContext();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Toast lastToast;

    /**
     * 显示ResText
     */
    public static void showResText(int resId) {

        showText(appContext.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示resText
     */
    public static void showResTextWithDuration(int resId, int duration) {

        showText(appContext.getResources().getText(resId), duration);
    }

    /**
     * 显示文本
     */
    public static void showText(final CharSequence sequence, final int duration) {

        CharSequence text = sequence;

        // Null or empty text falls back to a fixed network-check message.
        if (TextUtils.isEmpty(text == null ? "" : text.toString())) {

            text = "请检查您的网络！";
        }

        // Drops posts that haven't run yet, so of several quick calls only the last message is
        // shown.
        mainHandler.removeCallbacksAndMessages(null);

        final CharSequence message = text;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (lastToast == null) {
                    // Only the first call's duration is used; later calls change just the text of
                    // the same Toast.
                    lastToast = Toast.makeText(appContext, message, duration);
                } else {
                    lastToast.setText(message);
                }

                lastToast.show();
            }
        });
    }
}
