package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import adapter.binding.recycler.base.RecyclerAdapter;
import adapter.binding.recycler.base.RecyclerHolder;
import adapter.listener.RepeatListener;

/**
 * Items must be Strings. After the text is set, each bind is passed to repeatListener with its
 * holder and item view.
 */
public class RepeatTextAdapter extends RecyclerAdapter {

    public RepeatListener repeatListener;

    public RepeatTextAdapter(RepeatListener listener) {
        repeatListener = listener;
    }

    @Override
    public void onBindItem(RecyclerHolder recyclerHolder, Object o) {
        String text = (String) o;
        TextView textView = (TextView) recyclerHolder.getView(R.id.tv_repeat_item);
        textView.setText(text);
        repeatListener.onBind(text, recyclerHolder, recyclerHolder.itemView);
    }

    @Override
    public View onCreateItemView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.repeat_item, viewGroup, false);
    }
}
