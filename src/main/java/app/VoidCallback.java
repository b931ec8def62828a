/*
 * SuccessHandler<Void> that ignores its activity argument and does nothing on success.
 */
package app;

import com.health.yanhe.MainActivity;

import app.future.SuccessHandler;

public class VoidCallback implements SuccessHandler<Void> {

    public VoidCallback(MainActivity mainActivity) {

    }

    @Override
    public void onSuccess(Void result) {
    }
}
