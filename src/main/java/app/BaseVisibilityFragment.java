/*
 * Keeps created and visible flags from the view and visibility callbacks, and tryLoad runs
 * loadData only when both hold and firstLoad is still set. The load therefore happens on whichever
 * callback comes second. onDestroyView resets the flags, so the next view loads again.
 */
package app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * 结合 {@code onViewCreated} 与 {@code setUserVisibleHint} 触发一次 {@link #loadData()} 的基础 Fragment。
 */
public abstract class BaseVisibilityFragment extends RxFragment {

    public boolean created = false;
    public boolean visible = false;
    public boolean firstLoad = true;

    /** 子类在需要加载数据时实现本方法 */
    public abstract void loadData();

    public final void tryLoad() {
        if (created && visible && firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstLoad = true;
        created = false;
        visible = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("TAGGGG", "setUserVisibleHint" + isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            tryLoad();
        } else {
            visible = false;
        }
    }
}
