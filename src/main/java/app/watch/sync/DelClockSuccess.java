/*
 * Success callback passed to subscribe for the write_del_watch_clock command in
 * DialClockViewModel.deleteDial.
 */
package app.watch.sync;

import app.future.SuccessHandler;

public class DelClockSuccess implements SuccessHandler<Void> {

    public DelClockSuccess(DialClockViewModel viewModel) {
    }

    @Override
    public void onSuccess(Void result) {
    }
}
