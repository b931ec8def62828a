/*
 * Observes the response to deleting one message at a captured list position. On success it removes
 * that row from the adapter's list and animates the removal. Once the list is empty, it switches
 * the screen to its empty-state group.
 */
package app.family.ui;

import android.view.View;

import com.health.yanhe.family.MessageActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

public class MessageRemoveObserver extends ResponseObserver {
    public final MessageActivity activity;
    public final int position;

    public MessageRemoveObserver(MessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {
            // The position was captured when the request was made, so the list must not shift
            // before the response arrives.
            activity.adapter.messages.remove(position);
            activity.adapter.notifyItemRemoved(position);
            // For example, deleting the only remaining message leaves a count of 0, which hides
            // the list and shows the empty group.
            if (activity.adapter.getItemCount() == 0) {
                activity.gpEmpty.setVisibility(View.VISIBLE);
                activity.rvRecordList.setVisibility(View.GONE);
            }

        } else if (basicResponse.iserr()) {
            ToastUtils.showText(basicResponse.getMsg(), 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
