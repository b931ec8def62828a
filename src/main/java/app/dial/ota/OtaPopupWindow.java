/*
 * PopupWindow built from a given content view, width and height; the activity argument is accepted
 * but not kept.
 */
package app.dial.ota;

import android.view.View;
import android.widget.PopupWindow;

import com.health.yanhe.mine.ota.MineWatchActivity;

public class OtaPopupWindow extends PopupWindow {

    public OtaPopupWindow(MineWatchActivity activity, View view, int width, int height) {
        super(view, width, height);
    }
}
