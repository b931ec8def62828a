package app;

import com.health.yanhe.MainActivity;

import app.future.g_2;

/**
 * Success needs no action, and the activity argument is not kept.
 */
public class VoidCallback implements g_2<Void> {

    public VoidCallback(MainActivity mainActivity) {

    }

    @Override
    public void onSuccess(Void result) {
    }
}
