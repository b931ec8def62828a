/*
 * Shared click listener that ignores every click. Its private constructor keeps instance the only
 * one.
 */
package app.bus;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View it) {
    }
}
