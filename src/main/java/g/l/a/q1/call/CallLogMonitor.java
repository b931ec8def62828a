/*
 * Singleton, created on first access of InstanceHolder, that registers a call-log observer whose
 * handler runs on the main looper; each registerObserver call creates and registers another
 * observer.
 */
package g.l.a.q1.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;

import app.core.ContextProvider;

public class CallLogMonitor {

    public CallLogObserver observer;

    private CallLogMonitor() {
    }

    public static class InstanceHolder {
        public static final CallLogMonitor instance = new CallLogMonitor();
    }


    public void registerObserver(Context context) {
        observer = new CallLogObserver(ContextProvider.getContext(), new Handler(Looper.getMainLooper()));

        context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, observer);
    }
}
