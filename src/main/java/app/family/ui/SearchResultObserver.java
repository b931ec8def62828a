/*
 * Observes a family search response and switches among three views: the results list, the empty
 * group and the no-network group. Exactly one of these is left visible on each handled outcome.
 * Results replace the adapter's list wholesale.
 */
package app.family.ui;

import android.view.View;

import com.health.yanhe.family.FamilySearchActivity;
import com.health.yanhe.family.respond.SearchInfoRespond;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

public class SearchResultObserver extends ResponseObserver {
    public final FamilySearchActivity activity;

    public SearchResultObserver(FamilySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse basicResponse = (BasicResponse) response;
        if (basicResponse.isSuccess()) {
            List<SearchInfoRespond> data = basicResponse.getListData(SearchInfoRespond.class);
            // An empty result shows only the empty group and leaves the adapter's previous results
            // in place but hidden.
            if (data.isEmpty()) {
                activity.rvContent.setVisibility(View.GONE);
                activity.gpNoNet.setVisibility(View.GONE);
                activity.gpEmpty.setVisibility(View.VISIBLE);

            } else {
                activity.gpEmpty.setVisibility(View.GONE);
                activity.gpNoNet.setVisibility(View.GONE);
                activity.rvContent.setVisibility(View.VISIBLE);
                // Clearing before addAll replaces the old results instead of appending to them.
                activity.adapter.searchResults.clear();
                activity.adapter.searchResults.addAll(data);
                activity.adapter.notifyDataSetChanged();
            }

        } else if (basicResponse.iserr()) {
            activity.rvContent.setVisibility(View.GONE);
            activity.gpNoNet.setVisibility(View.GONE);
            activity.gpEmpty.setVisibility(View.VISIBLE);
            ToastUtils.showText(basicResponse.getMsg(), 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Only refused connections and unresolved hosts show the no-network group. Other failures
        // leave the views as they were.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            activity.gpNoNet.setVisibility(View.VISIBLE);
            activity.rvContent.setVisibility(View.GONE);
            activity.gpEmpty.setVisibility(View.GONE);
        }
    }
}
