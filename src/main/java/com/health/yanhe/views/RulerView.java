package com.health.yanhe.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.ui.RulerAnimEndListener;
import app.ui.RulerCallbackListener;
import app.ui.RulerFlingListener;
import app.ui.RulerResetListener;
import app.ui.RulerScrollListener;
import app.ui.RulerValueListener;

import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Horizontal ruler picker. Each whole scale between minScale and maxScale is split into ten small
 * ticks; the value under the centre line is (scale) * scaleLimit with one decimal. Dragging moves
 * the ruler, a fling keeps it moving, and on release it settles on the nearest tick and reports
 * the value.
 */
public class RulerView extends View {

    /**
     * Gets the final value once the ruler has settled.
     */
    public interface OnValueChangeListener {
        void onValueChanged(String value);
    }

    /**
     * Also gets every value passed while dragging.
     */
    public interface ValueListener extends OnValueChangeListener {
        void onValueChanging(String value);
    }

    /**
     * onValueChanged while dragging, onValueSelected once the ruler has settled.
     */
    public interface RulerListener {
        void onValueChanged(String result);

        void onValueSelected(String result);
    }

    public int minScale = 100;
    public int maxScale = 300;
    public float firstScale = 170f;
    public int scaleLimit = 1;
    public String unit = "";

    /**
     * Distance between two small ticks, in px.
     */
    public float xTextSize;
    public float valueTextSize;
    public float labelTextSize;
    public int viewWidth;
    public int viewHeight;
    /**
     * x of the minScale tick; the centre line is at viewWidth / 2.
     */
    public float fenceMin;
    public float displayOffset;
    public float touchX = -1.0f;
    public boolean animFinished = true;
    public String currentValue = "";
    public OnValueChangeListener valueListener;

    public Paint tickPaint;
    public Paint indicatorPaint;
    public TextPaint labelPaint;
    public TextPaint valuePaint;
    public ValueAnimator animator;
    public VelocityTracker velocityTracker;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        xTextSize = AutoSizeUtils.dp2px(context, 8);
        valueTextSize = AutoSizeUtils.dp2px(context, 24);
        labelTextSize = AutoSizeUtils.dp2px(context, 12);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(0xFFCCCCCC);
        tickPaint.setStrokeWidth(AutoSizeUtils.dp2px(context, 1));
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(0xFF386BF5);
        indicatorPaint.setStrokeWidth(AutoSizeUtils.dp2px(context, 3));
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(0xFF999999);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(0xFF333333);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);
        currentValue = format(firstScale);
    }

    public void setOnChooseResulterListener(ValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * Kept as a ValueListener: dragging goes to onValueChanged, the settled value to
     * onValueSelected.
     */
    public void setOnChooseResulterListener(final RulerListener listener) {
        this.valueListener = new ValueListener() {
            @Override
            public void onValueChanging(String value) {
                listener.onValueChanged(value);
            }

            @Override
            public void onValueChanged(String value) {
                listener.onValueSelected(value);
            }
        };
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMinScale(int minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
    }

    public void setScaleLimit(int scaleLimit) {
        this.scaleLimit = scaleLimit;
    }

    /**
     * Puts the given scale under the centre line and reports it as the value; once laid out the
     * ruler scrolls there.
     */
    public void setFirstScale(float firstScale) {
        this.firstScale = firstScale;
        currentValue = format(firstScale);
        if (valueListener != null) {
            valueListener.onValueChanged(currentValue);
        }
        if (viewWidth > 0) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(fenceMin, offsetOf(firstScale));
            animator.setDuration(300);
            animator.addUpdateListener(new RulerScrollListener(this));
            animator.addListener(new RulerAnimEndListener(this));
            animator.start();
        }
    }

    /**
     * Offset at which maxScale sits under the centre line: the lowest allowed fenceMin.
     */
    public float computeFenceOffset(float tickSpace) {
        return viewWidth / 2f - (maxScale - minScale) * 10 * tickSpace;
    }

    public float offsetOf(float scale) {
        return viewWidth / 2f - (scale - minScale) * 10 * xTextSize;
    }

    public String format(float scale) {
        return String.format(Locale.ENGLISH, "%.1f", scale * scaleLimit);
    }

    /**
     * Scale under the centre line for the given offset, on whole small ticks.
     */
    public float scaleAt(float offset) {
        return minScale + Math.round((viewWidth / 2f - offset) / xTextSize) / 10f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A re-layout keeps the scale under the centre line; the first layout starts at firstScale.
        float scale = viewWidth > 0 ? scaleAt(fenceMin) : firstScale;
        viewWidth = w;
        viewHeight = h;
        fenceMin = offsetOf(scale);
        displayOffset = fenceMin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = viewWidth / 2f;
        float top = viewHeight * 0.45f;
        float longTick = viewHeight * 0.25f;
        int ticks = (maxScale - minScale) * 10;
        int first = Math.max(0, (int) ((-displayOffset) / xTextSize) - 1);
        int last = Math.min(ticks, (int) ((viewWidth - displayOffset) / xTextSize) + 1);
        canvas.drawLine(0, top, viewWidth, top, tickPaint);
        for (int i = first; i <= last; i++) {
            float x = displayOffset + i * xTextSize;
            float len = i % 10 == 0 ? longTick : (i % 5 == 0 ? longTick * 0.7f : longTick * 0.45f);
            canvas.drawLine(x, top, x, top + len, tickPaint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf((minScale + i / 10) * scaleLimit), x, top + longTick + labelTextSize * 1.5f, labelPaint);
            }
        }
        canvas.drawLine(center, top, center, top + longTick * 1.1f, indicatorPaint);
        // While moving the label follows the offset; once settled it shows the reported value.
        String value = animFinished ? currentValue : format(scaleAt(displayOffset));
        canvas.drawText(value + " " + unit, center, top - valueTextSize, valuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                animFinished = false;
                touchX = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchX < 0) {
                    touchX = x;
                }
                fenceMin = Math.max(computeFenceOffset(xTextSize), Math.min(viewWidth / 2f, fenceMin + x - touchX));
                displayOffset = fenceMin;
                touchX = x;
                String value = format(scaleAt(fenceMin));
                if (!value.equals(currentValue)) {
                    currentValue = value;
                    if (valueListener instanceof ValueListener) {
                        ((ValueListener) valueListener).onValueChanging(value);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(16);
                int step = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(step) > 2) {
                    fling(step);
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves by a shrinking step per frame, starting at the release speed (px per 16 ms).
     */
    public void fling(int step) {
        animator = ValueAnimator.ofInt(step, 0);
        animator.setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new RulerFlingListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settle();
                }
            }
        });
        animator.start();
    }

    /**
     * Slides onto the nearest small tick and reports the value there.
     */
    public void settle() {
        float scale = scaleAt(fenceMin);
        currentValue = format(scale);
        animator = ValueAnimator.ofFloat(fenceMin, offsetOf(scale));
        animator.setDuration(150);
        animator.addUpdateListener(new RulerValueListener(this));
        animator.addListener(new RulerAnimEndListener(this));
        animator.addListener(new RulerCallbackListener(this));
        animator.addListener(new RulerResetListener(this));
        animator.start();
    }
}
