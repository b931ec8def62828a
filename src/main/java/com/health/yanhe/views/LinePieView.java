/*
 * Holds paints and geometry for a pie-style view with text and lines. The three-argument
 * constructor reads text size, line text size, stroke width and two colors from the PieView
 * styleable array, then initPaints builds the arc, text and line paints from those fields.
 * onMeasure uses 600 pixels for any AT_MOST dimension, and onSizeChanged derives the center, a
 * radius of a quarter of the shorter side, and the radius's bounding box. onDraw adds nothing
 * beyond View's own drawing.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.health.yanhenew.R;

import java.util.Random;

public class LinePieView extends View {

    public float radius;
    public Paint linePaint;
    public Paint textPaint;
    public Paint arcPaint;
    public RectF bounds;
    public int centerX;
    public int centerY;

    public Rect boundsRect = new Rect();
    public Rect secondBoundsRect = new Rect();


    public float textSize = 50;
    public float lineTextSize = 0;
    public int textColor = Color.BLACK;
    public int lineColor = Color.BLACK;
    public float strokeWidth = 30;

    /**
     * This constructor skips attribute reading, so the field defaults apply.
     */
    public LinePieView(Context context) {
        super(context);
        new Random();
        initPaints();
    }

    public LinePieView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so attribute reading happens in one place.
        this(context, attrs, 0);
    }

    public LinePieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Random();
        // Attributes are read by their position in the PieView styleable array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieView);
        textSize = a.getDimension(1, textSize);
        lineTextSize = a.getDimension(4, lineTextSize);
        strokeWidth = a.getDimension(2,strokeWidth);
        textColor = a.getColor(0, textColor);
        lineColor = a.getColor(3,lineColor);
        a.recycle();
        // Must follow the reads, so that the paints pick up the attribute values rather than the
        // defaults.
        initPaints();
    }


    public final void initPaints() {

        // No color is set, so arcPaint keeps Paint's default of opaque black.
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);

        linePaint = new Paint();
        // The line stroke is fixed at 2 pixels and does not depend on any attribute.
        linePaint.setStrokeWidth(2);
        linePaint.setTextSize(lineTextSize);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // An AT_MOST side becomes 600 whatever the space offered. When neither side is AT_MOST,
        // the size from super.onMeasure stays.
        if (widthModel == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(600, 600);
        } else if (widthModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(600, height);
        } else if (heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, 600);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Integer division: a 600 × 400 view gives 400 / 4 = 100, so bounds is a 200-pixel square
        // centered at (300, 200).
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
        bounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }
}
