/*
 * Lists user search results as RecyclerView rows, each with an avatar, a display name and a button
 * for asking to follow that user. onCreateViewHolder inflates family_follow_item_search into a
 * CViewHolder, and onBindViewHolder fills the row and styles the button from the result's follow
 * flag. A click on a row whose follow flag is 0 hands the user id and a SearchItemCallback to
 * followListener. The owner must set that listener before any such click, since it is called
 * without a null check.
 */
package com.health.yanhe.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.respond.SearchInfoRespond;

import d.z.d0;

import app.core.ContextProvider;
import family.adapter.click.SearchItemCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SearchInfoRespond> searchResults = new ArrayList<>();
    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    /**
     * Null until the owner assigns it; only the click handler below reads it.
     */
    public FollowRequestListener followListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        // The name priority matches MyFollowAdapter: remarks, nick name, mobile, then email. If
        // all four are empty, tvName is cleared.
        if (!TextUtils.isEmpty(searchResults.get(position).getRemarks())) {
            viewHolder.tvName.setText(searchResults.get(position).getRemarks());
        } else if (!TextUtils.isEmpty(searchResults.get(position).getNickName())) {
            viewHolder.tvName.setText(searchResults.get(position).getNickName());
        } else if (!TextUtils.isEmpty(searchResults.get(position).getMobile())) {
            viewHolder.tvName.setText(searchResults.get(position).getMobile());
        } else if (!TextUtils.isEmpty(searchResults.get(position).getEmail())) {
            viewHolder.tvName.setText(searchResults.get(position).getEmail());
        } else {
            viewHolder.tvName.setText("");
        }
        d0.a(context, searchResults.get(position).getImgUrl(),viewHolder.ivHead);
        // A follow value of 0 gives the apply_attention text in color_FFFFFFFF on btn_blue; any
        // other value, such as 1, gives follow_had in color_FF444444 on btn_white.
        viewHolder.btnCancleFollow.setText(searchResults.get(position).getFollow() == 0 ?
                R.string.apply_attention : R.string.follow_had);
        viewHolder.btnCancleFollow.setTextColor(ContextCompat.getColor(ContextProvider.getContext(), searchResults.get(position).getFollow() == 0 ?
                R.color.color_FFFFFFFF : R.color.color_FF444444));
        viewHolder.btnCancleFollow.setBackgroundResource(searchResults.get(position).getFollow() == 0 ?
                R.drawable.btn_blue : R.drawable.btn_white);
        // The lambda captures position and viewHolder from this bind and reads the follow flag
        // again at click time, so a flag changed after binding is seen.
        viewHolder.btnCancleFollow.setOnClickListener(v -> {
            if (searchResults.get(position).getFollow() == 0) {
                // When the button already shows the have_applied text, the click returns before
                // any request is sent.
                if (context.getString(R.string.have_applied).equals(viewHolder.btnCancleFollow.getText())) {
                    return;
                }
                followListener.requestFollow(searchResults.get(position).getUserId(),new SearchItemCallback(this,viewHolder));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_follow_item_search,
                parent, false);
        return new CViewHolder(view);
    }

    /**
     * Implemented by the owner to send a follow request for userId, with callback passed along
     * alongside it.
     */
    public interface FollowRequestListener {
        void requestFollow(int userId, RequestCallback callback);
    }

    /**
     * Declares no methods; it only types the callback handed to requestFollow, such as
     * SearchItemCallback.
     */
    public interface RequestCallback {
    }

    public static class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        public AppCompatImageView ivHead;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.btn_cancle_follow)
        public AppCompatButton btnCancleFollow;
        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
