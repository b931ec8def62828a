/*
 * SuccessHandler that discards its result without storing the connection.
 */
package ble.connect;

import app.future.SuccessHandler;

public class SuccessIgnoringCallback implements SuccessHandler {

    public SuccessIgnoringCallback(Connection connection) {
    }

    @Override
    public void onSuccess(Object o) {
        // Only null can pass this cast, since Void cannot be instantiated.
        Void result = (Void) o;
    }
}
