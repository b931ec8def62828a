/*
 * Draws a ring chart of two progress arcs over a full track circle, with a large value text and a
 * unit label near the centre. onSizeChanged insets the arc bounds by half the outer stroke width,
 * and onDraw sweeps each arc by its progress fraction times 360 degrees.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import d.z.d0;

import app.common.AppGlobals;

import g.c.a.a.a;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WorkCharView extends View {

    public String text1 = "--";
    public String unitText = "Kcal";
    //大数值文本的尺寸
    public int text1Size = AutoSizeUtils.dp2px(AppGlobals.context, 20);
    /**
     * Fractions of a full circle: 0.25 sweeps 90°.
     */
    public float outerProgress, middleProgress;
    public Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth;
    public float arcLeft;
    public float arcTop;
    public float arcRight;
    public float arcBottom;

    {
        outerPaint.setColor(0xFF3D95F8);
        middlePaint.setColor(0xFF70DAB2);
        trackPaint.setColor(0xFFF3F2F8);
        outerPaint.setStyle(Paint.Style.STROKE);
        middlePaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStyle(Paint.Style.STROKE);
        strokeWidth = d0.d(getContext(), 18);
        outerPaint.setStrokeWidth(strokeWidth);
        middlePaint.setStrokeWidth(d0.d(getContext(), 14));
        trackPaint.setStrokeWidth(d0.d(getContext(), 10));
    }


    public WorkCharView(Context context) {
        super(context);
    }

    public WorkCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * null or empty text shows "--"; no redraw is requested here.
     */
    public void setText1(String text1) {
        if (TextUtils.isEmpty(text1)) {
            this.text1 = "--";
        } else {
            this.text1 = text1;
        }
    }

    public void setText1Size(int text1Size) {
        this.text1Size = d0.d(getContext(), text1Size);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF oval = new RectF(arcLeft, arcTop, arcRight, arcBottom);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Arc angles count clockwise from three o'clock, so −90 starts at the top; the middle arc
        // starts 2° later, and the outer arc is drawn last, on top of it.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, -88, middleProgress * 360, false, middlePaint);
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, -90, outerProgress * 360, false, outerPaint);

        int y2 = d0.d(getContext(), 3);
        int unitTezSize = d0.d(getContext(), 13);

        textPaint.setTextSize(text1Size);
        textPaint.setColor(0xFF1C1C1C);
        int w = getWidth() / 2;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The font metrics read here at text1Size are reused for the unit line after the size
        // changes, and both vertical positions are computed from half the width passed to a.a, not
        // from the height.
        canvas.drawText(text1, w - textPaint.measureText(text1) / 2 + y2, a.a(fontMetrics.descent, fontMetrics.ascent, 2, (w - text1Size / 2 + y2)), textPaint);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(unitTezSize);
        canvas.drawText(unitText, w - textPaint.measureText(unitText) / 2, a.a(fontMetrics.descent, fontMetrics.ascent, 2, w + unitTezSize / 2 + y2), textPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With strokeWidth 36, a 200 px wide view gives arc x bounds 18 and 182; the narrower
        // strokes share that centre path.
        arcLeft = strokeWidth / 2;
        arcTop = strokeWidth / 2;
        arcRight = w - strokeWidth / 2;
        arcBottom = h - strokeWidth / 2;
    }
}
