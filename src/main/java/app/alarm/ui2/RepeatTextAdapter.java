/*
 * Binds plain string rows into the repeat_item layout and leaves selection to the CheckHelper
 * given to the constructor. On each bind it sets the text, then passes the string, the holder and
 * the row's root view to that helper. The same helper instance is shared by every row this binder
 * draws.
 */
package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import com.luwei.recyclerview.adapter.multitype.LwItemBinder;
import com.luwei.recyclerview.adapter.base.LwViewHolder;
import com.luwei.checkhelper.CheckHelper;

public class RepeatTextAdapter extends LwItemBinder {

    public CheckHelper repeatListener;

    public RepeatTextAdapter(CheckHelper listener) {
        repeatListener = listener;
    }

    @Override
    public void onBindItem(LwViewHolder recyclerHolder, Object o) {
        String text = (String) o;
        TextView textView = (TextView) recyclerHolder.getView(R.id.tv_repeat_item);
        textView.setText(text);
        repeatListener.bind(text, recyclerHolder, recyclerHolder.itemView);
    }

    @Override
    public View onCreateItemView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.repeat_item, viewGroup, false);
    }
}
