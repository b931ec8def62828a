/*
 * Draws a heart-rate ring: a full pink circle, a gradient progress arc that starts at the top and
 * sweeps clockwise 225 * rate degrees, a white dot near the arc's end, and two text lines with the
 * value above and the unit below. onSizeChanged sets radius from the shorter side. onDraw places
 * everything using radius as both the centre x and y, so the ring sits in the top-left square of
 * side 2 * radius. Setters store a value and post a redraw.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.health.yanhe.doctor.R;

import d.z.d0;

import g.c.a.a.a;

public class HartRateView extends View {

    public Paint bgPaint;// 表盘背景画笔
    public Paint arcPaint;
    public Paint dotPaint;
    /**
     * Held per instance. onSizeChanged of this instance resets it.
     */
    public int radius;
    public Path arcPath;// 基准圆弧

    public Path tickPath;// 刻度
    public RectF arcRect;// 圆弧矩形范围
    public PathMeasure pathMeasure;// 使用路径填充的工具
    public String primaryText = "-- ";
    public String secondaryText = "bpm";
    public Paint textPaint;
    /**
     * Fraction of the 225-degree maximum sweep; 1 ends the arc at 135 degrees, lower left, and 0.4
     * gives 90 degrees, ending at the 3 o'clock point.
     */
    public float rate = 0.0f;
    /**
     * Ring width; it is static and so shared by every instance, and the last constructor to run
     * sets it.
     */
    public static int strokeWidth;
    public static int tickWidth;

    public LinearGradient gradient;
    /**
     * Stroke width given to arcPaint at construction; onDraw replaces it with strokeWidth before
     * drawing the progress arc.
     */
    public static int arcStrokeWidth;

    public HartRateView(Context context) {
        super(context);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(getResources().getColor(R.color.hart_bg_color));
        arcPath = new Path();
        new Path();
        tickPath = new Path();
        new Path();
        arcRect = new RectF();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(), 50);
        strokeWidth = d0.d(getContext(), 12);
        tickWidth = d0.d(getContext(), 2);
        arcStrokeWidth = d0.d(getContext(), 33333);
        textPaint.setTextSize(d0.d(getContext(), 20));
        arcPaint.setStrokeWidth(arcStrokeWidth);
        bgPaint.setStrokeWidth(strokeWidth);
    }

    public HartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(getResources().getColor(R.color.hart_bg_color));
        arcPath = new Path();
        new Path();
        tickPath = new Path();
        new Path();
        arcRect = new RectF();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(), 50);
        strokeWidth = d0.d(getContext(), 12);
        tickWidth = d0.d(getContext(), 2);
        arcStrokeWidth = d0.d(getContext(), 33333);
        textPaint.setTextSize(d0.d(getContext(), 20));
        arcPaint.setStrokeWidth(arcStrokeWidth);
        bgPaint.setStrokeWidth(strokeWidth);
    }

    public HartRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(getResources().getColor(R.color.hart_bg_color));
        arcPath = new Path();
        new Path();
        tickPath = new Path();
        new Path();
        arcRect = new RectF();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(), 50);
        strokeWidth = d0.d(getContext(), 12);
        tickWidth = d0.d(getContext(), 2);
        arcStrokeWidth = d0.d(getContext(), 33333);
        textPaint.setTextSize(d0.d(getContext(), 20));
        arcPaint.setStrokeWidth(arcStrokeWidth);
        bgPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bgPaint.setStyle(Paint.Style.STROKE);
        // The colour is set on every draw, replacing the one given in the constructor.
        bgPaint.setColor(getResources().getColor(R.color.circle_hartrate_pink));
        // The oval is inset by half the stroke so the stroke's outer edge meets the 0 to 2 *
        // radius square; radius 100 and stroke 12 give bounds from 6 to 194.
        canvas.drawArc(strokeWidth / 2, strokeWidth / 2, radius * 2 - strokeWidth / 2, radius * 2 - strokeWidth / 2, -90, 360, false, bgPaint);

        arcPaint.setShader(null);


        int textSizeTopText = d0.d(getContext(), 25);
        int textSizeBottomText = d0.d(getContext(), 15);
        int textSpance = d0.d(getContext(), 3);

        textPaint.setTextSize(textSizeTopText);
        textPaint.setColor(0xFF1C1C1C);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float primaryTextWidth = textPaint.measureText(primaryText);
        // x centres the text on radius, then shifts it right by textSpance. The baseline comes
        // from a.a, given the font's descent and ascent, 2.0, and a point half a text size above
        // centre plus textSpance.
        canvas.drawText(primaryText, radius - primaryTextWidth / 2 + textSpance, a.a(fontMetrics.descent, fontMetrics.ascent, 2.0F, radius - textSizeTopText / 2 + textSpance), textPaint);

        textPaint.setColor(0xFF8A8A8F);
        textPaint.setTextSize(textSizeBottomText);
        fontMetrics = textPaint.getFontMetrics();
        float secondaryTextWidth = textPaint.measureText(secondaryText);
        // Same layout with the smaller size, placed half a text size below centre plus textSpance,
        // with no horizontal shift.
        canvas.drawText(secondaryText, radius - secondaryTextWidth / 2, a.a(fontMetrics.descent, fontMetrics.ascent, 2.0F, textSizeBottomText / 2 + radius + textSpance), textPaint);

        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setShader(null);
        // Rebuilt on each draw so it spans the current height, running from the bottom edge up to
        // the top.
        gradient = new LinearGradient(0, getHeight(), 0, 0, 0xFFFC6987, 0xFFFCABBC, Shader.TileMode.CLAMP);
        arcPaint.setShader(gradient);
        // Same width and bounds as the background ring, so the progress arc covers it exactly.
        arcPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(strokeWidth / 2, strokeWidth / 2, radius * 2 - strokeWidth / 2, radius * 2 - strokeWidth / 2, -90, 225 * rate, false, arcPaint);

        // The arc's end angle, pulled back 1.5 degrees; rate 0.4 gives 90 - 90 - 1.5 = -1.5
        // degrees, just above 3 o'clock.
        float arcStrokeAngle = rate * 225f - 90 - 1.5f;
        // A point on the middle of the ring stroke. Radius 100 and stroke 12 give 94, so -1.5
        // degrees gives about (93.97, -2.46), and the dot centre lands at (193.97, 97.54).
        float x = (float) ((radius - strokeWidth / 2) * Math.cos(Math.toRadians(arcStrokeAngle)));
        float y = (float) ((radius - strokeWidth / 2) * Math.sin(Math.toRadians(arcStrokeAngle)));
        canvas.drawCircle(radius + x, radius + y, d0.d(getContext(), 5), dotPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed on each size change; this value replaces the one set in the constructor.
        radius = Math.min(getWidth(), getHeight()) / 2;//半径取宽度和高度的最小值
        arcRect.set(getWidth() / 2 - radius, getHeight() / 2 - radius, getWidth() / 2 + radius, getHeight() / 2 + radius);
        arcPath.addArc(arcRect, 0, 355);
        pathMeasure.setPath(arcPath, false);//关联基础路径
        tickPath.addRect(0, 0, tickWidth, strokeWidth, Path.Direction.CW);
    }

    /**
     * postInvalidate allows calls from any thread; the drawing follows on the UI thread.
     */
    public void setRate(float rate) {
        this.rate = rate;
        postInvalidate();
    }

    public void setText1(String text) {
        this.primaryText = text;
        postInvalidate();
    }

    public void setText2(String text) {
        this.secondaryText = text;
        postInvalidate();
    }
}
