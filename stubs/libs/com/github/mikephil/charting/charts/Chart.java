// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) Chart: the base of the chart
// views: data, description, legend, extra offsets, the Y-phase animation and the highlight.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mPhaseY = 1f;
    /** Index of the highlighted entry, or -1. */
    protected int mHighlighted = -1;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = -1;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(newValue, 0.999f));
    }

    /** Animates the drawn values from 0 to their full size, linearly. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    /** Highlights the entry at x of the data set, or clears the highlight if there is no such set. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        mHighlighted = dataSetIndex < 0 || dataSetIndex >= getDataSetCount() ? -1 : (int) x;
        invalidate();
    }

    protected abstract int getDataSetCount();

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mInfoPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        // The legend is never drawn here, while the library draws it around the data.
        drawData(canvas);
        // The description is drawn with the no-data paint here, not in the description's own
        // colour and text size as in the library.
        if (mDescription.isEnabled()) {
            mInfoPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - mExtraRightOffset,
                    getHeight() - getPaddingBottom() - mExtraBottomOffset, mInfoPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
