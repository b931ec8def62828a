/*
 * Shows server errors and request failures for the phone screen in the phone view model's dialog;
 * successful responses cause no action.
 */
package app.login2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhpan.idea.net.common.ResponseDialogObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class PhoneDialogObserver extends ResponseDialogObserver {

    public final PhoneViewModel viewModel;
    public final RxAppCompatActivity activity;

    public PhoneDialogObserver(PhoneViewModel viewModel, RxAppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        // Only failed responses flagged as errors produce a dialog; other failures stay silent.
        if (!response.isSuccess()) {
            if (response.iserr()) {
                PhoneViewModel.showDialog(viewModel, response.getMsg(), activity);
            }
        }
    }

    /**
     * Transport failures show the failure text in the same dialog.
     */
    @Override
    public void onFail(String e) {
        PhoneViewModel.showDialog(viewModel, e, activity);
    }
}
