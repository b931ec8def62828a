package app.main.core.calendar.data;

import com.health.yanhe.doctor.R;

/**
 * The custom repeat choices, Monday to Sunday; a choice's index is what CustomRepeatActivity
 * returns.
 */
public class RepeatOptions {
    public static final int[] ITEMS = {R.string.title_mon, R.string.title_tue, R.string.title_wed,
            R.string.title_thu, R.string.title_fri, R.string.title_sat, R.string.title_sun};
}
