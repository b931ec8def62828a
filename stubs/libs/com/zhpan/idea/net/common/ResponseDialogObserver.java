// Stand-in for ResponseDialogObserver of the com.zhpan.idea network module (a source module,
// never published): a ResponseObserver that hands the text of a failed request to onFail, for the
// screen to show in its dialog.
package com.zhpan.idea.net.common;

public abstract class ResponseDialogObserver<T> extends ResponseObserver<T> {

    public abstract void onFail(String message);

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }
}
