/*
 * Fills the area-code field of the password recovery screen from the reply's prefix value, adding
 * a leading plus; for example, prefix 86 shows "+86". A reply without data or without a prefix
 * leaves the field unchanged.
 */
package app.login;

import com.health.yanhe.login.FindPassWordActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class FindPasswordPrefixObserver extends ResponseObserver {
    public final FindPassWordActivity activity;

    public FindPasswordPrefixObserver(FindPassWordActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if ((basicResponse.getData() != null) && (basicResponse.getData().get("prefix") != null)) {
            activity.numberArea.setText("+" + basicResponse.getData().get("prefix").getAsString());
        }
    }

    /**
     * This only defers to the base class error handling.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
