/*
 * Shows the users being followed as RecyclerView rows, one per FollowUserInfo in followUsers.
 * onCreateViewHolder inflates the row layout into a CViewHolder whose view fields ButterKnife
 * fills. onBindViewHolder then writes the name, avatar, time and three health values of the entry
 * at that position, using health_default_value wherever a reading is 0. followUsers is public and
 * nothing here notifies RecyclerView of changes, so whoever edits the list must also call the
 * notify methods.
 */
package com.health.yanhe.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.bean.FollowUserInfo;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import d.z.d0;

import app.common.AppGlobals;
import app.util.TimeSpanUtils;
import family.adapter.click.FamilyHealthRouteListener;
import com.qmuiteam.qmui.layout.IQMUILayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FollowUserInfo> followUsers = new ArrayList<>();
    public MyFollowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return followUsers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        d0.a(context, followUsers.get(position).getImgUrl(), viewHolder.ivHead);
        // The first non-empty of remarks, nick name, mobile and email wins, and TextUtils.isEmpty
        // counts null as empty; for example empty remarks with nick name "Ann" show "Ann", and if
        // all four are empty the name is cleared.
        viewHolder.tvName.setText(!TextUtils.isEmpty(followUsers.get(position).getRemarks()) ?
                followUsers.get(position).getRemarks() :
                !TextUtils.isEmpty(followUsers.get(position).getNickName()) ?
                        followUsers.get(position).getNickName() :
                        !TextUtils.isEmpty(followUsers.get(position).getMobile()) ?
                                followUsers.get(position).getMobile() :
                                !TextUtils.isEmpty(followUsers.get(position).getEmail()) ?
                                        followUsers.get(position).getEmail() :
                                        "");
        // The pattern gives text like 3/05 14:30 in the default time zone; a dayTimestamp of 86400
        // seconds becomes 86,400,000 ms, and multiplying by 1000L widens to long before the
        // product could overflow int.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/dd HH:mm");
        // the timestamp is in seconds; fall back to the current time when it is missing
        String time_date = simpleDateFormat.format(followUsers.get(position).getDayTimestamp() == 0 ? System.currentTimeMillis() : followUsers.get(position).getDayTimestamp() * 1000L);
        viewHolder.tvTime.setText(time_date);
        // The cast requires the root of mine_family_info_list_item to be a QMUIConstraintLayout;
        // any other root throws ClassCastException here.
        d0.a((IQMUILayout) (QMUIConstraintLayout) viewHolder.itemView);
        // Only highBp is tested: 120 and 80 show "120/80", while highBp 0 shows the default
        // whatever lowBp holds.
        viewHolder.tvBp.setText(followUsers.get(position).getHighBp() == 0 ?
                context.getResources().getString(R.string.health_default_value) :
                followUsers.get(position).getHighBp() + "/" + followUsers.get(position).getLowBp());
        // tvBo is given the sleep value as a compact duration, and tvHr below is given the step
        // count; 0 in either shows the default string.
        viewHolder.tvBo.setText(followUsers.get(position).getSleep() == 0 ?
                context.getResources().getString(R.string.health_default_value) :
                "" + TimeSpanUtils.formatCompactDurationSpan(AppGlobals.context, followUsers.get(position).getSleep()));
        viewHolder.tvHr.setText(followUsers.get(position).getStep() == 0 ?
                context.getResources().getString(R.string.health_default_value) :
                String.valueOf(followUsers.get(position).getStep()));
        // A new listener is made on each bind and carries this adapter and the position at bind
        // time.
        viewHolder.itemView.setOnClickListener(new FamilyHealthRouteListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_family_info_list_item,
                parent, false);
        return new CViewHolder(view);
    }

    public static class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        public AppCompatImageView ivHead;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_bp_value)
        public TextView tvBp;
        @BindView(R.id.tv_heart_value)
        public TextView tvHr;
        @BindView(R.id.tv_bo_value)
        public TextView tvBo;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
