/*
 * Shows a list of watch dials in a RecyclerView, with one dial_watch_item row per WatchDialBean.
 * setDials sorts the incoming list by dial position, copies it into dials and redraws every row.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the entry of dials at its
 * position. mode is fixed at construction and decides which marker a row may show: the local icon
 * in mode 0, or the current-dial label in mode 1.
 */
package com.health.yanhe.mine.store.adapter;

import android.content.Context;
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
import com.health.yanhe.module.response.WatchDialBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.mine.dialstore.holder.DialImageTarget;
import app.mine.dialstore.holder.DialItemClickListener;
import app.util.DeviceDataViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DialAdapter extends RecyclerView.Adapter {


    /**
     * The adapter's own list of shown dials; only setDials replaces its contents.
     */
    public List<WatchDialBean> dials;
    public Context context;
    public int mode;

    public DialAdapter(Context context, int mode) {
        dials = new ArrayList<>();
        this.context = context;
        this.mode = mode;
    }

    /**
     * Sorts the given list in place by ascending getDialPos, so the caller's list is reordered
     * too, and then replaces dials with its elements. For example, positions 3, 1, 2 are shown as
     * 1, 2, 3.
     */
    public void setDials(List<WatchDialBean> dials) {
        Collections.sort(dials, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                WatchDialBean b1 = (WatchDialBean) o1;
                WatchDialBean b2 = (WatchDialBean) o2;
                return b1.getDialPos() - b2.getDialPos();
            }
        });
        this.dials.clear();
        this.dials.addAll(dials);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dials.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dial_watch_item,
                parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CViewHolder holder1 = (CViewHolder) holder;
        holder1.tvName.setText(dials.get(position).getName());
        // The size is divided by 1000 and rounded; for example, 153600 gives 153.6 and is shown as
        // "154kb".
        holder1.tvSize.setText(Math.round(dials.get(position).getSize() / 1000.0f) + "kb");
        holder1.ivLocal.setVisibility(dials.get(position).isLocal() && mode == 0 ? View.VISIBLE :
                View.GONE);
        // When no dial is selected, tvCurrent's visibility is not touched by this bind.
        if (DeviceDataViewModel.ViewModelHolder.instance.selectedDial.getValue() != null)
            holder1.tvCurrent.setVisibility(dials.get(position).getDialPos() ==
                    DeviceDataViewModel.ViewModelHolder.instance.selectedDial.getValue().getDialPos() && mode
                    == 1 ? View.VISIBLE : View.GONE);
        // The corner radius is 12 dp, converted to pixels for the current display before the image
        // URL is loaded.
        Glide.with(context).load(dials.get(position).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(AutoSizeUtils.dp2px(context, 12))))
                .into(new DialImageTarget(this,
                        holder1));
        // A new listener is set on each bind and carries the position of that bind.
        holder1.itemView.setOnClickListener(new DialItemClickListener(this, position));
    }

    public static class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dial)
        public AppCompatImageView ivImage;
        @BindView(R.id.tv_dial_name)
        public TextView tvName;
        @BindView(R.id.tv_dial_size)
        public TextView tvSize;
        @BindView(R.id.iv_local)
        public AppCompatImageView ivLocal;
        @BindView(R.id.tv_current_watch)
        public TextView tvCurrent;

        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through DialAdapter$CViewHolder_ViewBinding; a missing
            // view throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
