/*
 * Feeds one day's single heart-rate readings into a RecyclerView, and shows one placeholder row
 * when the list is empty. getItemCount and getItemViewType work together: an empty list reports
 * one item of type 0, which onCreateViewHolder inflates as the empty layout. Otherwise each item
 * is type 1 and gets a row that onBindViewHolder fills with its rate and clock time.
 */
package com.health.yanhe.heartrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;

import java.text.SimpleDateFormat;
import java.util.List;

public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list is held by reference, and the count and view type are read from it on every call,
     * so a later change to it needs a RecyclerView notify call before it shows.
     */
    public List<HartRateSingleData> items;

    public EmptyAdapter(Context context, List<HartRateSingleData> items) {
        this.context = context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        if (items.size() == 0) {
            return 1;//返回一项,该项用于显示无数据的视图
        }
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {//如果数据集合无数据,说明需要返回用于显示无数据的视图的条目类型
            return 0;
        } else {//返回1,表示是实际数据, 在onCreateViewHolder中填充真实数据的视图
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check keeps the placeholder row from being bound, because position 0 of an
        // empty list has no item to read.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tvHr.setText(""+items.get(position).getRate());
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
            ((MyViewHolder) holder).hrItemTime.setText(""+sdf.format(items.get(position).getDayTimestamp()*1000L));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            //如果条目类型为0,说明集合中无数据,返回显示无数据视图(empty_item)的ViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_item, parent,false);
            return new EmptyHolder(view);
        } else {
            //因为条目类型为1,说明集合中有数据,返回装载真实数据的ViewHolder
            return new MyViewHolder( LayoutInflater.from(context).inflate(R.layout.layout_hr_itemdata,parent,false));
        }
    }

    /**
     * 当集合中无数据时显示的视图对应的ViewHolder
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 该条目视图为对应数据实体的ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hr)
        public TextView tvHr;
        @BindView(R.id.hr_item_time)
        public TextView hrItemTime;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
