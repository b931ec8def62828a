// Stand-in for ResponseObserver of the com.zhpan.idea network module (a source module, never
// published): an RxJava 2 Observer of one server reply; each reply goes to onSuccess, a failed
// request is logged (token refresh and logout happen upstream, in the app's retry function).
package com.zhpan.idea.net.common;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResponseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T response);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ResponseObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
