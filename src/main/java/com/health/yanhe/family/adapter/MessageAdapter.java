/*
 * Adapter over a list of MessageRespond rows. Types 100, 101 and 102 use a layout with an
 * agree/refuse button group, and all other types use a plain layout. Both layouts are held in
 * CViewHolder, and every holder gets the same delete swipe action, built once in the constructor.
 * Binding fills the name, avatar, formatted time and a message text chosen by msgType. For type
 * 100 it also attaches MessageAcceptListener and MessageRejectListener, each given the holder.
 */
package com.health.yanhe.family.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.respond.MessageRespond;

import family.adapter.click.MessageAcceptListener;
import family.adapter.click.MessageRejectListener;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import d.z.d0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Rows in display order, read by position in every bind; MessageActivity refills it with clear
     * and addAll.
     */
    public List<MessageRespond> messages = new ArrayList<>();

    /**
     * Built once and added to every created holder, so all rows share one action style.
     */
    public final QMUISwipeAction swipeConfig;

    /**
     * Formats msgTime in the device's default time zone and locale. For example, 0 ms in a UTC
     * zone shows as 1970-01-01 00:00.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MessageActionListener listener;

    public MessageAdapter(Context context) {
        this.context = context;
        QMUISwipeAction.ActionBuilder builder = new QMUISwipeAction.ActionBuilder();
        // Delete action: 16dp text size and side padding, white, on a 0xFFFF6E6E background. dp2px
        // scales the sizes to the screen.
        builder.textSize(AutoSizeUtils.dp2px(context, 16));
        builder.textColor(Color.WHITE);
        builder.paddingStartEnd(AutoSizeUtils.dp2px(this.context, 16));
        builder.icon(this.context.getDrawable(R.drawable.icon_delete));
        builder.backgroundColor(0xFFFF6E6E);
        swipeConfig = builder.build();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        String msgType = messages.get(position).getMsgType();
        // For example, "101" gives 1 (button layout), while "103" or null gives 0.
        return "100".equals(msgType) || "101".equals(msgType) || "102".equals(msgType) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        MessageRespond messageRespond = messages.get(position);
        // Name fallback is nickname, then mobile, then email, else empty; remarks are not used
        // here.
        String nickName = "";
        if (!TextUtils.isEmpty(messageRespond.getNickName())) {
            nickName = messageRespond.getNickName();
        } else if (!TextUtils.isEmpty(messageRespond.getMobile())) {
            nickName = messageRespond.getMobile();
        } else if (!TextUtils.isEmpty(messageRespond.getEmail())) {
            nickName = messageRespond.getEmail();
        }
        viewHolder.tvName.setText(nickName);

        d0.a(context, messages.get(position).getImgUrl(), viewHolder.ivHead);
        // msgTime must be decimal epoch milliseconds; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        viewHolder.tvTime.setText("" + dateFormat.format(Long.parseLong(messages.get(position).getMsgTime())));
        // Each type sets the visibility, text and listeners it relies on, because holders are
        // recycled across types.
        if ("100".equals(messages.get(position).getMsgType()) || "101".equals(messages.get(position).getMsgType()) || "102".equals(messages.get(position).getMsgType())) {
            viewHolder.btnGroup.setVisibility(View.VISIBLE);
            viewHolder.tvMessage.setText(R.string.apply_health_data);
            // 100 is the only case that shows both buttons and wires click listeners. The
            // listeners get the holder rather than a fixed position.
            if ("100".equals(messages.get(position).getMsgType())) {
                viewHolder.btnDisagree.setVisibility(View.VISIBLE);
                viewHolder.btnDisagree.setText(R.string.refuse_apply);
                viewHolder.btnDisagree.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.btnDisagree.setBackgroundResource(R.drawable.btn_blue);

                viewHolder.btnAgree.setVisibility(View.VISIBLE);
                viewHolder.btnAgree.setOnClickListener(new MessageAcceptListener(this, viewHolder));
                viewHolder.btnDisagree.setOnClickListener(new MessageRejectListener(this, viewHolder));
            }
            // For example, a holder last bound as 100 and reused for 101 loses its reject listener
            // here and has btnAgree hidden. That leaves btnDisagree as a plain "agreed" label.
            if ("101".equals(messages.get(position).getMsgType())) {
                viewHolder.btnDisagree.setOnClickListener(null);
                viewHolder.btnDisagree.setVisibility(View.VISIBLE);
                viewHolder.btnDisagree.setText(R.string.agreed);
                viewHolder.btnDisagree.setBackgroundResource(R.drawable.btn_white);
                viewHolder.btnDisagree.setTextColor(context.getResources().getColor(R.color.color_ff444444));
                viewHolder.btnAgree.setVisibility(View.GONE);
            }
            // 102 follows the same pattern as 101, with the refused label.
            if ("102".equals(messages.get(position).getMsgType())) {
                viewHolder.btnDisagree.setOnClickListener(null);
                viewHolder.btnDisagree.setText(R.string.refused);
                viewHolder.btnDisagree.setBackgroundResource(R.drawable.btn_white);
                viewHolder.btnDisagree.setTextColor(context.getResources().getColor(R.color.color_ff444444));
                viewHolder.btnDisagree.setVisibility(View.VISIBLE);
                viewHolder.btnAgree.setVisibility(View.GONE);
            }
        } else {
            // The button group is hidden for every non-button type.
            viewHolder.btnGroup.setVisibility(View.GONE);
            viewHolder.btnAgree.setVisibility(View.GONE);
            // Types outside 103–106, including null, clear the message text here.
            switch (String.valueOf(messages.get(position).getMsgType())) {
                case "103":
                    viewHolder.tvMessage.setText(R.string.refuse_follow);
                    break;
                case "104":
                    viewHolder.tvMessage.setText(R.string.agree_follow_request);
                    break;
                case "105":
                    viewHolder.tvMessage.setText(R.string.refuse_follow_request);
                    break;
                case "106":
                    viewHolder.tvMessage.setText(R.string.cancel_follow);
                    break;
                default:
                    viewHolder.tvMessage.setText("");
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QMUISwipeViewHolder cvh;
        // 根据viewType来确定创建哪一个ViewHolder
        View view;
        // Type 1 inflates family_message_btn_item; type 0 inflates family_message_item.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_message_btn_item,parent,false);
            cvh = new CViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_message_item,parent,false);
            cvh = new CViewHolder(view);
        }
        // Each new holder gets the shared swipe action; a recycled holder keeps the action added
        // when it was created.
        cvh.addSwipeAction(swipeConfig);
        return cvh;
    }

    /**
     * Extends QMUISwipeViewHolder so swipe actions can attach; all seven views are bound in the
     * constructor.
     */
    public static class CViewHolder extends QMUISwipeViewHolder {
        @BindView(R.id.iv_head)
        public AppCompatImageView ivHead;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.btn_disagree)
        public TextView btnDisagree;
        @BindView(R.id.btn_agree)
        public TextView btnAgree;
        @BindView(R.id.tv_message)
        public TextView tvMessage;
        @BindView(R.id.btn_group)
        public Group btnGroup;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public CViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Answers to a message; MessageActivity implements it to send the follow status.
     */
    public interface MessageActionListener {

        void onAgree(MessageRespond respond);

        void onRefuse(MessageRespond respond);

    }

}
