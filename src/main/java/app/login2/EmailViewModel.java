/*
 * Holds the email form's bound account, password and checkbox values, plus the single alert dialog
 * used to show server messages for that form.
 */
package app.login2;

import androidx.databinding.ObservableField;

import com.health.yanhe.doctor.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.ui.AlertDialogBuilder;
import androidx.lifecycle.ViewModel;

public class EmailViewModel extends ViewModel {
    public AlertDialogBuilder dialog;
    public ObservableField<String> account = new ObservableField("");
    public ObservableField<String> password = new ObservableField("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    /**
     * Replaces any visible dialog with a new non-cancelable one holding msg and one acknowledge
     * button. The new builder is stored on the view model so that both the button and the next
     * call dismiss this one.
     */
    public static void showDialog(EmailViewModel viewModel, String msg, RxAppCompatActivity activity) {
        if (viewModel.dialog != null && viewModel.dialog.isShowing()){
            viewModel.dialog.dismiss();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.build();
        viewModel.dialog = builder;
        builder.reset();
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setPositiveButton(activity.getResources().getString(R.string.know), v -> {
            viewModel.dialog.dismiss();
        });
        builder.dialog.setCancelable(false);
        builder.show();
    }
}
