package app;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.health.yanhe.BaseTimeActivity;

import d.b.a.k_2;

public class TimeDateListener implements CalendarView.e_2 {


    public final BaseTimeActivity activity;
    public final k_2 dialog;


    public TimeDateListener(BaseTimeActivity activity, k_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(Calendar calendar, boolean isClick) {
        if (isClick){
            DateSelectListener selectListener ;
            if (activity.fragments.isEmpty()){
                selectListener  = (DateSelectListener) activity;
            }else {
                selectListener  = (DateSelectListener) activity.fragments.get(0);
            }
            selectListener.onDateSelected(calendar);
            dialog.dismiss();
        }

    }


    @Override
    public void b(Calendar calendar) {

    }
}
