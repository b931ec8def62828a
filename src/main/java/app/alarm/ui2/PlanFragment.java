/*
 * Shows a month calendar above a list of one day's schedules and keeps both in step with the
 * server. A date pick, a month change, a return from the edit screen with result 4101, or a
 * successful delete all end in loadMonth. loadMonth cancels the previous load, zips a month-days
 * request with a day-schedules request, marks calendar days and hands the schedules to
 * ScheduleAdapter. selectedTime holds the chosen day in milliseconds and is sent as a decimal
 * string. The adapter rewrites schedules in display order, so list indices match row positions for
 * taps and swipes.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.health.yanhe.calendar.bean.NewSchedule;
import com.health.yanhe.calendar.schedule.add.EditScheduleActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.MonthSchedule;
import com.health.yanhe.module.request.ScheduleDel;
import com.zhpan.idea.net.module.BasicResponse;

import d.z.d0;

import app.databinding.CalendarBinding;
import g.c.a.a.a;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class PlanFragment extends RxFragment implements
        CalendarView.OnCalendarSelectListener,
    	CalendarView.OnMonthChangeListener,
    	CalendarView.OnYearChangeListener,
    	CalendarView.OnWeekChangeListener,
    	CalendarView.OnViewChangeListener,
    	CalendarView.OnYearViewChangeListener{
    public CalendarBinding binding;
    public ScheduleAdapter adapter;
    /**
     * Holds only the current month load; loadMonth disposes it before replacing it, so a reply for
     * an older selection never reaches the subscriber.
     */
    public CompositeDisposable disposables;
    /**
     * Empty list the adapter starts with; the first updateSchedules points the adapter at its own
     * list instead.
     */
    public List<NewSchedule> initialSchedules = new ArrayList<>();
    /**
     * Selected day in milliseconds; every reload sends it as a decimal string.
     */
    public long selectedTime;
    /**
     * Null until the first successful schedules reply; after that it is the same list the adapter
     * reorders, pending first and then finished.
     */
    public List<NewSchedule> schedules;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4101 triggers a reload, so a cancelled edit leaves the list and marks
        // as they are.
        if(resultCode == 4101){
            loadMonth(""+selectedTime);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_planvpnew,
                container,
                false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.scheduleList.setLayoutManager(layoutManager);

        SimpleItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, the notifyDataSetChanged calls made on reload and delete
        // rebind rows without cross-fading them.
        animator.setSupportsChangeAnimations(false);
        binding.scheduleList.setItemAnimator(animator);

        adapter = new ScheduleAdapter(getContext(),initialSchedules);
        binding.scheduleList.setAdapter(adapter);
        // Only taps (isClick true) open the editor. The schedule at the tapped position goes in
        // the scheduleData extra, which is correct only because schedules has the same order as
        // the adapter rows.
        adapter.clickListener = (position, isClick) -> {
            if(!isClick){
                return;
            }

            Intent intent = new Intent(getContext(), EditScheduleActivity.class);
            intent.putExtra("scheduleData", schedules.get(position));
            startActivityForResult(intent, 4101);
        };
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setOnWeekChangeListener(this);
        binding.calendarView.setOnYearViewChangeListener(this);
        binding.calendarView.getMonthViewPager().setBackgroundResource(R.drawable.plan_calendar_bg);
        // Year and month are joined by a dash without zero padding, so month 3 shows as "-3".
        binding.dateText.setText(binding.calendarView.getCurYear() + "-" + binding.calendarView.getCurMonth());
        selectedTime = d0.dateToMillis(
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth() -1,
                binding.calendarView.getCurDay()
                );

        // The first load runs inside view creation, so binding and adapter must already be set,
        // since loadMonth and its callbacks use both.
        loadMonth(""+selectedTime);

        // A swipe and a tap on the revealed delete action both delete the schedule under the
        // holder. The null and empty checks skip this before the first load or when nothing is
        // listed.
        new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if(schedules  != null && !schedules.isEmpty()){
                    // getAdapterPosition is read at swipe time and passed on, so
                    // DeleteScheduleObserver later removes that same index from the adapter.
                    deleteSchedule(schedules.get(viewHolder.getAdapterPosition()).scheduleId,viewHolder.getAdapterPosition());
                }
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction callback, RecyclerView.ViewHolder viewHolder, QMUISwipeAction currentItemStyle) {
                if(schedules  != null && !schedules.isEmpty()){
                    deleteSchedule(schedules.get(viewHolder.getAdapterPosition()).scheduleId,viewHolder.getAdapterPosition());
                }
            }
        }).attachToRecyclerView(binding.scheduleList);
        return binding.getRoot();
    }


    /**
     * Reloads the calendar marks and the schedule list for a day given as a millisecond string.
     * Disposing the old CompositeDisposable first cancels a load still running, and
     * clearSchemeDate wipes old marks before new ones arrive. Because the two requests are zipped,
     * apply runs only after both have replied. Inside it, applyMonthSchemes fills schemes and
     * applySchedules updates the list. An error from either request goes to
     * PlanErrorObserver.onError instead.
     */
    public final void loadMonth(String monthTime){
        if(disposables != null){
            disposables.dispose();
        }

        binding.calendarView.clearSchemeDate();
        disposables = new CompositeDisposable();
        MonthSchedule monthSchedule = new MonthSchedule();
        monthSchedule.setMonthTime(monthTime);

        Observable<BasicResponse> qryDays =
                d0.a().getMonthSchedule(monthSchedule)
                .compose(d0.a(this,false));

        Observable<BasicResponse> qrySchedule =
                d0.a().getDaySchedules(monthTime)
                .compose(d0.a(this,false));

        // apply and the subscriber share one map: apply fills it and the subscriber sets it on the
        // calendar again.
        Map<String,Calendar> schemes = new HashMap<>();
        Disposable disposable =
                Observable.zip(qryDays, qrySchedule, new BiFunction<BasicResponse, BasicResponse, Map<String, Calendar>>() {
                    @Override
                    public Map<String,Calendar> apply(BasicResponse days, BasicResponse schedules) throws Exception {
                        applyMonthSchemes(days,schemes);
                        applySchedules(schedules,monthTime);
                        return schemes;
                    }
                }).compose(d0.a(this,true))
                .subscribe(new Consumer<Map<String, Calendar>>() {
                    @Override
                    public void accept(Map<String, Calendar> map) throws Exception {
                        binding.calendarView.setSchemeDate(schemes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Inside this anonymous class, this refers to the Consumer itself, which
                        // is what PlanErrorObserver's constructor accepts.
                        new PlanErrorObserver(this).onError(throwable);
                    }
                });

        // Tracked so the next loadMonth call can dispose it.
        disposables.add(disposable);


    }

    /**
     * Marks each day listed in the month reply. The reply holds epoch seconds, which are
     * multiplied by 1000; for example, 86400 becomes 86400000 ms. Days before today's start get
     * 0xFFD8D8D8 and days after today's last millisecond get 0xFF5CE4AF. A day inside today gets
     * no mark here; its schedules are fetched, and SchemeLoadObserver marks it by whether they
     * have all ended.
     */
    private void applyMonthSchemes(BasicResponse response,Map<String,Calendar> schemes){
        if( response.isSuccess()){
            List<Long> daysWork = response.getListData(Long.class);

            long todayBegin = new DateTime().withTimeAtStartOfDay().getMillis();
            // todayEnd is the last millisecond of today in the default zone, so only timestamps
            // within today reach the else branch below.
            long todayEnd = new DateTime().millisOfDay().withMaximumValue().getMillis();

            for (int i = 0; i < daysWork.size(); i++) {
                // DateTime uses the default zone, so which day of the month a timestamp falls on
                // depends on the device zone, which the log lines record.
                DateTime dateTime = new DateTime(daysWork.get(i) * 1000);
                Log.d("devtest","daytime="+daysWork.get(i) * 1000);
                Log.d("devtest","getDayOfMonth="+dateTime.getDayOfMonth());
                Log.d("devtest","timezone="+dateTime.getZone().getID());
                if(daysWork.get(i) * 1000 < todayBegin){
                    // The key is the Calendar's toString for the same year, month and day, so a
                    // second put for the same day replaces the first.
                    schemes.put(createCalendar(dateTime.getYear(),dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),0xFFD8D8D8,"").toString(),
                            createCalendar(dateTime.getYear(),dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),0xFFD8D8D8,""));
                }else if(daysWork.get(i) * 1000 > todayEnd){
                    schemes.put(createCalendar(dateTime.getYear(),dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),0xFF5CE4AF,"").toString(),
                            createCalendar(dateTime.getYear(),dateTime.getMonthOfYear(),dateTime.getDayOfMonth(),0xFF5CE4AF,""));
                }else{
                    // Same millisecond-string form that loadMonth sends; SchemeLoadObserver parses
                    // it back with Long.parseLong.
                    String todayTime = daysWork.get(i) * 1000+"";
                    d0.a().getDaySchedules(todayTime)
                            .compose(d0.a(this,false))
                            .subscribe(new SchemeLoadObserver(this,todayTime));
                }
            }

            // Sets the past and future marks now. Today's mark arrives later through
            // addSchemeDate, which keeps these.
            binding.calendarView.setSchemeDate(schemes);
        }else{
            // Only replies that report an error are passed to a.a; other failed replies change
            // nothing.
            if(response.iserr()){
                a.a(response, getContext(), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Stores the day's schedules and switches between the list and the empty-state views (arrow,
     * lunar and week text) by whether the reply is empty. updateSchedules then reorders this same
     * list in place.
     */
    private void applySchedules(BasicResponse response,String monthTime){
        if( response.isSuccess()){
            schedules = response.getListData(NewSchedule.class);

            binding.scheduleList.setVisibility(schedules.isEmpty() ? View.GONE : View.VISIBLE);
            binding.arrowIcon.setVisibility(schedules.isEmpty() ? View.VISIBLE : View.GONE);
            binding.lunarText.setVisibility(schedules.isEmpty() ? View.VISIBLE : View.GONE);
            binding.weekText.setVisibility(schedules.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.updateSchedules(schedules,monthTime);
        }else{
            if(response.iserr()){
                a.a(response, getContext(), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The id is sent as a string; pos is used only by DeleteScheduleObserver to remove the row
     * afterwards.
     */
    private void deleteSchedule(int scheduleId,int pos){
        ScheduleDel scheduleDel = new ScheduleDel();
        scheduleDel.setScheduleId(scheduleId+"");
        d0.a().deleteSchedule(scheduleDel).compose(d0.a(this,true))
                .subscribe(new DeleteScheduleObserver(this,pos));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        binding.dateText.setText(calendar.year + "-" + calendar.month);

        // Every date selection, not only a month change, triggers a full reload for that day.
        selectedTime = calendar.getTimeInMillis();
        loadMonth(""+selectedTime);

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // The year and month arguments are not used; the selected calendar supplies both the label
        // and the timestamp to reload.
        Calendar calendar = binding.calendarView.getSelectedCalendar();
        binding.dateText.setText(calendar.year + "-" + calendar.month);
        selectedTime = calendar.getTimeInMillis();
        loadMonth(""+selectedTime);
    }

    @Override
    public void onViewChange(boolean isMonthView) {

    }

    @Override
    public void onYearViewChange(boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onWeekChange(List<Calendar> calendars) {
    }

    /**
     * Builds the scheme Calendar that serves as the map value and, through toString, as its key,
     * so callers build it twice with the same arguments.
     */
    public final Calendar createCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);

        return calendar;
    }
}
