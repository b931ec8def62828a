/*
 * Holds the phone login form's bound fields, the country calling code shown beside the number, and
 * the single dialog used for server messages.
 */
package app.login2;

import androidx.databinding.ObservableField;

import com.health.yanhe.doctor.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.ui.AlertDialogBuilder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class PhoneViewModel extends ViewModel {
    public AlertDialogBuilder dialog;
    public ObservableField<String> account = new ObservableField("");
    public ObservableField<String> password = new ObservableField("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    /**
     * Starts as "+1" until a prefix response replaces it.
     */
    public MutableLiveData<String> prefix = new MutableLiveData("+1");

    /**
     * Dismisses any dialog still showing, then builds a non-cancelable one with msg and one
     * acknowledge button. Storing it on the view model lets the next call or the button close it.
     */
    public static void showDialog(PhoneViewModel viewModel, String msg, RxAppCompatActivity activity) {
        if (viewModel.dialog != null && viewModel.dialog.isShowing()){
            viewModel.dialog.dismiss();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.build();
        viewModel.dialog = builder;
        builder.reset();
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setPositiveButton(activity.getResources().getString(R.string.know), v-> viewModel.dialog.dismiss());
        builder.dialog.setCancelable(false);
        builder.show();
    }
}
