/*
 * Returns true for every long click, marking the event consumed.
 */
package app.util;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
