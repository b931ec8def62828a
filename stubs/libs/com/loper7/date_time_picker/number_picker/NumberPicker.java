// Stand-in for loper7 DateTimePicker (com.loper7.date_time_picker) NumberPicker: the wheel column
// of its dialogs, with its own Formatter type.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;

public class NumberPicker extends android.widget.NumberPicker {
    public interface Formatter extends android.widget.NumberPicker.Formatter {
    }

    public NumberPicker(Context context) {
        super(context);
    }
}
