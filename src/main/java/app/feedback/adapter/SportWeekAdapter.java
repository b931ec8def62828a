/*
 * Lists sport totals as rows showing a distance and a date. displayMode picks the date pattern: 0
 * uses the pattern text from the month_unit string resource, and any other value uses "MM-dd". A
 * click reports the row position to listener if listener was set when the row was bound.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;

import app.util.UnitConverterUtils;
import app.util.MiscUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SportWeekAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<TodaySport> sports;
    // 0: month pattern, otherwise "MM-dd"
    public int displayMode;

    public SportWeekAdapter(Context context,List<TodaySport> sports){
        this.context=context;
        this.sports=sports;
    }


    @Override
    public int getItemCount() {
        return sports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        SportWeekViewHolder holder=(SportWeekViewHolder)viewHolder;

        // This is the same conversion as the per-session rows: e.g. 12500 divided as a double
        // gives 12.5 before two-decimal formatting and unit conversion.
        double distance= (double) sports.get(i).getRunningDistance()/1000;
        String kmDistance=MiscUtils.formatTwoDecimal(distance);
        kmDistance=UnitConverterUtils.formatDistanceString(kmDistance);
        holder.distanceText.setText(kmDistance+UnitConverterUtils.getDistanceUnit());

        // Timestamps are treated as seconds and scaled by 1000 for SimpleDateFormat in both
        // branches.
        if(displayMode==0){
            SimpleDateFormat df2=new SimpleDateFormat(context.getString(R.string.month_unit));
            holder.timeText.setText(""+df2
                    .format(sports.get(i).getDayTimestamp()*1000));
        }else {
            SimpleDateFormat df2=new SimpleDateFormat("MM-dd");
            holder.timeText.setText(""+df2
                    .format(sports.get(i).getDayTimestamp()*1000));
        }


        if(listener!=null){
            // The lambda keeps the position from this bind.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(i));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(context)
                .inflate(R.layout.layout_sport_week_itemdata,viewGroup,false);

        return new SportWeekViewHolder(view);
    }

    public class SportWeekViewHolder extends RecyclerView.ViewHolder{


       public TextView distanceText,timeText;

        public SportWeekViewHolder(@NonNull View itemView) {
            super(itemView);

            distanceText=itemView.findViewById(R.id.tv_distance);
            timeText=itemView.findViewById(R.id.tv_sport_time);

        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

}
