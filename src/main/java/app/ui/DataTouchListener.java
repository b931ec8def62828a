/*
 * Callback for a touch on one data item, given its position.
 */
package app.ui;

import android.view.MotionEvent;

import com.health.yanhe.views.data.BaseData;

public interface DataTouchListener<T extends BaseData> {
    boolean onItemTouch(MotionEvent event, T itemData, int pos);


}
