/*
 * Lists one day's schedules with pending ones first and finished ones after; finished rows are
 * greyed and struck through. updateSchedules splits the given list, writes the new order back into
 * the caller's list and rebinds. onBindViewHolder shows a finished header above the first finished
 * row, with the count of all finished rows. Every holder carries the same delete swipe action
 * built in the constructor. A row tap reports its position to clickListener.
 */
package app.alarm.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.calendar.bean.NewSchedule;
import com.health.yanhe.doctor.R;

import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.joda.time.DateTime;

public class ScheduleAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<NewSchedule> items;
    public OnItemCheckListener clickListener;
    /**
     * Built once, with 16dp text size and padding converted to pixels; every new holder gets this
     * same action.
     */
    public final QMUISwipeAction swipeConfig;
    public List<NewSchedule> finishedSchedules = new ArrayList<>();
    public List<NewSchedule> pendingSchedules = new ArrayList<>();
    /**
     * Both formats use the default locale and zone; schedule times are epoch seconds, multiplied
     * by 1000 when bound.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm");
    public SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd");
    public boolean lastFinished = false;

    /**
     * Day-millisecond string from the last update, compared against today's local midnight.
     */
    public String monthTime;
    public DateTime today;

    public interface OnItemCheckListener{
        public void onItemCheckChanged(int position, boolean isClick);
    }


    public ScheduleAdapter(Context context, List<NewSchedule> items) {
        this.context = context;
        this.items = items;
        QMUISwipeAction.ActionBuilder builder = new QMUISwipeAction.ActionBuilder();
        builder.textSize(AutoSizeUtils.dp2px(context,16));
        builder.textColor(Color.WHITE);
        builder.paddingStartEnd(AutoSizeUtils.dp2px(context,16));
        Drawable deleteDrawable = context.getDrawable(R.drawable.icon_delete);
        builder.icon(deleteDrawable);
        builder.backgroundColor(0xFFFF6E6E);
        swipeConfig = builder.build();
    }

    /**
     * If the shown day is before today's midnight, every schedule is marked finished. Otherwise a
     * schedule is finished when its endTime in epoch seconds is before now. For example, with now
     * at 5000 s, an endTime of 4999 is finished and 5000 is pending. An empty list skips the loop
     * and leaves items empty.
     */
    public void updateSchedules(List<NewSchedule> schedules, String monthTime){
        this.monthTime = monthTime;
        finishedSchedules.clear();
        pendingSchedules.clear();
        DateTime now = new DateTime(System.currentTimeMillis());
        // Local midnight of today, rebuilt from now's year, month and day in the default zone.
        today = new DateTime(
                now.getYear(),
                now.getMonthOfYear(),
                now.getDayOfMonth(),
                0,
                0,
                0
                );

        if(!schedules.isEmpty()){
            for(NewSchedule schedule : schedules){
                if(Long.parseLong(monthTime) < today.getMillis()){
                    schedule.finish = true;
                    finishedSchedules.add(schedule);
                }else{
                    if(schedule.endTime < System.currentTimeMillis()/1000){
                        schedule.finish = true;
                        finishedSchedules.add(schedule);
                    }else{
                        schedule.finish = false;
                        pendingSchedules.add(schedule);
                    }
                }
            }
        }
        // After this, pendingSchedules is the whole display list and items points to it.
        pendingSchedules.addAll(finishedSchedules);
        items = pendingSchedules;
        // Cleared only after the loop, so iterating this list is undisturbed. It is a different
        // object from pendingSchedules, so clearing it leaves items intact. PlanFragment relies on
        // the refill so its indices match the rows.
        schedules.clear();
        schedules.addAll(pendingSchedules);
        lastFinished = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        ScheduleViewHolder myViewHolder = (ScheduleViewHolder) holder;
        // The header shows only where finish turns from false to true compared with the row above,
        // so it does not depend on the order in which rows bind.
        if(items.get(position).finish && (position == 0 || !items.get(position - 1).finish)){
            myViewHolder.finishView.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.finishView.setVisibility(View.GONE);
        }

        // Finished rows are counted over the whole list on each bind, so the header text is right
        // wherever the header lands; for example, three finished rows format plan_finish with "3".
        int finish = 0;
        for(NewSchedule schedule : items){
            if(schedule.finish){
                finish++;
            }
        }

        lastFinished = items.get(position).finish;
        myViewHolder.finishView.setText(context.getString(R.string.plan_finish, finish +""));
        myViewHolder.checkView.setImageResource(items.get(position).finish ? R.drawable.icon_rb_sel : R.drawable.icon_rb_nor);
        if(items.get(position).finish){
            myViewHolder.timeView.setTextColor(0xFF999999);
            myViewHolder.titleView.setTextColor(0xFF999999);
            // Finished rows are struck through. setFlags(ANTI_ALIAS_FLAG) on pending rows removes
            // the strike again, because views are recycled.
            myViewHolder.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        }else{
            myViewHolder.timeView.setTextColor(0xFF444444);
            myViewHolder.titleView.setTextColor(0xFF444444);
            myViewHolder.titleView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // clickListener must be set before any tap; PlanFragment sets it right after creating the
        // adapter. The captured position stays valid because every change calls
        // notifyDataSetChanged.
        myViewHolder.itemView.setOnClickListener(v -> {
           clickListener.onItemCheckChanged(position,true);
        });

        // allDay 1 shows dates only; any other value also shows times.
        if(items.get(position).allDay == 1){
            myViewHolder.titleView.setText(items.get(position).title);
            myViewHolder.timeView.setText(
                    dayFormat.format(items.get(position).startTime * 1000L)
                            + " - "
                            + dayFormat.format(items.get(position).endTime* 1000L));
        }else{
            myViewHolder.titleView.setText(items.get(position).title);
            myViewHolder.timeView.setText(
                    timeFormat.format(items.get(position).startTime * 1000L)
                            + " - "
                            + timeFormat.format(items.get(position).endTime* 1000L));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_layout,parent,false);
        QMUISwipeViewHolder scheduleViewHolder = new ScheduleViewHolder(view);
        // The same action instance is added to every holder.
        scheduleViewHolder.addSwipeAction(swipeConfig);
        return scheduleViewHolder;
    }

    /**
     * Looks up the four row views once per holder, so binding does not search the view tree.
     */
    public class ScheduleViewHolder extends QMUISwipeViewHolder {
        public TextView titleView;
        public TextView timeView;
        public ImageView checkView;
        public TextView finishView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_schedule_title);
            timeView = itemView.findViewById(R.id.tv_schedule_time);
            checkView = itemView.findViewById(R.id.iv_finish);
            finishView = itemView.findViewById(R.id.tv_finish);
        }
    }
}
