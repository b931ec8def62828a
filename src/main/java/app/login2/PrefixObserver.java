/*
 * Updates the phone view model's dialing prefix from a server response, adding a leading plus
 * sign.
 */
package app.login2;

import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;


public class PrefixObserver extends ResponseObserver {
    public final PhoneViewModel viewModel;
    public PrefixObserver(PhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        // Missing data or a missing prefix keeps the current value; for example, a prefix of 44
        // becomes "+44".
        if (response.getData() != null && response.getData().get("prefix") != null) {
            viewModel.prefix.postValue(new StringBuilder("+").append(response.getData().get("prefix").getAsString()).toString());
        }
    }
}
