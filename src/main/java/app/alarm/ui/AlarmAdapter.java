/*
 * Shows a list of AlarmData as swipeable card rows, each with a zero-padded time, a title picked
 * from a numeric code, a repeat summary built from seven day flags, and an on/off switch.
 * onCreateViewHolder inflates the card and attaches the shared delete swipe action, and
 * onBindViewHolder fills the row and wires its switch and click handlers. The two public listener
 * fields are read while the adapter runs: itemClickListener when a row is bound, and
 * itemCheckedListener when a switch is toggled. Set them before rows are bound if every row should
 * react.
 */
package app.alarm.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.pacewear.protocal.model.health.AlarmData;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import d.z.d0;

import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;

import app.common.AppGlobals;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 闹钟列表的RecyclerView适配器
 */
public class AlarmAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AlarmData> alarms;
    public OnItemClickListener itemClickListener;
    public OnItemCheckedListener itemCheckedListener;
    /**
     * Built once in the constructor and added to every holder that onCreateViewHolder creates, so
     * all rows share one action style.
     */
    public final QMUISwipeAction deleteButtonStyle;

    public AlarmAdapter(Context context, List<AlarmData> alarms) {
        this.context = context;
        this.alarms = alarms;

        // Text size and side padding are 16dp converted to pixels for this context. The text color
        // -1 is opaque white as an ARGB int.
        QMUISwipeAction.ActionBuilder builder = new QMUISwipeAction.ActionBuilder();
        builder.textSize(AutoSizeUtils.dp2px(context, 16.0f));
        builder.textColor(-1);
        builder.paddingStartEnd(AutoSizeUtils.dp2px(context, 16.0f));
        builder.icon(context.getDrawable(R.drawable.icon_delete));
        builder.backgroundColor(-37266);
        deleteButtonStyle = builder.build();
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list, so alarms must be non-null. Any change to the
        // list needs a RecyclerView notify call before rows match it.
        return alarms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;

        StringBuilder sb = new StringBuilder();

        // Each part is padded to two digits, so hour 7 and min 5 give "07:05".
        String time = String.format("%02d", alarms.get(position).hour) + ":" + String.format("%02d", alarms.get(position).min);
        long title = alarms.get(position).title;
        // Codes 0 to 5 each pick a string resource. Any other code leaves the title empty.
        String jobTitle = "";
        if ( title == 0 ) { jobTitle = context.getResources().getString(R.string.get_up); }
        else if ( title == 1 ) { jobTitle = context.getResources().getString(R.string.working_day); }
        else if ( title == 2 ) { jobTitle = context.getResources().getString(R.string.anniversary); }
        else if ( title == 3 ) { jobTitle = context.getResources().getString(R.string.meeting); }
        else if ( title == 4 ) { jobTitle = context.getResources().getString(R.string.take_medicine); }
        else if ( title == 5 ) { jobTitle = context.getResources().getString(R.string.appointment); }

        // Day labels are appended Monday to Sunday for each flag equal to 1, with no separator
        // added here. repeatCount counts them, so flags one and three give the Monday and
        // Wednesday labels and a count of 2.
        int repeatCount = 0;
        if ( alarms.get(position).one == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_mon_out));
            repeatCount ++;
        }
        if ( alarms.get(position).two == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_tue_out));
            repeatCount ++;
        }
        if ( alarms.get(position).three == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_wed_out));
            repeatCount ++;
        }
        if ( alarms.get(position).four == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_thu_out));
            repeatCount ++;
        }
        if ( alarms.get(position).five == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_fri_out));
            repeatCount ++;
        }
        if ( alarms.get(position).six == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_sat_out));
            repeatCount ++;
        }
        if ( alarms.get(position).seven == 1 ) {
            sb.append(AppGlobals.application.getString(R.string.title_sun_out));
            repeatCount ++;
        }
        // No flags set shows the only-once text. All seven set replaces the joined labels with the
        // every-day text. Anything in between shows the joined labels.
        if ( TextUtils.isEmpty(sb) ) {
            alarmViewHolder.repeatView.setText(R.string.only_once);
        } else {
            alarmViewHolder.repeatView.setText(sb);
            if ( repeatCount == 7 ) {
                alarmViewHolder.repeatView.setText(AppGlobals.application.getResources().getString(R.string.repeat_everyday));
            } else {
                alarmViewHolder.repeatView.setText(sb);
            }
        }

        alarmViewHolder.titleView.setText(jobTitle);
        alarmViewHolder.timeView.setText(time);
        // A recycled holder still has the previous row's listener. Clearing it first stops
        // setChecked below from firing that old callback with a stale position.
        alarmViewHolder.openSwitch.setOnCheckedChangeListener(null);
        // Any nonzero open value counts as switched on, and it also picks dark or grey text.
        boolean checked = alarms.get(position).open != 0;
        alarmViewHolder.openSwitch.setChecked(checked);
        // Set default
        ((TextView)alarmViewHolder.timeView).setTextColor(checked ? 0xFF444444 : 0xFF999999);
        ((TextView)alarmViewHolder.titleView).setTextColor(checked ? 0xFF444444 : 0xFF999999);
        ((TextView)alarmViewHolder.repeatView).setTextColor(checked ? 0xFF666666 : 0xFF999999);

        // The lambda captures the position from bind time. Text colors follow the toggle only when
        // itemCheckedListener is set.
        alarmViewHolder.openSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(itemCheckedListener != null) {
                itemCheckedListener.onItemChecked(position, isChecked);
                // 字体颜色跟着变化
                ((TextView)alarmViewHolder.timeView).setTextColor(isChecked ? 0xFF444444 : 0xFF999999);
                ((TextView)alarmViewHolder.titleView).setTextColor(isChecked ? 0xFF444444 : 0xFF999999);
                ((TextView)alarmViewHolder.repeatView).setTextColor(isChecked ? 0xFF666666 : 0xFF999999);
            }
        });

        // The click handler is attached only if a listener exists at bind time. It carries this
        // bind's position.
        if(itemClickListener != null) {
            alarmViewHolder.itemView.setOnClickListener(new AlarmItemClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.alarm_layout, parent, false);

        final QMUIConstraintLayout constraintLayout = v.findViewById(R.id.v_card);
        d0.a(constraintLayout);

        QMUISwipeViewHolder baseViewHolder = new AlarmViewHolder(v);
        baseViewHolder.addSwipeAction(deleteButtonStyle);

        return baseViewHolder;
    }

    /**
     * Looks up the four row views once per inflated card, so binding does not search the layout
     * again.
     */
    public class AlarmViewHolder extends QMUISwipeViewHolder {

        public TextView timeView;
        public TextView titleView;
        public SwitchCompat openSwitch;
        public TextView repeatView;

        public AlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_event);
            timeView = itemView.findViewById(R.id.tv_time);
            openSwitch = itemView.findViewById(R.id.switch_open);
            repeatView = itemView.findViewById(R.id.tv_time_repeat);

        }
    }

    /**
     * Callback invoked when an item in this adapter has been clicked.
     */
    public interface OnItemClickListener {
        /**
         * Called when an item has been clicked.
         *
         * @param position The position of the item that was clicked.
         */
        void onItemClick(int position);
    }

    /**
     * Receives the position captured at bind time and the switch's new state whenever a row's
     * switch is toggled.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }
}
