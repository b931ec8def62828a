/*
 * Handles the reply to submitting feedback. Success shows the server message and closes the
 * feedback screen. An error reply shows the message but keeps the screen open, so the entry can be
 * edited and sent again.
 */
package app.mine.bind;

import android.widget.Toast;

import com.health.yanhe.mine.FeedBackActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class FeedBackObserver extends ResponseObserver {

    public final FeedBackActivity activity;

    public FeedBackObserver(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;
        if (model.isSuccess()) {
            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else if (model.iserr()) {
            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
