// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) Description: the chart's
// description label; the chart draws its text in the lower right corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
