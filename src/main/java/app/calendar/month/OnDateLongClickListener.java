package app.calendar.month;

/**
 * 观察者模式 - 观察者 - 时间长按观察者
 */
public interface OnDateLongClickListener {
    /**
     * Long-press counterpart of onDateClick, reporting the pressed date the same way.
     */
    void onDateLongClick(int year, int month, int day);
}
