/*
 * PlanFragment builds this only to pass a failed load to the inherited onError; success does
 * nothing.
 */
package app.alarm.ui2;

import com.zhpan.idea.net.common.ResponseObserver;

import io.reactivex.functions.Consumer;

public class PlanErrorObserver extends ResponseObserver<Object> {
    public PlanErrorObserver(Consumer<Throwable> fragment) {
    }

    @Override
    public void onSuccess(Object o) {

    }
}
