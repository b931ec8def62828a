// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker) CardNumberPickerDialog: the
// same card with number wheels, that calls back with the chosen number.
package com.loper7.date_time_picker.dialog;

import android.content.Context;

import com.loper7.date_time_picker.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardNumberPickerDialog extends PickerDialog {
    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 99;

    private final Builder builder;
    private int value;
    private NumberPicker picker;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public CardNumberPickerDialog(Context context, Builder builder) {
        super(builder);
        this.builder = builder;
        value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, builder.defaultValue));
    }

    @Override
    protected void addColumns() {
        for (int type : builder.displayTypes) {
            if (type == 0) picker = column(MIN_VALUE, MAX_VALUE, builder.formatter, 0);
        }
    }

    @Override
    protected void onColumnChanged(NumberPicker p, int newValue) {
        value = newValue;
        refresh();
    }

    @Override
    protected void refresh() {
        if (picker != null) picker.setValue(value);
        focusInfo.setText(builder.formatter != null ? builder.formatter.format(value) : String.valueOf(value));
    }

    @Override
    protected int backNowText() {
        return R.string.dtp_back_default;
    }

    @Override
    protected void backToNow() {
        value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, builder.defaultValue));
        refresh();
    }

    @Override
    protected void choose() {
        if (builder.onChoose != null) builder.onChoose.invoke(value);
    }

    public static class Builder extends PickerBuilder<Builder> {
        int[] displayTypes = {0};
        int defaultValue = MIN_VALUE;
        NumberPicker.Formatter formatter;
        Function1<Integer, Unit> onChoose;

        public Builder(Context context) {
            super(context);
        }

        /** Columns to show; 0 is the number column. */
        public Builder setDisplayType(int[] types) {
            displayTypes = types;
            return this;
        }

        public Builder setDisplayType(List<Integer> types) {
            displayTypes = new int[types.size()];
            for (int i = 0; i < displayTypes.length; i++) displayTypes[i] = types.get(i);
            return this;
        }

        public Builder setDefaultValue(int value) {
            defaultValue = value;
            return this;
        }

        /** How numbers are shown; null shows them plainly. */
        public Builder setFormatter(NumberPicker.Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Integer, Unit> listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public CardNumberPickerDialog build() {
            return new CardNumberPickerDialog(context, this);
        }
    }
}
