/*
 * Draws a ring gauge: a full circular track, a gradient progress arc that starts at the top and
 * sweeps according to rate, and a value text with a unit below it in the middle. onSizeChanged
 * sets the arc bounds and drops the cached gradient. onDraw rebuilds the gradient if it is missing
 * before painting. setRate and setTextData store a value and post a redraw.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.health.yanhe.doctor.R;

import d.z.d0;

import g.c.a.a.a;

public class HeatCircleView extends View {
    public Paint trackPaint;
    public Paint progressPaint;
    public LinearGradient arcGradient;
    /**
     * Shared by both arcs; the arc bounds are inset by half of it so the stroke stays inside the
     * view.
     */
    public float strokeWidth;

    /**
     * Fraction of 225 degrees to sweep, with no clamping: 0.4 gives 90 degrees, and values above
     * 1.6 go past a full turn.
     */
    public float rate = 0;
    public Paint textPaint;

    public float textSize;
    public float unitSize;

    /**
     * Placeholder value and unit drawn until setTextData is called.
     */
    public String text = "--";
    public String unit = "bpm";


    public HeatCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public HeatCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HeatCircleView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(getResources().getColor(R.color.hart_bg_color));
        strokeWidth = d0.d(getContext(), 10.0F);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(0xFF8A8A8F);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        strokeWidth = d0.d(getContext(), 10.0F);
        progressPaint.setStrokeWidth(strokeWidth);

        textSize = d0.d(getContext(), 20.0F);
        unitSize = d0.d(getContext(), 15.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Null after each size change, so it is rebuilt for the new bounds; it runs vertically
        // from y = arcRight (darker pink) up to 0 (lighter).
        if (arcGradient == null) {
            arcGradient = new LinearGradient(0, arcRight, 0, 0, 0xFFFC6987, 0xFFFCABBC, Shader.TileMode.CLAMP);
        }

        // Full track from the top; a rate of 1 sweeps 225 degrees of progress.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, -90,
                360, false, trackPaint);

        progressPaint.setShader(arcGradient);
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, -90,
                225 * rate, false, progressPaint);


        progressPaint.setShader(null);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics f = textPaint.getFontMetrics();
        float width = textPaint.measureText(text);
        // Both texts are centred horizontally on arcRight / 2; the value sits half its size above
        // that point and the unit half its size below.
        float x = arcRight / 2 - width / 2;
        float y = arcRight / 2 - textSize / 2;
        float baseLine = a.a(f.descent, f.ascent, 2, y);
        canvas.drawText(text, x, baseLine, textPaint);

        textPaint.setTextSize(unitSize);
        Paint.FontMetrics units = textPaint.getFontMetrics();
        float widthUnit = textPaint.measureText(unit);
        float xUnit = arcRight / 2 - widthUnit / 2;
        float yUnit = arcRight / 2 + unitSize / 2;
        float baseLeft = a.a(units.descent, units.ascent, 2, yUnit);

        canvas.drawText(unit, xUnit, baseLeft, textPaint);

    }

    /**
     * Arc bounds inset for the stroke, set in onSizeChanged and zero until the first layout.
     */
    public float arcLeft, arcTop, arcRight, arcBottom;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropped so that onDraw builds a gradient that matches the new size.
        arcGradient = null;
        arcLeft = 0 + strokeWidth / 2;
        arcTop = 0 + strokeWidth / 2;

        arcRight = w - strokeWidth / 2;
        arcBottom = h - strokeWidth / 2;

    }

    /**
     * postInvalidate allows this to be called from outside the UI thread.
     */
    public void setRate(float rate) {
        this.rate = rate;
        postInvalidate();
    }

    /**
     * Replaces the centre value; the unit stays as it is.
     */
    public void setTextData(String text) {
        this.text = text;
        postInvalidate();
    }
}
