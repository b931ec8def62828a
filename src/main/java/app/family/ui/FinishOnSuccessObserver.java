/*
 * Observes a network response for the family health screen. On a successful response it posts a
 * new HealthSummaryHolder on the default EventBus and then finishes the activity. On an error
 * response it toasts the server message instead.
 */
package app.family.ui;

import com.health.yanhe.family.FamilyHealthActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import family.health.model.HealthSummaryHolder;

import app.core.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class FinishOnSuccessObserver extends ResponseObserver {

    public final FamilyHealthActivity activity;

    public FinishOnSuccessObserver(FamilyHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {
            // The event is posted before finish, so subscribers receive it even though this screen
            // is closing.
            EventBus.getDefault().post(new HealthSummaryHolder());
            activity.finish();
        } else if (basicResponse.iserr()) {
            ToastUtils.showText(basicResponse.getMsg(), 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport failures get only the base observer's handling.
        super.onError(e);
    }
}
