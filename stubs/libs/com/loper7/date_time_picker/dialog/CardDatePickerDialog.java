// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker) CardDatePickerDialog: a card
// with one wheel per displayed field (year, month, day, hour, minute), kept between the min and
// max time, that calls back with the chosen time in milliseconds.
package com.loper7.date_time_picker.dialog;

import android.content.Context;

import com.loper7.date_time_picker.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardDatePickerDialog extends PickerDialog {
    public static final int CARD = 0;
    public static final int CUBE = 1;
    public static final int STACK = 2;
    /** Display types, as DateTimeConfig numbers them. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] LABELS = {R.string.dtp_year, R.string.dtp_month, R.string.dtp_day, R.string.dtp_hour, R.string.dtp_minute};
    private static final int[] WEEKDAYS = {R.string.week_sun, R.string.week_one, R.string.week_two, R.string.week_thr, R.string.week_four, R.string.week_fri, R.string.week_sta};

    private final Builder builder;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public CardDatePickerDialog(Context context, Builder builder) {
        super(builder);
        this.builder = builder;
        if (builder.defaultMillisecond != 0) calendar.setTimeInMillis(builder.defaultMillisecond);
        clamp();
    }

    private void clamp() {
        long t = calendar.getTimeInMillis();
        if (builder.minTime != 0 && t < builder.minTime) calendar.setTimeInMillis(builder.minTime);
        if (builder.maxTime != 0 && t > builder.maxTime) calendar.setTimeInMillis(builder.maxTime);
    }

    @Override
    protected void addColumns() {
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        min.setTimeInMillis(builder.minTime != 0 ? builder.minTime : calendar.getTimeInMillis());
        max.setTimeInMillis(builder.maxTime != 0 ? builder.maxTime : calendar.getTimeInMillis());
        int[][] ranges = {{builder.minTime != 0 ? min.get(Calendar.YEAR) : min.get(Calendar.YEAR) - 100,
                builder.maxTime != 0 ? max.get(Calendar.YEAR) : max.get(Calendar.YEAR) + 100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int type : builder.displayTypes) {
            // Any type outside 0 to 4 is skipped, so a seconds column, which the library can show,
            // never appears here.
            if (type < 0 || type >= FIELDS.length) continue;
            pickers[type] = column(ranges[type][0], ranges[type][1],
                    type == 0 ? null : v -> String.format(Locale.getDefault(), "%02d", v), LABELS[type]);
        }
    }

    @Override
    protected void onColumnChanged(NumberPicker picker, int value) {
        for (int type = 0; type < FIELDS.length; type++) {
            if (pickers[type] != picker) continue;
            if (type == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, value);
            } else {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(FIELDS[type], type == 1 ? value - 1 : value);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        clamp();
        refresh();
    }

    @Override
    protected void refresh() {
        for (int type = 0; type < FIELDS.length; type++) {
            if (pickers[type] == null) continue;
            if (type == 2) pickers[type].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            int v = calendar.get(FIELDS[type]);
            pickers[type].setValue(type == 1 ? v + 1 : v);
        }
        focusInfo.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(calendar.getTime())
                + " " + getContext().getString(WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
    }

    @Override
    protected int backNowText() {
        return R.string.dtp_back_now;
    }

    @Override
    protected void backToNow() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        clamp();
        refresh();
    }

    @Override
    protected void choose() {
        if (builder.onChoose != null) builder.onChoose.invoke(calendar.getTimeInMillis());
    }

    public static class Builder extends PickerBuilder<Builder> {
        int[] displayTypes = {0, 1, 2, 3, 4};
        long defaultMillisecond;
        long minTime;
        long maxTime;
        Function1<Long, Unit> onChoose;

        public Builder(Context context) {
            super(context);
        }

        /** Fields to show: 0 year, 1 month, 2 day, 3 hour, 4 minute. */
        public Builder setDisplayType(List<Integer> types) {
            displayTypes = new int[types.size()];
            for (int i = 0; i < displayTypes.length; i++) displayTypes[i] = types.get(i);
            return this;
        }

        /** 0 starts at the current time. */
        public Builder setDefaultTime(long millisecond) {
            defaultMillisecond = millisecond;
            return this;
        }

        /** 0 sets no lower bound. */
        public Builder setMinTime(long millisecond) {
            minTime = millisecond;
            return this;
        }

        /** 0 sets no upper bound. */
        public Builder setMaxTime(long millisecond) {
            maxTime = millisecond;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Long, Unit> listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }
}
