/*
 * Shows each blood-oxygen reading as a row with its value, a percent unit and a time label. The
 * caller sets selectedMode, and it picks one time format for every row. The list is kept by
 * reference, so each bind reads whatever the list holds at that moment.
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
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

import app.common.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.List;

public class BloodOxygenAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BloodOxygenBean> oxygenList;

    public BloodOxygenAdapter(Context context,List<BloodOxygenBean> oxygenList){
        this.context=context;
        this.oxygenList=oxygenList;

    }

    // 0: day, 1: week, 2: month, other: full date
    public int selectedMode;
    @Override
    public int getItemCount() {
        return oxygenList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever creates OxygenViewHolder.
        OxygenViewHolder holder=(OxygenViewHolder) viewHolder;

        holder.oxygenText.setText(oxygenList.get(i).getOxNum()+ AppGlobals.context.getString(R.string.precent_unit));
        // A pattern is chosen on each bind; mode 2 takes its pattern text from a string resource
        // rather than a literal.
        SimpleDateFormat df2;
        switch (selectedMode){
            case 0:
                df2=new SimpleDateFormat("HH:mm");
                break;
            case 1:
                df2=new SimpleDateFormat("MM-dd");
                break;
            case 2:
                String monthUnit= context.getString(R.string.month_unit);
                df2=new SimpleDateFormat(monthUnit);
                break;
            default:
                df2=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
        }

        // The timestamp is treated as seconds and multiplied by 1000 to give the milliseconds
        // SimpleDateFormat expects; e.g. 60 becomes 60000, one minute past the epoch, shown in the
        // device's default time zone.
        holder.timeText.setText(""+df2.format(oxygenList.get(i).getDayTimestamp()*1000));


        Integer num=oxygenList.get(i).getOxNum();

        if(num!=null&&num>=95){

        }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent.
        View view= LayoutInflater.from(context)
                .inflate(R.layout.layout_bo_itemdata,viewGroup,false);

        return new OxygenViewHolder(view);
    }

    public class OxygenViewHolder extends RecyclerView.ViewHolder{
        public TextView oxygenText,timeText;


        public OxygenViewHolder(@NonNull View itemView) {
            super(itemView);

            oxygenText=itemView.findViewById(R.id.tv_bo);
            timeText=itemView.findViewById(R.id.bo_item_time);
        }
    }



}
