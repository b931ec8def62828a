/*
 * Lists sport sessions as timeline rows with a type icon and name, a distance, a duration text and
 * a time. Connector lines above and below each row are set from its position. Types 0, 1 and 2
 * each map to an icon and a name string, and other values set neither. A click reports the row's
 * bind-time position to listener when one was set.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.TodaySport;

import app.util.UnitConverterUtils;
import app.util.MiscUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SportAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TodaySport> sports;

    public SportAdapter(Context context,List<TodaySport> sports){

        this.context=context;
        this.sports=sports;
    }

    @Override
    public int getItemCount() {
        return sports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        SportViewHolder holder=(SportViewHolder)viewHolder;

        // A single row shows neither connector. Otherwise both start visible, the first row drops
        // its top line and the last row drops its bottom line, so with three rows only the middle
        // one keeps both.
        if(getItemCount()==1){
            holder.bottomLine.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
        }else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.VISIBLE);
            if(i==0){
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.GONE);
            }

            if(i==getItemCount()-1){
                holder.bottomLine.setVisibility(View.GONE);
                holder.topLine.setVisibility(View.VISIBLE);
            }
        }
        int sportType=sports.get(i).getSportType();
        if(sportType==0){
            holder.sportTypeIcon.setImageResource(R.drawable.icon_outdoorwalk);
            g.c.a.a.a.a(context,R.string.outdoor_walk,
                    holder.typeNameText);
        }else if(sportType==1){
            holder.sportTypeIcon.setImageResource(R.drawable.icon_indoorrunning);

            g.c.a.a.a.a(context,R.string.indoor_running,
                    holder.typeNameText);
        }else if(sportType==2){
            holder.sportTypeIcon.setImageResource(R.drawable.icon_outdoorrunning);
            g.c.a.a.a.a(context,R.string.outdoor_running,
                    holder.typeNameText);
        }

        // Dividing as a double keeps the fraction, e.g. 2345 becomes 2.345 before formatTwoDecimal
        // and the distance-unit helpers shape it; integer division would give 2.
        double distance= (double) sports.get(i).getRunningDistance()/1000;
        String kmDistance= MiscUtils.formatTwoDecimal(distance);
        kmDistance=UnitConverterUtils.formatDistanceString(kmDistance);
        holder.distanceText.setText(kmDistance+ UnitConverterUtils.getDistanceUnit());

        // A duration of an hour or more shows hours and minutes, and a shorter one shows minutes
        // and seconds. E.g. 3725 gives 1 hour and 125/60 = 2 minutes, with the seconds dropped;
        // 125 gives 2 minutes and 5 seconds.
        int totalSecond=sports.get(i).getDuration();
        StringBuffer sb = new StringBuffer();

        int totalH=totalSecond/3600;
        if (totalH > 0) {

            //hour
            sb.append(g.c.a.a.a.b(totalH)
                    .append(context.getString(R.string.unit_hour)).toString());
            //minute
            sb.append(g.c.a.a.a.b(totalSecond%3600/60)
                    .append(context.getString(R.string.unit_min)).toString());

        } else {
            // With no whole hours, totalSecond%3600 equals totalSecond for non-negative values.
            int restSecond=totalSecond%3600;
            sb.append(g.c.a.a.a.b(restSecond/60)
                    .append(context.getString(R.string.unit_min)).toString());
            //second
            sb.append(g.c.a.a.a.b(restSecond%60)
                    .append(context.getString(R.string.unit_second)).toString());
        }

        holder.intervalText.setText(sb.toString());

        SimpleDateFormat df2=new SimpleDateFormat("HH:mm");
        // Seconds are scaled to milliseconds, and only the hour and minute are shown.
        holder.timeText.setText(""+df2
                        .format(sports.get(i).getDayTimestamp()*1000));

        // Holders bound while listener is null get no click handler from this adapter.
        if(listener!=null){
            holder.itemView.setOnClickListener(view -> listener.onItemClick(i));
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(context)
                .inflate(R.layout.layout_sport_itemdata,viewGroup,false);

        return new SportViewHolder(view);
    }

    public class SportViewHolder extends RecyclerView.ViewHolder{

        public ImageView sportTypeIcon;
        public TextView distanceText,intervalText,timeText,
                typeNameText;
        public View topLine,bottomLine;


        public SportViewHolder(@NonNull View itemView) {
            super(itemView);

            sportTypeIcon=itemView.findViewById(R.id.iv_sport_type);
            distanceText=itemView.findViewById(R.id.tv_distance);
            intervalText=itemView.findViewById(R.id.tv_sport_interval);
            timeText=itemView.findViewById(R.id.tv_sport_time);
            typeNameText=itemView.findViewById(R.id.tv_sporttype_name);

            topLine=itemView.findViewById(R.id.v_top);
            bottomLine=itemView.findViewById(R.id.v_bottom);

        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public OnItemClickListener listener;


}
