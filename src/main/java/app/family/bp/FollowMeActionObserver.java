/*
 * Handles a server reply to an action started from FollowMeFragment. A successful reply reloads
 * the fragment's list so it reflects the change. A reply flagged as an error shows the server's
 * message in a short toast. Transport failures go only to the base handler.
 */
package app.family.bp;

import android.widget.Toast;

import com.health.yanhe.family.ui.FollowMeFragment;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

public class FollowMeActionObserver extends ResponseObserver {

    public final FollowMeFragment fragment;

    public FollowMeActionObserver(FollowMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {

            fragment.loadData();
        } else if (basicResponse.iserr()) {

            ToastUtils.showText(basicResponse.getMsg(), Toast.LENGTH_SHORT);
        } else {

            basicResponse.getCode().equals("401");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
