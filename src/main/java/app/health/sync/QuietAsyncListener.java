/*
 * greenDAO async listener that reads the completed operation's success flag and discards it, so
 * nothing is reported or retried.
 */
package app.health.sync;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public final class QuietAsyncListener implements AsyncOperationListener {
    public QuietAsyncListener() {
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        operation.isCompletedSucessfully();
    }
}
