/*
 * ErrorHandler that discards every error; the connection argument is not stored.
 */
package ble.connect;

import app.future.ErrorHandler;

public class ErrorIgnoringCallback implements ErrorHandler {

    public ErrorIgnoringCallback(Connection connection) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
