/*
 * Fills the area-code label of the new-phone screen from the prefix field of the reply data,
 * without checking the success flag.
 */
package app.mine.bind;

import com.health.yanhe.mine.BindNewPhoneNum;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;


public class BindNewPhoneAreaObserver extends ResponseObserver {

    public final BindNewPhoneNum activity;

    public BindNewPhoneAreaObserver(BindNewPhoneNum activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        // Both the data object and its prefix are checked, so a reply missing either leaves the
        // label unchanged. For prefix 86 the label reads +86.
        if (model.getData() != null && model.getData().get("prefix") != null) {
            activity.numberArea.setText(new StringBuilder("+").append(model.getData().get("prefix").getAsString()).toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
