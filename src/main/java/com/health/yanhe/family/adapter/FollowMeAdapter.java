/*
 * RecyclerView adapter over a public list of FollowUserInfo rows. Each row shows a display name,
 * an avatar passed to d0.a, and two buttons. The click handlers FollowMeFollowListener and
 * FollowMeCancelListener each receive this adapter and the row position. The view type comes from
 * the row's bilateral value.
 */
package com.health.yanhe.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.bean.FollowUserInfo;

import family.adapter.click.FollowMeFollowListener;
import family.adapter.click.FollowMeCancelListener;
import app.core.ContextProvider;
import d.z.d0;

import java.util.ArrayList;
import java.util.List;

public class FollowMeAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Rows to show. getItemCount and every bind read this list by index, so any change to it must
     * be followed by a notify call.
     */
    public List<FollowUserInfo> followUsers = new ArrayList<>();

    public FollowActionListener listener;

    public FollowMeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return followUsers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // bilateral "0" maps to type 0; anything else, null included, maps to type 1.
        String bilateral = followUsers.get(position).getBilateral();
        return "0".equals(bilateral) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        FollowUserInfo userInfo = followUsers.get(position);
        // Name fallback is remarks, then nickname, then mobile, then email, else empty. For
        // example, no remark and nickname "N" shows "N".
        String name = "";
        if (!TextUtils.isEmpty(userInfo.getRemarks())) {
            name = userInfo.getRemarks();
        } else if (!TextUtils.isEmpty(userInfo.getNickName())) {
            name = userInfo.getNickName();
        } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
            name = userInfo.getMobile();
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            name = userInfo.getEmail();
        }
        viewHolder.tvName.setText(name);
        d0.a(context, followUsers.get(position).getImgUrl(), viewHolder.ivHead);
        // Colors and backgrounds are set on every bind because recycled holders may carry earlier
        // state.
        viewHolder.btnCancleFollow.setTextColor(ContextCompat.getColor(ContextProvider.getContext(), R.color.color_FF444444));
        viewHolder.btnCancleFollow.setBackgroundResource(R.drawable.btn_white);

        // The listener captures position at bind time; if rows move without a rebind, it keeps the
        // old index.
        viewHolder.btnCancleFollow.setOnClickListener(new FollowMeFollowListener(this, position));

        String bilateral = followUsers.get(position).getBilateral();
        // Label only: bilateral "0" shows apply_attention, any other value shows follow_had.
        if ("0".equals(bilateral)) {
            viewHolder.btnFollow.setText(R.string.apply_attention);
        } else {
            viewHolder.btnFollow.setText(R.string.follow_had);
        }
        viewHolder.btnFollow.setTextColor(ContextCompat.getColor(ContextProvider.getContext(), R.color.color_FFFFFFFF));
        viewHolder.btnFollow.setBackgroundResource(R.drawable.btn_blue);
        viewHolder.btnFollow.setOnClickListener(new FollowMeCancelListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder cvh;
        // 根据viewType来确定创建哪一个ViewHolder
        View view;
        // Both types inflate family_follow_me_item into a CViewHolder, so the type only separates
        // the recycling pools.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_follow_me_item,parent,false);
            cvh = new CViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_follow_me_item,parent,false);
            cvh = new CViewHolder(view);
        }
        return cvh;
    }

    /**
     * Holds the four row views, bound by ButterKnife in the constructor.
     */
    public static class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        public AppCompatImageView ivHead;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.btn_cancle_follow)
        public AppCompatButton btnCancleFollow;
        @BindView(R.id.btn_follow)
        public AppCompatButton btnFollow;

        public CViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Callbacks keyed by row position in followUsers.
     */
    public interface FollowActionListener {

        void onFollow(int position);

        void onCancelFollow(int position);

    }
}
