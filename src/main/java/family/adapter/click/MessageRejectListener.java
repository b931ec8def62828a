/*
 * Sends the message at the holder's current row to the adapter listener's onRefuse when the reject
 * button is clicked.
 */
package family.adapter.click;

import android.view.View;

import com.health.yanhe.family.adapter.MessageAdapter;

/**
 * 消息列表拒绝按钮点击事件监听
 */
public class MessageRejectListener implements View.OnClickListener {

    public final MessageAdapter adapter;
    public final MessageAdapter.CViewHolder holder;

    public MessageRejectListener(MessageAdapter followMeAdapter,
                                MessageAdapter.CViewHolder holder) {

        this.adapter = followMeAdapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        // The position is read when clicked, not when bound, so it follows the row after the list
        // changes.
        adapter.listener.onRefuse(adapter.messages.get(holder.getAdapterPosition()));
    }
}
