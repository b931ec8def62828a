// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker): the Builder settings that
// CardDatePickerDialog.Builder and CardNumberPickerDialog.Builder share.
package com.loper7.date_time_picker.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final Context context;
    String title;
    int model = CardDatePickerDialog.CARD;
    int themeColor;
    int assistColor;
    boolean backNow = true;
    boolean focusInfo = true;
    boolean label = true;
    boolean wrapSelectorWheel = true;
    boolean touchHideable = true;
    String chooseText;
    String cancelText;
    Function0<Unit> onCancel;

    PickerBuilder(Context context) {
        this.context = context;
        chooseText = context.getString(android.R.string.ok);
        cancelText = context.getString(android.R.string.cancel);
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setTitle(String title) {
        this.title = title;
        return self();
    }

    /** CARD, CUBE or STACK: the corners of the card. */
    public B setBackGroundModel(int model) {
        this.model = model;
        return self();
    }

    /** Colour of the choose button and the focus line; 0 keeps the default. */
    public B setThemeColor(int color) {
        themeColor = color;
        return self();
    }

    /** Colour of the column labels; 0 keeps the default. */
    public B setAssistColor(int color) {
        assistColor = color;
        return self();
    }

    public B showBackNow(boolean show) {
        backNow = show;
        return self();
    }

    public B showFocusDateInfo(boolean show) {
        focusInfo = show;
        return self();
    }

    public B showDateLabel(boolean show) {
        label = show;
        return self();
    }

    public B setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        return self();
    }

    public B setTouchHideable(boolean hideable) {
        touchHideable = hideable;
        return self();
    }

    public B setOnCancel(String text, Function0<Unit> listener) {
        cancelText = text;
        onCancel = listener;
        return self();
    }
}
