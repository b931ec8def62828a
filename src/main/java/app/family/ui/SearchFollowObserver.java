/*
 * Observes the response to a follow request made from one search result row. On success it shows
 * the applied tip and restyles that row's button to read as applied. On an error response it
 * toasts the server message. The row is reached through the callback passed in.
 */
package app.family.ui;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.FamilySearchActivity;
import com.health.yanhe.family.adapter.SearchAdapter;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import androidx.core.content.ContextCompat;

import family.adapter.click.SearchItemCallback;
import app.core.ContextProvider;
import app.core.ToastUtils;

public class SearchFollowObserver extends ResponseObserver {
    public final FamilySearchActivity activity;
    public final SearchAdapter.RequestCallback holder;

    public SearchFollowObserver(FamilySearchActivity activity, SearchAdapter.RequestCallback holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {
            FamilySearchActivity.showAppliedTip(activity);
            // Assumes the callback is a SearchItemCallback; any other RequestCallback
            // implementation throws ClassCastException here.
            SearchItemCallback callback = (SearchItemCallback) this.holder;
            // Changes the button's label, text color and background together, so the row shows a
            // consistent applied state.
            callback.holder.btnCancleFollow.setText(R.string.have_applied);
            callback.holder.btnCancleFollow.setTextColor(ContextCompat.getColor(ContextProvider.getContext(), R.color.color_FF444444));
            callback.holder.btnCancleFollow.setBackgroundResource(R.drawable.btn_white);

        } else if (basicResponse.iserr()) {
            ToastUtils.showText(basicResponse.getMsg(), 0);

        } else if (basicResponse.getCode().equals("401")) {

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
