// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) PieEntry: one slice value.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float y;

    public PieEntry(float value) {
        this.y = value;
    }

    public float getValue() {
        return y;
    }
}
