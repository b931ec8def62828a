/*
 * Circular progress gauge: a background ring and a progress arc drawn from startAngle, a value
 * string at the center, an optional hint above it and an optional unit below it. The constructor
 * reads styled attributes into fields and builds four paints. It then calls setValue, which starts
 * a ValueAnimator from 0 to value/maxValue and passes every frame to a HealthCircleUpdateListener.
 * onSizeChanged must run before onDraw can place anything, because it computes the center, radius,
 * arcBounds and the three text baselines that onDraw reads. onDraw splits the ring between the two
 * arc paints at sweepAngle times progressRatio.
 */
package com.health.yanhe.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.health.yanhe.doctor.R;

import app.common.AppGlobals;
import app.ui.HealthCircleUpdateListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HeatlhCircleProgress extends View {

    public static final String TAG = HeatlhCircleProgress.class.getSimpleName();
    public Context context;

    public boolean antiAlias;
    public long animTime;
    public int backgroundColor;
    public float backgroundStrokeWidth;
    public float value;
    public int valueColor;
    public float valueTextSize;
    public int maxLevel = 100;
    /**
     * Added to half the arc width to form labelOffset; a styled integer attribute can replace the
     * default of 20.
     */
    public int padding = 20;

    public CharSequence unit;
    public int unitColor;
    public float unitTextSize;


    public float progressStrokeWidth;
    public float sweepAngle;
    public int gradientStartColor;
    public int gradientEndColor;
    /**
     * The default of 40 is replaced by a dimension attribute when one is set.
     */
    public float textSpacing = 40.0f;
    public Paint progressPaint;
    public Paint backgroundPaint;
    public TextPaint valuePaint;
    public TextPaint unitPaint;
    public TextPaint hintPaint;

    public ValueAnimator animator;


    public Point center;

    /**
     * Square box passed to drawArc, recomputed in onSizeChanged; it extends past radius by half
     * the wider stroke.
     */
    public RectF arcBounds;

    /**
     * Whole-pixel half of the shorter inner side, after padding and twice the wider stroke are
     * removed; see onSizeChanged.
     */
    public float radius;


    public float hintBaseline;

    /**
     * The value text is drawn at this y, which puts the glyphs' vertical middle on center.y.
     */
    public float valueBaseline;

    public float unitBaseline;

    // Fraction of the sweep angle currently drawn
    public float progressRatio;

    /**
     * Divisor in setValue; the default of 50 equals the default value, so an unconfigured gauge
     * animates to a full ring.
     */
    public float maxValue;

    public int precision;
    /**
     * Read by onDraw through string concatenation, so a null here is drawn as the text "null"
     * until setValueText is called.
     */
    public String valueText;


    public CharSequence hint;
    public int hintColor;
    public float hintTextSize;

    /**
     * Degrees to rotate the canvas before drawing the arcs; Android angles run clockwise from
     * three o'clock, so the default of 270 starts the arc at twelve o'clock.
     */
    public float startAngle;

    public int progressColor;

    /**
     * Fraction of radius that the hint baseline sits above, and the unit baseline below, the
     * center; the default is 0.33.
     */
    public float textOffsetRatio;


    /**
     * Distance from the center to just beyond the ring, in whole pixels; set in onSizeChanged.
     */
    public float labelOffset;

    /**
     * When true, onSizeChanged installs a LinearGradient shader on progressPaint, and the shader
     * replaces the paint's solid color.
     */
    public boolean useGradient = true;

    public HeatlhCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        animator = new ValueAnimator();
        arcBounds = new RectF();
        center = new Point();
        // Attributes are read by their position in the CircleProgressBar styleable array, so
        // reordering that array changes which value lands in each field.
        TypedArray mTypedArray = this.context.obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.CircleProgressBar);
        antiAlias = mTypedArray.getBoolean(1, true);
        // read but not used
        mTypedArray.getString(15);
        hint = mTypedArray.getString(10);
        hintColor = mTypedArray.getColor(11, Color.BLACK);
        hintTextSize = mTypedArray.getDimension(12, 15);
        value = mTypedArray.getFloat(23, 50);
        maxValue = mTypedArray.getFloat(14, 50);
        precision = mTypedArray.getInt(16, 0);
        valueColor = mTypedArray.getColor(24, Color.BLACK);
        valueTextSize = mTypedArray.getDimension(25, 15);
        unit = mTypedArray.getString(20);
        unitColor = mTypedArray.getColor(21, Color.BLACK);
        unitTextSize = mTypedArray.getDimension(22, 30);
        progressStrokeWidth = mTypedArray.getDimension(3, 15);
        startAngle = mTypedArray.getFloat(17, 270);
        sweepAngle = mTypedArray.getFloat(18, 360);
        backgroundColor = mTypedArray.getColor(4, Color.WHITE);
        progressColor = mTypedArray.getColor(2, Color.RED);
        backgroundStrokeWidth = mTypedArray.getDimension(5, 15);
        textOffsetRatio = mTypedArray.getFloat(19, 0.33f);
        // An int attribute in milliseconds, widened to long; setValue reads it, so it must be
        // assigned before the call at the end of the constructor.
        animTime = mTypedArray.getInt(0, 1000);
        maxLevel = mTypedArray.getInteger(6, maxLevel);
        padding = mTypedArray.getInteger(13, padding);
        textSpacing = mTypedArray.getDimension(7, textSpacing);

        gradientEndColor = mTypedArray.getColor(9, getResources().getColor(R.color.colors));
        gradientStartColor = mTypedArray.getColor(8, getResources().getColor(R.color.colore));
        // The TypedArray must be recycled only after the last read above.
        mTypedArray.recycle();
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueColor);

        // The font is loaded from the app assets on every construction; if the asset is missing,
        // createFromAsset throws and construction fails.
        Typeface typeface = Typeface.createFromAsset(AppGlobals.context.getAssets(), "fonts/dinbold.otf");
        valuePaint.setTypeface(typeface);

        valuePaint.setTextAlign(Paint.Align.CENTER);
        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        // Round caps extend each arc end by half the stroke width, so even a zero-length progress
        // arc can show as a dot.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(antiAlias);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // Must come last: setValue divides by maxValue and sets the animation duration from
        // animTime, so both must already be read.
        setValue(value);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All three texts use centered alignment, so center.x is the middle of each string.
        canvas.drawText(valueText + "", center.x, valueBaseline, valuePaint);
        if (hint != null) {
            canvas.drawText(hint.toString(), center.x, hintBaseline, hintPaint);
        }

        if (unit != null) {
            canvas.drawText(unit.toString(), center.x, unitBaseline, unitPaint);
        }

        canvas.save();
        // Rotating about the center makes angle 0 of drawArc fall at startAngle; the gradient
        // shader rotates with the canvas too.
        canvas.rotate(startAngle, center.x, center.y);
        float mSweepAngle = (sweepAngle * progressRatio);
        // The track starts where progress ends and sweeps a full 360 degrees, so it also runs
        // under the progress arc. With sweepAngle 360 and progressRatio 0.25, progress covers 0–90
        // and the track starts at 90.
        canvas.drawArc(arcBounds, mSweepAngle, 360, false, backgroundPaint);
        // Drawn after the track, so the progress arc lies on top of it.
        canvas.drawArc(arcBounds, 0, mSweepAngle, false, progressPaint);
        // Undoes the rotation so that later drawing is unaffected.
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);

        // Insetting by the wider of the two strokes keeps both rings inside the view.
        float drawwidth = Math.max(progressStrokeWidth, backgroundStrokeWidth);

        // Example: w = 300 with no padding and a stroke of 15 gives normalWidth 270, and with a
        // matching height the radius is 135.
        int normalWidth = w - getPaddingLeft() - getPaddingRight() - ((int) drawwidth) * 2;
        int normalHeight = h - getPaddingTop() - getPaddingBottom() - ((int) drawwidth) * 2;
        // The integer division truncates before the value is stored as a float, so 271 / 2 gives
        // 135.
        radius = Math.min(normalWidth, normalHeight) / 2;

        center.x = w / 2;
        center.y = h / 2;


        // Continuing the example: left = 150 − 135 − 7.5 = 7.5 and right = 292.5, so a centered
        // 15-pixel stroke reaches from 0 to 300.
        arcBounds.left = center.x - radius - drawwidth / 2;
        arcBounds.top = center.y - radius - drawwidth / 2;
        arcBounds.right = center.x + radius + drawwidth / 2;
        arcBounds.bottom = center.y + radius + drawwidth / 2;

        valueBaseline = getTextHalfHeight(valuePaint) + center.y;
        // Hint sits above the center and unit below it, each offset by radius × textOffsetRatio;
        // the unit gets 4 dp more, converted by AutoSizeUtils.
        hintBaseline = center.y - radius * textOffsetRatio + getTextHalfHeight(hintPaint);
        unitBaseline = center.y + radius * textOffsetRatio + getTextHalfHeight(unitPaint) + AutoSizeUtils.dp2px(AppGlobals.context, 4);

        progressPaint.setColor(progressColor);
        // The gradient runs diagonally from (0,0) to (w,h) in canvas coordinates; onDraw rotates
        // the canvas, so the diagonal turns with startAngle.
        if (useGradient) {
            LinearGradient gradient = new LinearGradient(0, 0, w, h, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            progressPaint.setShader(gradient);
        } else {
            progressPaint.setColor(progressColor);
        }
        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")" +
                        "圆心坐标 = " + center.toString() +
                        ";圆半径 = " + radius +
                ";圆的外接矩形 = " + arcBounds.toString());

        // The int cast truncates. With the arc width of 285 from the example and the default
        // padding, labelOffset is 142 + 20 = 162.
        labelOffset = (int)(arcBounds.width()/2) +padding;
    }


    /**
     * Returns (|ascent| − descent) / 2; adding it to a y puts the visual middle of the glyphs on
     * that y. For example, ascent −30 and descent 8 give 11.
     */
    public final float getTextHalfHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float heightCentreFix = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        return heightCentreFix;
    }


    public int getPrecision() {
        return precision;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getValue() {
        return value;
    }

    public long getAnimTime() {
        return animTime;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CharSequence getUnit() {
        return unit;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    /**
     * Clamps to maxValue, then divides. Value 120 with max 100 gives a ratio of 1.0, and value 30
     * gives 0.3. Each call builds a new animator that starts at 0, so the arc grows again from
     * empty. The value field is not changed here.
     */
    public void setValue(float value) {
        float ratio = (value > maxValue ? maxValue : value) / maxValue;
        animator = ValueAnimator.ofFloat(0, ratio);
        animator.setDuration(animTime);
        animator.addUpdateListener(new HealthCircleUpdateListener(this));
        animator.start();
    }

    /**
     * Affects only later setValue calls and does not redraw.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }


    /**
     * Does not invalidate, so the new text appears on the next draw.
     */
    public void setValueText(String val) {
        this.valueText = val;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sizes come from measureSize with a default of 0, so the width and height depend
        // only on the parent's spec.
        setMeasuredDimension(measureSize(widthMeasureSpec, 0),
                measureSize(heightMeasureSpec, 0));
    }

    /**
     * EXACTLY returns the spec size, AT_MOST returns min(defaultValue, size) and UNSPECIFIED
     * returns defaultValue; with defaultValue 0, as onMeasure passes, both of the latter give 0.
     */
    public static int measureSize(int specSize, int defaultValue) {
        int result = defaultValue;
        int mode = MeasureSpec.getMode(specSize);
        int size = MeasureSpec.getSize(specSize);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultValue, size);
        }
        return result;
    }

}
