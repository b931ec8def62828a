/*
 * Marks one day's calendar cell once its schedules arrive, for the per-day request PlanFragment
 * starts for a timestamp within today. The cell gets 0xFFD8D8D8 when every schedule's endTime has
 * passed and 0xFF5CE4AF when any has not. The mark is merged with addSchemeDate, so other days
 * keep theirs. An empty reply or a timestamp before local midnight adds nothing, and a reply
 * reporting an error is passed to a.a.
 */
package app.alarm.ui2;

import android.widget.Toast;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.health.yanhe.calendar.bean.NewSchedule;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SchemeLoadObserver extends ResponseObserver<BasicResponse> {

    public final PlanFragment fragment;
    public final String monthTime;

    public SchemeLoadObserver(PlanFragment fragment, String monthTime) {
        this.fragment = fragment;
        this.monthTime = monthTime;
    }

    @Override
    public void onSuccess(BasicResponse basicResponse) {
        if( basicResponse.isSuccess()){
            Map<String,Calendar> schemes = new HashMap<>();
            List<NewSchedule> schedules = basicResponse.getListData(NewSchedule.class);
            if(!schedules.isEmpty()){
                long todayTime = new DateTime().withTimeAtStartOfDay().getMillis();
                if(Long.parseLong(monthTime) >= todayTime){
                    // The loop stops at the first schedule ending at or after now. For example,
                    // endTimes 100 and 900 with now at 500 s leave finish false.
                    boolean finish = true;
                    for(NewSchedule schedule : schedules){
                        if(schedule.endTime < System.currentTimeMillis()/1000){
                            finish = true;
                        }else{
                            finish = false;
                            break;
                        }
                    }
                    DateTime dateTime =
                            new DateTime(Long.parseLong(monthTime));
                    schemes.put(
                            fragment.createCalendar(dateTime.getYear(),dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),finish ? 0xFFD8D8D8 : 0xFF5CE4AF,"").toString(),
                            fragment.createCalendar(dateTime.getYear(),dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),finish ? 0xFFD8D8D8 : 0xFF5CE4AF,""));

                    // merge this day's scheme into the calendar's schemes without clearing the others, then refresh
                    CalendarView calendarView = fragment.binding.calendarView;
                    calendarView.addSchemeDate(schemes);

                }
            }
        }else{
            if(basicResponse.iserr()){
                a.a(basicResponse, fragment.getContext(), Toast.LENGTH_SHORT);
            }
        }

    }
}
