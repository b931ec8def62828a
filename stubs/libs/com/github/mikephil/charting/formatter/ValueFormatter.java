// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) ValueFormatter: turns an entry
// value into the label drawn next to it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
