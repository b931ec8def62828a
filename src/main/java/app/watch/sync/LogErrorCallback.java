/*
 * Error handler implementing ErrorHandler, built from a DialClockViewModel.
 */
package app.watch.sync;

import app.future.ErrorHandler;

public class LogErrorCallback implements ErrorHandler {

    public LogErrorCallback(DialClockViewModel viewModel) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
