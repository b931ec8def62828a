/*
 * Reports the outcome of an email verification request. Code 1000 shows the server message as a
 * toast, while error-flagged responses and transport failures appear in the email view model's
 * dialog.
 */
package app.login2;

import android.widget.Toast;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhpan.idea.net.common.ResponseDialogObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class VerifyDialogObserver extends ResponseDialogObserver {

    public final EmailViewModel viewModel;
    public final RxAppCompatActivity activity;

    public VerifyDialogObserver(EmailViewModel viewModel, RxAppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        if (response.getCode().equals("1000")) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (response.iserr()) {
                EmailViewModel.showDialog(viewModel, response.getMsg(), activity);
            }
        }

    }

    /**
     * The failure text passed in is shown unchanged and replaces any dialog already open.
     */
    @Override
    public void onFail(String e) {
        EmailViewModel.showDialog(viewModel, e, activity);
    }

}
