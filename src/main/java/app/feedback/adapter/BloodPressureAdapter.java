/*
 * Lists blood-pressure readings as rows showing a high/low pair, a result label and colour from
 * BloodPressureUtils, the pulse and a time. A sentinel entry turns into a column-header row that
 * shows fixed strings, has no divider and takes no clicks. Reading rows report clicks to the
 * public listener field, and only if it was set when the row was bound.
 */
package app.feedback.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.BloodPressure;

import app.util.BloodPressureUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class BloodPressureAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BloodPressure> bloodPressures;

    public BloodPressureAdapter(Context context,List<BloodPressure> bloodPressures){
        this.context=context;
        this.bloodPressures=bloodPressures;
    }

    @Override
    public int getItemCount() {
        return bloodPressures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BloodPressureViewHolder holder=(BloodPressureViewHolder) viewHolder;

        // a high pressure of -1 marks the header row
        if(bloodPressures.get(i).getHighPressure()==-1){
            holder.highPressureText.setText(R.string.avg_ssy_szy);
            holder.resultText.setText(R.string.bp_result);
            // Restores the colour captured when the holder was built, because a recycled holder
            // may still carry a colour that getBpColor set for a reading.
            holder.resultText.setTextColor(holder.defaultResultColors);
            holder.pulseText.setText(R.string.av_heart);
            holder.timeText.setText(R.string.measure_time);
            holder.dividerLine.setVisibility(View.GONE);
            // Removes any listener left from a reading row this holder showed before, so the
            // header cannot be clicked.
            holder.itemView.setOnClickListener(null);
        }else {

            // The divider is hidden on the first and last positions and shown on all others; e.g.
            // with five rows only positions 1 to 3 show it.
            if(i==0){
                holder.dividerLine.setVisibility(View.GONE);
            }else if(i==getItemCount()-1){
                holder.dividerLine.setVisibility(View.GONE);
            }else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }

            // E.g. a high of 120 and a low of 80 become the text "120/80".
            holder.highPressureText.setText(bloodPressures.get(i).getHighPressure()
                    +"/"+bloodPressures.get(i).getLowPressure());

            holder.resultText.setText(BloodPressureUtils.getBpText(
                    bloodPressures.get(i).getHighPressure(),
                    bloodPressures.get(i).getLowPressure()));
            holder.resultText.setTextColor(BloodPressureUtils.getBpColor(
                    bloodPressures.get(i).getHighPressure(),
                    bloodPressures.get(i).getLowPressure()
            ));

            // Concatenating with an empty string passes text, so setText never treats the value as
            // a resource id.
            holder.pulseText.setText(""+bloodPressures.get(i).getPulse());

            SimpleDateFormat df2=new SimpleDateFormat("HH:mm");
            // Seconds are scaled to milliseconds, and only the hour and minute are shown.
            holder.timeText.setText(""+df2.format(bloodPressures.get(i).getDayTimestamp()*1000));

            if(listener!=null){
                // The lambda captures the position at bind time and reports it to the listener.
                holder.itemView.setOnClickListener(view -> listener.onItemClick(i));
            }
        }




    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context)
                .inflate(R.layout.layout_bp_itemdata,viewGroup,false);

        return new BloodPressureViewHolder(view);
    }




    public class BloodPressureViewHolder extends RecyclerView.ViewHolder{

        public TextView highPressureText,resultText,
                pulseText,timeText;
        public View dividerLine;
        private final ColorStateList defaultResultColors;

        public BloodPressureViewHolder(@NonNull View itemView) {
            super(itemView);

            highPressureText=itemView.findViewById(R.id.tv_high_bp);
            resultText=itemView.findViewById(R.id.tv_result);
            // Read before any bind changes the colour, so it holds the layout's own colours for
            // the header row to restore.
            defaultResultColors=resultText.getTextColors();
            pulseText=itemView.findViewById(R.id.tv_pulse);
            timeText=itemView.findViewById(R.id.bp_item_time);

            dividerLine=itemView.findViewById(R.id.v_line);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Read only during binding, so a listener assigned later applies only to rows bound after
     * that.
     */
    public OnItemClickListener listener;
}
