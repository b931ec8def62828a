/*
 * Shows a fixed gallery of six cards in a RecyclerView, one per entry of the static arrays. Each
 * card gets its drawable from IMAGES as background and its text from TITLES. Taps go through an
 * HrvImageClickListener built with this adapter and the row position. That listener is attached
 * only when itemClickListener is set at bind time.
 */
package com.health.yanhe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import d.z.d0;

import app.feedback.adapter.HrvImageClickListener;

public class HrvImageAdapter extends RecyclerView.Adapter {

    /**
     * The four arrays below are parallel, so index i in each refers to the same entry.
     * getItemCount uses IMAGES.length, so every array read by position needs at least as many
     * entries in the same order. Each array holds six.
     */
    public static final int[] IMAGES = new int[] {
            R.drawable.pic_lsd_comet,  // 彗星
            R.drawable.pic_lsd_rocket,  // 火箭
            R.drawable.pic_lsd_grenade,  // 手榴弹
            R.drawable.pic_lsd_rice,  // 稻米
            R.drawable.pic_lsd_shuttle,  // 梭
            R.drawable.pic_lsd_torpedo,  // 鱼雷
    };

    /**
     * Uses the same order as IMAGES.
     */
    public static final int[] IMAGES_ALT = new int[] {
            R.drawable.pic_lsd_comet2,  // 彗星
            R.drawable.pic_lsd_rocket2,  // 火箭
            R.drawable.pic_lsd_grenade2,  // 手榴弹
            R.drawable.pic_lsd_rice2,  // 稻米
            R.drawable.pic_lsd_shuttle2,  // 梭
            R.drawable.pic_lsd_torpedo2,  // 鱼雷
    };


    public static final int[] TITLES = new int[]{
            R.string.hrv_huixing,  // 彗星
            R.string.hrv_huojian,  // 火箭
            R.string.hrv_liudan,  // 手榴弹
            R.string.hrv_mili,  // 稻米
            R.string.hrv_suo,  // 梭
            R.string.hrv_yulei,  // 鱼雷
    };

    /**
     * Uses the same order as TITLES, one description resource per entry.
     */
    public static final int[] DESCRIPTIONS = new int[]{
            R.string.hrv_huixing_des,  // 彗星
            R.string.hrv_huojian_des,  // 火箭
            R.string.hrv_liudan_des,  // 手榴弹
            R.string.hrv_mili_des,  // 稻米
            R.string.hrv_suo_des,  // 梭
            R.string.hrv_yulei_des,  // 鱼雷
    };

    public Context context;

    /**
     * Read only while binding. Cards bound while it was null keep no click handler until they are
     * bound again.
     */
    public HrvItemClickListener itemClickListener;

    public HrvImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return IMAGES.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The drawable is set as the view background, not its image content, so it is stretched to
        // the view's bounds.
        holder.ivImage.setBackgroundResource(IMAGES[position]);
        holder.tvTitle.setText(TITLES[position]);
        if (itemClickListener != null) {
            // A new listener object is made on each bind and holds the position of this bind.
            holder.itemView.setOnClickListener(new HrvImageClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params.
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_scatter_image_itemdata, viewGroup, false);
        QMUIConstraintLayout cardLayout = itemView.findViewById(R.id.card_view);
        d0.a(cardLayout);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivImage and tvTitle through HrvImageAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HrvItemClickListener{
        void onItemClick(int position);
    }
}
