/*
 * Sends the message at the holder's current row to the adapter listener's onAgree when the accept
 * button is clicked.
 */
package family.adapter.click;

import android.view.View;

import com.health.yanhe.family.adapter.MessageAdapter;

/**
 * 消息列表同意按钮点击事件监听
 */
public class MessageAcceptListener implements View.OnClickListener {

    public final MessageAdapter adapter;
    public final MessageAdapter.CViewHolder holder;

    public MessageAcceptListener(MessageAdapter followMeAdapter,
                                 MessageAdapter.CViewHolder holder) {

        this.adapter = followMeAdapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        // The row is read from the holder at click time, so inserts or removals after binding
        // still map to the right message.
        adapter.listener.onAgree(adapter.messages.get(holder.getAdapterPosition()));
    }
}
