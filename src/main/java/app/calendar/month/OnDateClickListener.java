package app.calendar.month;

/**
 * 观察者模式 - 观察者 - 时间点击观察者
 * MonthCalendarView实现这个接口，接收MonthView处理后的日期结果
 */
public interface OnDateClickListener {

    /**
     * Receives the date that MonthView worked out from a tap.
     */
    void onDateClick(int year, int month, int day);

}
