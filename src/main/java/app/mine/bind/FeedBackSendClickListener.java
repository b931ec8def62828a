/*
 * Function1 callback that casts the received object to View and passes it, with the feedback
 * activity, to FeedBackActivity.bindPhotoPickerButtons, then returns null.
 */
package app.mine.bind;

import android.view.View;

import com.health.yanhe.mine.FeedBackActivity;

import kotlin.jvm.functions.Function1;

public class FeedBackSendClickListener
        implements Function1 {
    public final FeedBackActivity activity;

    public FeedBackSendClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        FeedBackActivity.bindPhotoPickerButtons(this.activity, (View) obj);
        return null;
    }
}
