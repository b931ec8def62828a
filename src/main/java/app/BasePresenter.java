/*
 * Presenter contract: attach a BaseView with saved state, restore state, toggle loading, and
 * receive the host's lifecycle callbacks.
 */
package app;

import android.os.Bundle;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view, Bundle savedInstanceState);

    void onStop();

    void restoreState(Bundle outState);

    void setLoading(boolean isLoad);

    void onResume();
    void onPause();
    void onStart();
    void onDestroy();

}
