/*
 * PopupWindow that shows the given view at width w and height h; only view, w and h reach
 * PopupWindow.
 */
package app.dial.ota;

import android.view.View;
import android.widget.PopupWindow;

import com.health.yanhe.mine.ota.BohaiOTAActivity;

public class OtaPopupWindow2 extends PopupWindow{
    public OtaPopupWindow2(BohaiOTAActivity activity, View view,int w, int h) {
        super(view,w,h);
    }
}
