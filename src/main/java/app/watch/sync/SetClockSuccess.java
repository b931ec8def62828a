/*
 * Success callback passed to subscribe for the write_set_watch_clock command in
 * DialClockViewModel.setDial.
 */
package app.watch.sync;

import app.future.SuccessHandler;

public class SetClockSuccess implements SuccessHandler<Void> {

    public SetClockSuccess(DialClockViewModel viewModel) {
    }

    @Override
    public void onSuccess(Void result) {
    }
}
