package app.calendar;

import android.content.ComponentName;
import android.content.Context;
import android.text.format.Time;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands calendar navigation events (such as a month picked on the year page) to their
 * subscribers through the default EventBus.
 */
public class ScheduleManager {

    /**
     * A navigation event: its type, the time range and selection, and the view to show.
     */
    public static class EventInfo {
        public long eventType;
        public Time startTime;
        public Time selectedTime;
        public Time endTime;
        public long id;
        public int viewType;
        public String eventTitle;
        public ComponentName componentName;
        public long extraLong;
        public Object sender;
    }

    public static ScheduleManager instance;
    public Context context;

    public ScheduleManager(Context context) {
        this.context = context;
    }

    public static synchronized ScheduleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScheduleManager(context.getApplicationContext());
        }
        return instance;
    }

    public void sendEvent(Object sender, EventInfo event) {
        event.sender = sender;
        EventBus.getDefault().post(event);
    }
}
