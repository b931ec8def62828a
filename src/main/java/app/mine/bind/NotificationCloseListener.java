/*
 * Click listener that closes the notification management screen by finishing its activity.
 */
package app.mine.bind;

import android.view.View;

import com.health.yanhe.mine.NotificationMangerActivity;

public class NotificationCloseListener
        implements View.OnClickListener {
    public final NotificationMangerActivity activity;

    public NotificationCloseListener(NotificationMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
