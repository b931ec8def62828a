/*
 * Turns a count of minutes into display text: a plain "HH:MM" string, or SpannableStringBuilders
 * that alternate number pieces and unit-label pieces, each appended with its own
 * TextAppearanceSpan. Every span method splits the input as hours = minute / 60 and remainder
 * minute % 60, then picks one of three shapes: minutes only below an hour, hours only on a whole
 * hour, or hours then minutes. Zero takes a separate branch that always shows both an hour slot
 * and a minute slot. The span variants differ only in styles, spacing, a leading day label and
 * what zero shows. A lazily created instance and a calendar-day comparison of timestamps sit
 * alongside.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

import com.health.yanhe.doctor.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class TimeSpanUtils {

    /**
     * Volatile so that a thread seeing a non-null reference also sees the finished object, which
     * the double-checked getInstance relies on.
     */
    public static volatile TimeSpanUtils instance;
    /**
     * Guards only the creation step inside getInstance.
     */
    public static final Object lock = new Object();

    /**
     * Public, so instances can be made besides the one getInstance hands out.
     */
    public TimeSpanUtils() {

    }

    public static TimeSpanUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TimeSpanUtils();
                }
            }
        }

        return instance;
    }

    public static String formatDuration(int minute) {
        String result = "";
        // The "00" pattern pads to at least two digits without capping, so 5 prints "05" and 125
        // prints "125".
        DecimalFormat format = new DecimalFormat("00");

        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        format.setDecimalFormatSymbols(dfs);

        // Traces: 125 gives hours 2 and minutes 5, so "02:05"; 45 gives "00:45"; 0 takes the else
        // branch and gives "00:00".
        if (minute != 0) {
            int hours = minute / 60;
            // Integer division and % truncate toward zero and negative input is not rejected, so
            // -30 gives "00:-30".
            if (hours == 0) {// 小于1小时,显示分钟.
                result = "00:" + format.format(minute % 60);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，显示小时:"00"
                    // A whole number of hours, e.g. 180, gives "03:00".
                    result = format.format(hours) + ":" + "00";
                } else {// else 显示小时:分钟
                    // Both parts padded: 605 gives hours 10 and minutes 5, so "10:05".
                    result = format.format(hours) + ":" + format.format(minutes);
                }
            }
        } else {
            result = "00:00";
        }

        return result;
    }

    public static SpannableStringBuilder formatCompactDurationSpan(Context context, int minute) {
        // Shapes, with numbers in styleList and units in style1: 45 gives "45", " "+unit_min; 120
        // gives "2", " "+unit_hour; 125 gives "2", " "+unit_hour+" ", "5", " "+unit_min.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        // Zero is caught first; without this check it would reach the minutes-only branch and
        // print a single "0" plus the minute label.
        if (minute != 0) {
            int hours = minute / 60;
            if (hours == 0) {// 小于1小时,显示分钟.
                // Each append styles only the text it adds, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the
                // span from spreading to text later inserted at its edges; for 1 to 59 the
                // remainder equals the input.
                ssb.append((minute % 60) + "",
                        new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Unit labels come from string resources, so the shown word follows the device
                // language.
                ssb.append(" " + context.getResources().getString(R.string.unit_min),
                        new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，只显示小时
                    // 180 gives "3" then " "+unit_hour, with no minute part.
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {// else 显示小时:分钟
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The hour label here carries a trailing space so the minute number that
                    // follows is separated from it.
                    ssb.append(" "+context.getResources().getString(R.string.unit_hour) + " ",
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(minutes + "",
                            new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_min),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // Zero spells out both slots, giving "0", " "+unit_hour+" ", "0", " "+unit_min.
            ssb.append("0",
                    new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_hour)+" ",
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("0",
                    new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_min),
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static SpannableStringBuilder formatDayHourMinuteSpan(Context context, int minute) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        // Every result opens with the av_day label in style1, and each number then carries its own
        // leading space in style0.
        ssb.append(context.getString(R.string.av_day),
                new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (minute != 0) {
            int hours = minute / 60;
            if (hours == 0) {// 小于1小时,显示分钟.
                // For 45 this appends " 45" then " "+unit_min after the label.
                ssb.append(" " + (minute % 60) + "",
                        new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" " + context.getResources().getString(R.string.unit_min),
                        new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，只显示小时
                    // A whole number of hours, e.g. 180, gives " 3" and " "+unit_hour.
                    ssb.append(" " + hours + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {// else 显示小时:分钟
                    // With both parts, the hour label ends in a space and the minute number begins
                    // with one, so two spaces separate them: 90 gives av_day, " 1", "
                    // "+unit_hour+" ", " 30", " "+unit_min.
                    ssb.append(" " + hours + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + minutes + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_min),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // Zero still follows the label, giving av_day, " 0", " "+unit_hour+" ", " 0", "
            // "+unit_min.
            ssb.append(" " + "0",
                    new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + "0",
                    new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_min),
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * 格式化成默认显示，
     */
    public static SpannableStringBuilder formatHourMinuteSpan(Context context, int minute) {
        // Same shapes as formatDurationSpan with numbers in style0 and units in style1, e.g. 125
        // gives "2", " "+unit_hour+" ", "5", " "+unit_min.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (minute != 0) {
            int hours = minute / 60;
            if (hours == 0) {// 小于1小时,显示分钟.
                ssb.append((minute % 60) + "",
                        new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" " + context.getResources().getString(R.string.unit_min),
                        new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，只显示小时
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {// else 显示小时:分钟
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(minutes + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_min),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // Zero shows the health_default_value string in both number slots instead of a digit,
            // keeping both unit labels.
            ssb.append("" + context.getString(R.string.health_default_value),
                    new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(context.getString(R.string.health_default_value) + "",
                    new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_min),
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Same output as formatHourMinuteSpan, but numbers use healthstyle0 and units use
     * healthstyle1.
     */
    public static SpannableStringBuilder formatHealthHourMinuteSpan(Context context, int minute) {
        // Minute splitting and branch choice match formatHourMinuteSpan, e.g. 60 gives "1" and "
        // "+unit_hour.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (minute != 0) {
            int hours = minute / 60;
            if (hours == 0) {// 小于1小时,显示分钟.
                // 45 gives "45" in healthstyle0 and " "+unit_min in healthstyle1.
                ssb.append((minute % 60) + "",
                        new TextAppearanceSpan(context, R.style.healthstyle0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" " + context.getResources().getString(R.string.unit_min),
                        new TextAppearanceSpan(context, R.style.healthstyle1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，只显示小时
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.healthstyle0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour),
                            new TextAppearanceSpan(context, R.style.healthstyle1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {// else 显示小时:分钟
                    // For 125: "2", " "+unit_hour+" ", "5", " "+unit_min.
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.healthstyle0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                            new TextAppearanceSpan(context, R.style.healthstyle1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(minutes + "",
                            new TextAppearanceSpan(context, R.style.healthstyle0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_min),
                            new TextAppearanceSpan(context, R.style.healthstyle1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // As in formatHourMinuteSpan, zero puts health_default_value in the hour and minute
            // slots.
            ssb.append(context.getString(R.string.health_default_value) + "",
                    new TextAppearanceSpan(context, R.style.healthstyle0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                    new TextAppearanceSpan(context, R.style.healthstyle1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(context.getString(R.string.health_default_value) + "",
                    new TextAppearanceSpan(context, R.style.healthstyle0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_min),
                    new TextAppearanceSpan(context, R.style.healthstyle1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static String toHours(int minutes) {
        // Whole hours only, truncated toward zero: 119 gives "1", 59 gives "0" and -90 gives "-1".
        return "" + (minutes / 60);
    }

    public static SpannableStringBuilder formatDurationSpan(Context context, int minute) {
        // Text matches formatCompactDurationSpan, including the literal "0" slots for zero, but
        // numbers use style0 instead of styleList.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (minute != 0) {
            int hours = minute / 60;
            if (hours == 0) {// 小于1小时,显示分钟.
                ssb.append((minute % 60) + "",
                        new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(" " + context.getResources().getString(R.string.unit_min),
                        new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，只显示小时
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {// else 显示小时:分钟
                    // For 61 this branch gives "1", " "+unit_hour+" ", "1", " "+unit_min.
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_hour) + " ",
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(minutes + "",
                            new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" " + context.getResources().getString(R.string.unit_min),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // Unlike formatHourMinuteSpan, zero shows the digit "0" rather than
            // health_default_value.
            ssb.append("0",
                    new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_hour)+" ",
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("0",
                    new TextAppearanceSpan(context, R.style.style0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_min),
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }



    public static boolean isSameDay(long timestamp1, long timestamp2) {
        // Calendar.getInstance uses the device's default time zone, so the day boundary, and so
        // the answer, depends on that zone; each call also logs.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(timestamp1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(timestamp2));
        Log.d("TimeUtils", "isSameDay ........................");
        // Year, month and day-of-month must all match: times a few minutes apart across midnight
        // give false, and the same date in different years gives false.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

    }

    public static SpannableStringBuilder formatCompactDurationSpanNoSpace(Context context, int minute) {
        // Nonzero results put no space around unit labels: 125 gives "2"+unit_hour+"5"+unit_min,
        // with numbers in styleList and units in style1.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (minute != 0) {
            int hours = minute / 60;
            if (hours == 0) {// 小于1小时,显示分钟.
                ssb.append((minute % 60) + "",
                        new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For 45 this yields "45" immediately followed by unit_min.
                ssb.append("" + context.getResources().getString(R.string.unit_min),
                        new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = minute % 60;
                if (minutes == 0) {// 剛好整点時，只显示小时
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("" + context.getResources().getString(R.string.unit_hour),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {// else 显示小时:分钟
                    ssb.append(hours + "",
                            new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("" + context.getResources().getString(R.string.unit_hour) + "",
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(minutes + "",
                            new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("" + context.getResources().getString(R.string.unit_min),
                            new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // The zero branch keeps the spaced layout of formatCompactDurationSpan, giving "0", "
            // "+unit_hour+" ", "0", " "+unit_min.
            ssb.append("0",
                    new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_hour)+" ",
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("0",
                    new TextAppearanceSpan(context, R.style.styleList), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" " + context.getResources().getString(R.string.unit_min),
                    new TextAppearanceSpan(context, R.style.style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }



}
