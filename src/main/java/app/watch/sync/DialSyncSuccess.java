/*
 * Success handler for a void result, built from a DialClockViewModel.
 */
package app.watch.sync;

import app.future.SuccessHandler;

public class DialSyncSuccess implements SuccessHandler<Void> {

    public DialSyncSuccess(DialClockViewModel viewModel) {
    }

    @Override
    public void onSuccess(Void result) {
    }
}
