/*
 * Draws a progress gauge as a 270-degree arc that starts at 135 degrees, lower left, and runs
 * clockwise through the top to 45 degrees. onSizeChanged sizes the arc to the view's shorter side
 * and builds the base arc, its measure and the tick shape. onDraw depends on that state: it stamps
 * ticks along the full arc in grey, then stamps gradient ticks along the part given by rate, and
 * finally writes two horizontally centred text lines. Setters only store a value and post a
 * redraw.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import d.z.d0;

public class DialView extends View {

    public Paint arcPaint;// 表盘圆弧画笔

    public Path arcPath;// 基准圆弧
    public Path progressPath;// 显示进度圆弧
    public Path tickPath;// 刻度

    public RectF arcRect;// 圆弧矩形范围
    public PathMeasure pathMeasure;// 使用路径填充的工具
    public String primaryText = "--";
    public String secondaryText = "--%";
    public Paint textPaint;
    /**
     * Fraction of the 270-degree sweep shown as progress; 0.5 gives 135 degrees, ending straight
     * up at 270 degrees. No clamping is applied.
     */
    public float rate = 0;

    public LinearGradient gradient;
    public Path fillPath;
    /**
     * Held per instance; onSizeChanged of this instance sets it. The static sizes below are shared
     * by all DialView instances and the last constructor sets them.
     */
    public int radius;
    public static int strokeWidth;
    public static int tickWidth;
    public static int tickHeight;
    /**
     * Position in twentieths of the sweep, used for the angle in onDraw; the default 5 gives 270 /
     * 20 * 5 + 135 = 202.5 degrees.
     */
    public int mark = 5;

    public DialView(Context context) {
        super(context);
        progressPath = new Path();
        arcPath = new Path();
        tickPath = new Path();
        fillPath = new Path();
        arcRect = new RectF();
        textPaint = new Paint();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(), 50);
        tickHeight = d0.d(getContext(), 10);
        tickWidth = d0.d(getContext(), 2);
        tickWidth = d0.d(getContext(), 2);
        strokeWidth = d0.d(getContext(), 33333);
        textPaint.setTextSize(d0.d(getContext(), 20));
        arcPaint.setStrokeWidth(strokeWidth);
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPath = new Path();
        arcPath = new Path();
        tickPath = new Path();
        fillPath = new Path();
        arcRect = new RectF();
        textPaint = new Paint();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(), 50);
        tickHeight = d0.d(getContext(), 10);
        tickWidth = d0.d(getContext(), 2);
        tickWidth = d0.d(getContext(), 2);
        strokeWidth = d0.d(getContext(), 33333);
        textPaint.setTextSize(d0.d(getContext(), 20));
        arcPaint.setStrokeWidth(strokeWidth);
    }

    public DialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPath = new Path();
        arcPath = new Path();
        tickPath = new Path();
        fillPath = new Path();
        arcRect = new RectF();
        textPaint = new Paint();
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(), 50);
        tickHeight = d0.d(getContext(), 10);
        tickWidth = d0.d(getContext(), 2);
        tickWidth = d0.d(getContext(), 2);
        strokeWidth = d0.d(getContext(), 33333);
        textPaint.setTextSize(d0.d(getContext(), 20));
        arcPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Created once, on the first draw, spanning x from 0 to the radius at that moment; later
        // size changes keep the same gradient.
        if (gradient == null) {
            gradient = new LinearGradient(0, 0, radius, 0, 0xFF00D1FF, 0xFF0094FF, Shader.TileMode.CLAMP);
        }
        // Flat grey with no shader for the base ticks, so the whole sweep shows before progress is
        // painted over it.
        arcPaint.setShader(null);
        arcPaint.setColor(0xFFE3E3E3);
        // Each stamp of tickPath is advanced by the measured arc length, less one tick width,
        // divided by a whole number derived from radius. ROTATE turns each stamp to follow the
        // curve.
        arcPaint.setPathEffect(new PathDashPathEffect(tickPath, (pathMeasure.getLength() - tickWidth) / (float) (radius / d0.d(getContext(), 1)), 0, PathDashPathEffect.Style.ROTATE));//绘制样式：虚线
        canvas.drawPath(arcPath, arcPaint);

        progressPath.reset();
        fillPath.reset();

        progressPath.addArc(arcRect, 135, 270 * rate);
        fillPath.addRect(0, 0, tickWidth, 270 * rate, Path.Direction.CW);//添加上层矩形实心区域

        arcPaint.setShader(gradient);
        // Measuring the base arc again gives the progress ticks the same spacing as the grey ones,
        // so they land exactly on top of them.
        pathMeasure.setPath(arcPath, false);//关联基础路径
        arcPaint.setPathEffect(new PathDashPathEffect(tickPath, (pathMeasure.getLength() - tickWidth) / (float) (radius / d0.d(getContext(), 1)), 0, PathDashPathEffect.Style.ROTATE));//绘制样式：虚线
        canvas.drawPath(progressPath, arcPaint);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(0xFF1C1C1C);

        textPaint.setTextSize(d0.d(getContext(), 25));
        // Centred horizontally by subtracting half the measured width; the baseline is the view's
        // vertical middle, so the text sits just above centre.
        canvas.drawText(primaryText, getWidth() / 2 - textPaint.measureText(primaryText) / 2, getHeight() / 2, textPaint);
        textPaint.setTypeface(Typeface.DEFAULT);

        textPaint.setColor(0xFF999999);
        int secondaryTextSize = d0.d(getContext(), 15);
        textPaint.setTextSize(secondaryTextSize);
        // The baseline is lifted one and a half text sizes above the bottom edge.
        canvas.drawText(secondaryText, getWidth() / 2 - textPaint.measureText(secondaryText) / 2, getHeight() - secondaryTextSize * 1.5f, textPaint);
        float startAngle = 270 / 20f * mark + 135;
        canvas.drawLine(getWidth() / 2, getHeight() / 2, (float) (getWidth() / 2 + 0 * Math.cos(Math.toRadians(startAngle))), (float) (getHeight() / 2 + 0 * Math.sin(Math.toRadians(startAngle))), arcPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, 300 x 200 gives radius 100 and arcRect from (50, 0) to (250, 200), centred
        // in the view.
        radius = Math.min(getWidth(), getHeight()) / 2;//半径取宽度和高度的最小值
        arcRect.set(getWidth() / 2 - radius, getHeight() / 2 - radius, getWidth() / 2 + radius, getHeight() / 2 + radius);
        // Reset because the size can change more than once; without it, each call would add
        // another arc or tick rectangle to the same path.
        arcPath.reset();
        arcPath.addArc(arcRect, 135, 270);
        pathMeasure.setPath(arcPath, false);//关联基础路径
        tickPath.reset();
        tickPath.addRect(0, 0, tickWidth, tickHeight, Path.Direction.CW);
    }

    public void setMark(int mark) {
        this.mark = mark;
        postInvalidate();
    }

    /**
     * postInvalidate lets these setters be called from any thread; the redraw happens later on the
     * UI thread.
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
