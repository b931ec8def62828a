/*
 * Activity base that creates a presenter in onCreate and forwards each lifecycle callback to it
 * after the matching super call.
 */
package com.health.yanhe;

import android.os.Bundle;

import app.BasePresenter;
import app.BaseView;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P presenter;

    /**
     * Must not return null; onCreate throws NullPointerException if it does.
     */
    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        P createPresenter = createPresenter();
        this.presenter = createPresenter;
        if (createPresenter != null) {
            // attachView receives the saved-state bundle, which is null on a fresh start.
            createPresenter.attachView(this, bundle);
            return;
        }
        throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        P p = this.presenter;
        if (p != null) {
            // Loading is switched off before the presenter's own onDestroy runs.
            p.setLoading(false);
            this.presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        P p = this.presenter;
        if (p != null) {
            p.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        P p = this.presenter;
        if (p != null) {
            p.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        P p = this.presenter;
        if (p != null) {
            // restoreState is handed the outgoing bundle while state is being saved, not on
            // restore.
            p.restoreState(bundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        P p = this.presenter;
        if (p != null) {
            p.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        P p = this.presenter;
        if (p != null) {
            p.onStop();
        }
    }
}
