/*
 * Shows a month and week calendar above the selected day's schedule list, and marks the days of
 * the shown month that have schedules and that are finished, with both sets of data fetched over
 * the network. onCreateView binds the views, moves the month pager to today's month and wires the
 * adapter, tap-to-edit, swipe-to-delete and the page listeners. It then requests today's month
 * marks and today's list. Day taps and the edit screen's result reload that data. loadDaySchedules
 * stores the fetched list in schedules, and the tap and swipe handlers index that list by adapter
 * position, so the list and the adapter must stay in step.
 */
package com.health.yanhe.calendar.schedule.add;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.health.yanhe.calendar.bean.NewSchedule;
import com.health.yanhe.calendar.month.MonthCalendarView;
import com.health.yanhe.calendar.month.MonthView;
import com.health.yanhe.calendar.view.slidelayout.CalendarViewManager;
import com.health.yanhe.calendar.view.slidelayout.ScheduleLayout;
import com.health.yanhe.calendar.view.slidelayout.ScheduleRecyclerView;
import com.health.yanhe.calendar.week.WeekCalendarView;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.MonthSchedule;
import com.health.yanhe.module.request.ScheduleDel;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import d.z.d0;

import app.calendar.month.OnDateClickListener;
import app.alarm.ui2.MonthPageListener;
import app.alarm.ui2.WeekPageListener;
import app.alarm.ui2.ScheduleDeleteObserver;
import app.alarm.ui2.ScheduleAdapter;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import g.c.a.a.a;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class PlanVpFrag extends RxFragment implements OnDateClickListener {
    @BindView(R.id.week_title)
    public LinearLayout weekTitle;
    @BindView(R.id.slSchedule)
    public ScheduleLayout slSchedule;
    public Unbinder unbinder;
    @BindView(R.id.rvScheduleList)
    public ScheduleRecyclerView rvScheduleList;
    public ScheduleAdapter scheduleAdapter;
    /**
     * Empty list handed to the adapter at construction; every later list reaches the adapter
     * through updateSchedules instead.
     */
    public List<NewSchedule> adapterData = new ArrayList<>();
    public CalendarViewManager calendarViewManager;
    /**
     * Both values are kept so onActivityResult can repeat the same two requests; they are sent to
     * the server as decimal strings of milliseconds.
     */
    public long selectedDayMillis, currentMonthMillis;
    /**
     * Last successful day response; it stays null until the first day request succeeds, and the
     * click and swipe handlers index it by adapter position.
     */
    public List<NewSchedule> schedules;
    public String monthTime;
    @BindView(R.id.mcvCalendar)
    public MonthCalendarView mcvCalendar;
    @BindView(R.id.iv_no_schedule)
    public ImageView ivNoSchedule;
    @BindView(R.id.tv_no_schedule)
    public TextView tvNoSchedule;
    @BindView(R.id.tv_add_tip)
    public TextView tvAddTip;
    @BindView(R.id.current_time)
    public TextView currentTime;
    @BindView(R.id.wcvCalendar)
    public WeekCalendarView wcvCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_planvp, container, false);
        unbinder = ButterKnife.bind(this, view);

        Calendar calendar = Calendar.getInstance();
        // Month pages are counted from January 1970
        int currentPosition = (calendar.get(YEAR) - 1970) * 12 + calendar.get(MONTH);
        // MONTH is zero-based, so 54 years after 1970 in the third month gives 54*12+2 = 650;
        // false switches pages without a scroll animation.
        mcvCalendar.setCurrentItem(currentPosition, false);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvScheduleList.setLayoutManager(mLayoutManager);
        SimpleItemAnimator mItemAnimator = new DefaultItemAnimator();
        // With change animations off, an item updated in place is redrawn directly instead of
        // cross-fading between an old and a new view.
        mItemAnimator.setSupportsChangeAnimations(false);
        rvScheduleList.setItemAnimator(mItemAnimator);
        scheduleAdapter = new ScheduleAdapter(getContext(), adapterData);
        rvScheduleList.setAdapter(scheduleAdapter);

        // Returning false leaves every touch to the layout's own handling; the static consumeTouch
        // returns the same value.
        slSchedule.setOnTouchListener((v, event) -> false);
        // Taps the adapter marks as not needing handling are ignored; any other tap opens the
        // editor with the schedule at that position, under request code 4101.
        scheduleAdapter.clickListener = (schedulePosition, isNeedHandle) -> {
            if (!isNeedHandle) {
                return;
            }
            Intent intent = new Intent(getContext(), EditScheduleActivity.class);
            // putExtra only accepts a NewSchedule here if it is Serializable or Parcelable.
            intent.putExtra("scheduleData", schedules.get(schedulePosition));
            startActivityForResult(intent, 4101);
        };

        slSchedule.setOnCalendarClickListener(this);
        mcvCalendar.addOnPageChangeListener(new MonthPageListener(this));
        wcvCalendar.addOnPageChangeListener(new WeekPageListener(this));

        // A manager left from an earlier view of this same fragment instance is reused rather than
        // replaced.
        if (calendarViewManager == null) {
            calendarViewManager = new CalendarViewManager();
        }
        slSchedule.setCalendarViewManager(calendarViewManager);

        Calendar calendar1 = Calendar.getInstance();
        Integer year =  calendar1.get(YEAR);
        Integer month = calendar1.get(MONTH);
        Integer day = calendar1.get(DAY_OF_MONTH);
        selectedDayMillis = d0.dateToMillis(year,month,day);
        // Setting year and month to the values they already hold leaves this Calendar at the
        // current instant, which lies inside the current month.
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.set(YEAR, year);
        nowCalendar.set(MONTH, month);
        currentMonthMillis = nowCalendar.getTimeInMillis();

        // The two requests run independently, and their responses may arrive in either order.
        loadMonthSchedules(currentMonthMillis + "");
        loadDaySchedules(selectedDayMillis + "");

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String now = simpleDateFormat.format(date);
        currentTime.setText(now);

        // Swiping an item deletes its schedule
        QMUIRVItemSwipeAction itemTouchHelperCallback = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                // Deletion needs a loaded list; the position is read from the holder when the
                // swipe happens, so it matches the item that was swiped.
                if(schedules != null && !schedules.isEmpty()) {
                    int scheduleId = schedules.get(viewHolder.getAdapterPosition()).scheduleId;
                    deleteSchedule(PlanVpFrag.this, scheduleId,viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction itemTouchHelperCallback, RecyclerView.ViewHolder viewHolder, QMUISwipeAction itemStyle) {
                if(schedules != null && !schedules.isEmpty()) {
                    int scheduleId = schedules.get(viewHolder.getAdapterPosition()).scheduleId;
                    deleteSchedule(PlanVpFrag.this, scheduleId,viewHolder.getAdapterPosition());
                }
            }
        });
        itemTouchHelperCallback.attachToRecyclerView(rvScheduleList);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 4101 from the launched screen reloads the selected day and the
        // month marks; any other result leaves them as they are.
        if(resultCode == 4101) {
            loadDaySchedules(selectedDayMillis + "");
            loadMonthSchedules(currentMonthMillis + "");
        }
    }

    public final void loadMonthSchedules(String monthTime) {
        this.monthTime = monthTime;
        MonthView mCurMonthView =   slSchedule.monthCalendar.getCurrentMonthView();
        // Every day mark and finish mark on the visible month view is cleared before the request,
        // so marks from the old data never stay on screen; dayFinishTips must be at least as long
        // as dayTips.
        if(mCurMonthView != null && mCurMonthView.dayTips != null) {
           for(int i = 0; i < mCurMonthView.dayTips.length; i++) {
               mCurMonthView.dayTips[i] = false;
               mCurMonthView.dayFinishTips[i] = false;
           }
            mCurMonthView.invalidate();
        }
        MonthSchedule para = new MonthSchedule();
        para.setMonthTime(monthTime);
        d0.a().getMonthSchedule(para)
                .compose(d0.a(PlanVpFrag.this, false))
                .subscribe(new ResponseObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        BasicResponse response = (BasicResponse) o;
                        if (response.isSuccess()) {
                            // The views may already be unbound when the response arrives, because
                            // onDestroy nulls them.
                            if(slSchedule != null) {
                                List<Long> monthSchedule = response.getListData(Long.class);
                                for (int i = 0; i < monthSchedule.size(); i++) {
                                    // The server sends seconds, hence the multiplication by 1000,
                                    // and day-of-month 1 maps to index 0, so a schedule on the
                                    // 15th marks index 14.
                                    int day = d0.getDayOfMonth(monthSchedule.get(i) * 1000l) - 1;
                                    slSchedule.setMonthViewTip(day);
                                    long nowDate = new DateTime().withTimeAtStartOfDay().getMillis();
                                    // A timestamp before today's local midnight also gets a finish
                                    // mark, so every schedule in an earlier day counts as
                                    // finished.
                                    if (monthSchedule.get(i) * 1000l < nowDate) {
                                        slSchedule.setMonthViewFinishTip(day);
                                    }
                                }
                            }
                        } else if (response.iserr()){
                            a.a(response,getContext(),0);
                        }
                    }
                });
    }


    public final void loadDaySchedules(String dayTime) {
        d0.a().getDaySchedules(dayTime)
                .compose(d0.a(PlanVpFrag.this, false))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        BasicResponse response = (BasicResponse) o;
                        if (response.isSuccess()) {

                            // Replaces the list the tap and swipe handlers index; an empty result
                            // shows the placeholder image and texts in place of the list.
                            schedules = response.getListData(NewSchedule.class);
                            if (schedules.isEmpty()) {
                                rvScheduleList.setVisibility(View.GONE);
                                ivNoSchedule.setVisibility(View.VISIBLE);
                                tvNoSchedule.setVisibility(View.VISIBLE);
                                tvAddTip.setVisibility(View.VISIBLE);
                                // The adapter is updated even when the list is empty, so items
                                // from the previous day disappear.
                                scheduleAdapter.updateSchedules(schedules, dayTime);
                            } else {
                                rvScheduleList.setVisibility(View.VISIBLE);
                                ivNoSchedule.setVisibility(View.GONE);
                                tvNoSchedule.setVisibility(View.GONE);
                                tvAddTip.setVisibility(View.GONE);
                                scheduleAdapter.updateSchedules(schedules, dayTime);
                                long nowTime = new DateTime().withTimeAtStartOfDay().getMillis();
                                long selectedTime = Long.parseLong(dayTime);
                                // Only today or a later day is checked here; schedules on earlier
                                // days are already marked finished by loadMonthSchedules.
                                if (selectedTime >= nowTime) {
                                    // Only mark the day finished when every schedule has already ended
                                    boolean isSuccess = true;
                                    for (NewSchedule schedule : schedules) {
                                        // endTime is in seconds, so it is compared with the
                                        // current time divided by 1000; any schedule still running
                                        // or upcoming stops the check.
                                        if(schedule.endTime >= System.currentTimeMillis()/1000) {
                                            isSuccess = false;
                                            break;
                                        }
                                    }
                                    if (isSuccess) {
                                        // The finish mark goes on the day-of-month of the last
                                        // schedule's end time.
                                        NewSchedule lastSchedule = schedules.get(schedules.size() - 1);
                                        int day = d0.getDayOfMonth(lastSchedule.endTime * 1000l) - 1;
                                        slSchedule.setMonthViewFinishTip(day);
                                    }
                                }
                            }
                        } else if (response.iserr()){
                            a.a(response,getContext(),0);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // unbinder is null if onCreateView never ran; unbinding nulls the bound views, which the
        // response handlers check for.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDateClick(int year, int month, int day) {
        // Only the day list is reloaded on a date tap; the month marks stay as they are.
        selectedDayMillis = d0.dateToMillis(year,month,day);
        loadDaySchedules(selectedDayMillis + "");
    }

    /**
     * Touches on the schedule layout are left to ScheduleLayout's own handling.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Uses the same yyyy-MM format that onCreateView uses for the initial title.
     */
    public static void updateTitle(PlanVpFrag frag, Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String  now = simpleDateFormat.format(date);
        frag.currentTime.setText(now);
    }

    /**
     * The id is sent as a string; ScheduleDeleteObserver receives the fragment and the adapter
     * position to act on the response.
     */
    public static void deleteSchedule(PlanVpFrag frag, int scheduleId, int adapterPosition) {
        ScheduleDel scheduleDel = new ScheduleDel();
        scheduleDel.setScheduleId(scheduleId + "");
        d0.a().deleteSchedule(scheduleDel)
                .compose(d0.a(frag, true))
                .subscribe(new ScheduleDeleteObserver(frag,adapterPosition));
    }

}
