/*
 * Observes the response to saving a remark. On success it toasts a success message and posts a
 * HealthSummaryHolder on the default EventBus. It then hands the edited text back to the caller
 * and closes the screen. On an error response it only toasts the server message.
 */
package app.family.ui;

import android.content.Intent;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.RemarkEditActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import family.health.model.HealthSummaryHolder;

import app.core.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class RemarkSaveObserver extends ResponseObserver {
    public final RemarkEditActivity activity;

    public RemarkSaveObserver(RemarkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {
            ToastUtils.showResText(R.string.success);
            EventBus.getDefault().post(new HealthSummaryHolder());

            Intent intent = new Intent();
            // The returned name is read from the view model's input at response time, not when the
            // request was sent.
            intent.putExtra("name", activity.viewModel.inputText.get());
            // Callers tell this save result apart by result code 100.
            activity.setResult(100, intent);
            activity.finish();

        } else if (basicResponse.iserr()) {
            ToastUtils.showText(basicResponse.getMsg(), 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
