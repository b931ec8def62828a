// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker): the card that its dialogs
// share: title, focus line, a row of wheel columns, back-to-now, cancel and choose buttons.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public abstract class PickerDialog extends Dialog {
    private final PickerBuilder<?> builder;
    protected LinearLayout columns;
    protected TextView focusInfo;

    PickerDialog(PickerBuilder<?> builder) {
        super(builder.context);
        this.builder = builder;
    }

    protected abstract void addColumns();

    protected abstract void backToNow();

    protected abstract void choose();

    protected abstract void refresh();

    private int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(12);
        if (builder.model == CardDatePickerDialog.STACK) bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        else if (builder.model == CardDatePickerDialog.CARD) bg.setCornerRadius(r);
        root.setBackground(bg);
        int theme = builder.themeColor != 0 ? builder.themeColor : Color.parseColor("#0A84FF");
        if (builder.title != null) {
            TextView title = new TextView(getContext());
            title.setText(builder.title);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(17);
            root.addView(title);
        }
        focusInfo = new TextView(getContext());
        focusInfo.setTextColor(theme);
        if (builder.focusInfo) root.addView(focusInfo);
        columns = new LinearLayout(getContext());
        columns.setGravity(Gravity.CENTER);
        root.addView(columns);
        addColumns();
        if (builder.backNow) {
            Button now = new Button(getContext());
            now.setText(backNowText());
            now.setOnClickListener(v -> backToNow());
            root.addView(now);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (builder.onCancel != null) builder.onCancel.invoke();
        });
        Button ok = new Button(getContext());
        ok.setText(builder.chooseText);
        ok.setTextColor(theme);
        ok.setOnClickListener(v -> {
            dismiss();
            choose();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        setCanceledOnTouchOutside(builder.touchHideable);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.model == CardDatePickerDialog.CARD ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refresh();
    }

    protected abstract int backNowText();

    /** Adds a wheel column (and its label, if labels are shown) that calls refresh on change. */
    protected NumberPicker column(int min, int max, android.widget.NumberPicker.Formatter formatter, int labelRes) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(formatter);
        picker.setWrapSelectorWheel(builder.wrapSelectorWheel);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onColumnChanged(picker, newVal));
        columns.addView(picker);
        if (builder.label && labelRes != 0) {
            TextView label = new TextView(getContext());
            label.setText(labelRes);
            if (builder.assistColor != 0) label.setTextColor(builder.assistColor);
            columns.addView(label);
        }
        return picker;
    }

    protected abstract void onColumnChanged(NumberPicker picker, int value);
}
