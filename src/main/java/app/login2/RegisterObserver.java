/*
 * Handles an email registration check. Code 1000 opens the password setup screen for the entered
 * email, while error-flagged responses show the server message as a toast.
 */
package app.login2;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.login.SetPassWordActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class RegisterObserver extends ResponseObserver {
    public final EmailViewModel viewModel;
    public final RxAppCompatActivity activity;

    public RegisterObserver(EmailViewModel viewModel, RxAppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        if (response.getCode().equals("1000")) {
            Intent intent2 = new Intent(activity, SetPassWordActivity.class);
            // The extras tell the password screen that this is a new email registration and which
            // account it is for; the register activity stays open underneath.
            intent2.putExtra("setPasswordType", "registerSetPassword");
            intent2.putExtra("userName", viewModel.account.get());
            intent2.putExtra("type", "email");
            activity.startActivity(intent2);
        } else if (response.iserr()) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (response.getCode().equals("401")) {

        }
    }
}
