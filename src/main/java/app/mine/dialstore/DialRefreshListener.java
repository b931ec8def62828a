/*
 * Pull-to-refresh listener that reloads and then syncs the dial store through the fragment's
 * DialSyncViewModel.
 */
package app.mine.dialstore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public class DialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DialStoreFragment fragment;

    public DialRefreshListener(DialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The cast requires the fragment to be hosted by an RxAppCompatActivity, or it throws
        // ClassCastException.
        fragment.viewModel.loadDials(((RxAppCompatActivity)fragment.getActivity()));
        fragment.viewModel.syncDials();
    }
}
