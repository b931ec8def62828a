/*
 * Draws a circular dial: a grey dashed track along an almost-closed ring, two centred lines of
 * text, and a gradient progress arc that starts at twelve o'clock and has a white dot near its
 * leading end. onSizeChanged fits the ring to the view and builds the track path, its PathMeasure
 * and the dash stamp. onDraw depends on those, so onSizeChanged must run before the first draw.
 * Each setter stores its value and requests a redraw: rate sets the arc sweep, and the two text
 * fields are drawn as given.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import d.z.d0;

import g.c.a.a.a;

public class BODialDotView extends View {
    /**
     * radius, arcWidth, dashWidth and strokeWidth are per instance, set by this view's constructor
     * and onSizeChanged.
     */
    public int radius = 0;
    public int arcWidth = 0;
    /**
     * mark sets an angle in onDraw of 135 plus 13.5 degrees per step, so 0 gives 135 and 20 gives
     * 405, a span of 270 degrees.
     */
    public int mark = 5;
    public Paint dotPaint = null;
    public Paint arcPaint = null;
    public Path arcPath = new Path();
    public int dashWidth = 0;
    public Path dashPath = new Path();
    public RectF arcRect = new RectF();
    public PathMeasure pathMeasure = null;
    public int strokeWidth = 0;
    /**
     * Fraction of a full turn that the progress arc sweeps; 0.25 sweeps 90 degrees.
     */
    public float rate = 0f;

    public LinearGradient gradient = null;
    public Paint textPaint = null;
    public String text1 = "-- ";
    public String text2 = "SpO2";
    /**
     * The stroke width set here holds only for the first draw. onDraw leaves arcPaint at stroke
     * width arcWidth with a round cap, and the paint keeps that state into the next draw.
     */
    public BODialDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(android.graphics.Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(),50f);
        arcWidth = d0.d(getContext(),12f);
        dashWidth = d0.d(getContext(),2);
        strokeWidth = d0.d(getContext(),33333f);
        textPaint.setTextSize(d0.d(getContext(),20));
        arcPaint.setStrokeWidth(strokeWidth);
    }
    public BODialDotView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(android.graphics.Paint.Style.STROKE);
        pathMeasure = new PathMeasure();
        radius = d0.d(getContext(),50f);
        arcWidth = d0.d(getContext(),12f);
        dashWidth = d0.d(getContext(),2);
        strokeWidth = d0.d(getContext(),33333f);
        textPaint.setTextSize(d0.d(getContext(),20));
        arcPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Both attribute constructors end in the three-argument one, so a view inflated from XML gets
     * the same paints and sizes.
     */
    public BODialDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        gradient = new LinearGradient(0, 0, radius,
                0, 0xff00d1ff, 0xff0094ff, Shader.TileMode.CLAMP);
        arcPaint.setShader(null);
        arcPaint.setColor(0xffe3e3e3);
        // Stamps dashPath along arcPath. The advance is the ring length less one dash, divided by
        // the integer quotient of radius and d0.d(getContext(),1), so a larger radius gives more
        // dashes.
        arcPaint.setPathEffect(new PathDashPathEffect(dashPath,
                (pathMeasure.getLength() - dashWidth) / (radius / d0.d(getContext(),1)), 0,
                PathDashPathEffect.Style.ROTATE));
        canvas.drawPath(arcPath, arcPaint);

        arcPaint.setShader(null);
        int textSize = d0.d(getContext(), 25);
        int textSize2 = d0.d(getContext(), 15);
        int padding = d0.d(getContext(), 3);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xff1c1c1c);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        canvas.drawText(text1, radius - textPaint.measureText(text1) / 2 + padding, a.a(fontMetrics.descent,fontMetrics.ascent,2,radius - textSize / 2 + padding), textPaint);
        textPaint.setColor(0xff8a8a8f);
        textPaint.setTextSize(textSize2);
        canvas.drawText(text2, radius - textPaint.measureText(text2) / 2, a.a(fontMetrics.descent,fontMetrics.ascent,2,radius + textSize2 / 2 + padding), textPaint);

        float angle = 135 + 270 / 20f * mark;
        canvas.drawLine(getWidth() / 2, getHeight() / 2,
                (float) (getWidth() / 2 + 0 * Math.cos(Math.toRadians(angle))),
                (float) (getHeight() / 2 + 0 * Math.sin(Math.toRadians(angle))), arcPaint);

        // Clearing the path effect makes the progress arc below a solid stroke rather than dashes.
        arcPaint.setPathEffect(null);

        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setShader(null);

        // The gradient runs from bottom to top, so the arc colour follows height, not angle.
        gradient = new LinearGradient(0, getHeight(), 0, 0, 0xff0094ff, 0xff00d1ff, Shader.TileMode.CLAMP);
        arcPaint.setShader(gradient);
        arcPaint.setStrokeWidth(arcWidth);
        // The oval is inset by half the stroke so the thick arc stays inside arcRect. A start of
        // -90 is twelve o'clock and the sweep runs clockwise, so rate 0.5 ends at six o'clock.
        canvas.drawArc(arcRect.left+arcWidth/2,arcRect.top+arcWidth/2,arcRect.right-arcWidth/2,arcRect.bottom-arcWidth/2,-90,rate*360,false,arcPaint);
        // The dot sits 1.5 degrees short of the arc end, on the stroke's centre line at radius -
        // arcWidth/2. For rate 0.25 the angle is -1.5 degrees, just above three o'clock.
        angle = rate * 360f - 90 - 1.5f;
        float x = (float) ((radius - arcWidth / 2) * Math.cos(Math.toRadians(angle)));
        float y = (float) ((radius - arcWidth / 2) * Math.sin(Math.toRadians(angle)));
        // Offsets are from the centre of arcRect, the view centre.
        canvas.drawCircle(arcRect.centerX() + x, arcRect.centerY() + y, d0.d(getContext(),5), dotPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring fits the shorter side: a 300 by 200 view gives radius 100 and a 200-pixel
        // square arcRect spanning x 50 to 250.
        radius = Math.min(getWidth(), getHeight()) / 2 ;
        arcRect.set(getWidth() / 2 - radius , getHeight() / 2 - radius ,
                getWidth() / 2 + radius ,
                getHeight() / 2 + radius );

        arcPath.reset();
        // 355 degrees leaves a 5-degree gap at the ring's start, and the PathMeasure length of
        // this arc sets the dash spacing in onDraw.
        arcPath.addArc(arcRect, 0, 355);
        pathMeasure.setPath(arcPath,false);
        dashPath.reset();
        // Each dash is a dashWidth by arcWidth rectangle, which PathDashPathEffect rotates to
        // follow the ring.
        dashPath.addRect(0, 0, dashWidth,arcWidth, Path.Direction.CW);
    }

    /**
     * postInvalidate lets these setters be called from threads other than the UI thread.
     */
    public void setMark(int mark) {
        this.mark = mark;
        postInvalidate();
    }

    public void setRate(float rate) {
        this.rate = rate;
        postInvalidate();
    }

    public void setText1(String text){
        text1 = text;
        postInvalidate();
    }

    public void setText2(String text){
        text2 = text;
        postInvalidate();
    }

}
