/*
 * Draws an animated tick-ring progress indicator with a formatted value in the middle, an optional
 * hint above it and an optional unit below it. The constructor reads styled attributes into
 * fields, builds the text and stroke paints, and calls setValue, which starts a ValueAnimator from
 * previousValue to value / maxValue. onSizeChanged must run before drawing, because it derives the
 * centre, radius, text baselines, gradient shader and tick radii that onDraw uses. onDraw paints
 * every tick outside a bottom gap with the background paint, then repaints the first fraction of
 * tick positions with the progress paint, rotated by startAngle.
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

import app.ui.WalkProgressListener;

public class WalkProgress extends View {
    public static final String TAG = WalkProgress.class.getSimpleName();
    public CharSequence hint;
    public int hintColor;
    public float hintSize;
    /**
     * 是否抗锯齿
     */
    public boolean antiAlias;
    /**
     * Replaced by each setValue call; onDraw reads its animated value as the progress fraction.
     */
    public ValueAnimator animator;
    public int valueColor;
    public float valueSize;
    public CharSequence unit;
    public int unitColor;
    public float unitSize;
    public float startAngle;
    public float sweepAngle;
    public RectF oval;
    public TextPaint hintPaint;
    public TextPaint valuePaint;
    public TextPaint unitPaint;
    public Paint progressPaint;
    public Paint backgroundPaint;
    public Context context;

    /**
     * 圆上, 文字的偏移半径
     */
    public float textOffsetRatio;
    public int backgroundColor;
    public int progressColor;
    /**
     * 画笔的宽度
     */
    public float strokeWidth;
    /**
     * 线圈和边界的距离
     */
    public float margin;
    /**
     * 中心文字: 值y坐标
     */
    public float valueY;
    /**
     * 顶部文字y坐标
     */
    public float hintY;
    /**
     * 底部文字(单位)y坐标
     */
    public float unitY;
    /**
     * 圆心坐标
     */
    public Point center;
    /**
     * 内径
     */
    public float radius;

    /**
     * 默认的宽高
     */
    public int defaultSize;
    /**
     * 进度动画时长
     */
    public long animTime;
    /**
     * 最大值
     */
    public float maxValue;
    /**
     * 资源值精度, 默认无小数点: "%.0f"
     */
    public int precision;
    /**
     * Built from precision: precision 1 gives "%.1f", which formats 42.37 as "42.4".
     */
    public String format;
    /**
     * 资源值(大小)
     */
    public float value;
    /**
     * Start point of every animation that setValue builds; as a float field it starts at 0.
     */
    public float previousValue;

    /**
     * Horizontal centre for tick x coordinates, set in onSizeChanged to (int) (w / 2f), which
     * equals center.x for any non-negative width.
     */
    public int center2;

    /**
     * Tick positions around the full circle, spaced 2π / tickCount radians apart: 100 gives 3.6°
     * per tick.
     */
    public int tickCount = 100;
    /**
     * Tick lines run from innerRadius out to outerRadius; both are set in onSizeChanged.
     */
    public float outerRadius;
    public float innerRadius;
    public int tickPadding = 20;// 刻度线距离边框的padding
    public float tickLength = 40f;//刻度线的长度

    public int gradientStartColor;
    public int gradientEndColor;
    // 默认情况下是开启渐变
    public boolean gradientEnabled = true;

    public WalkProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 150 dp in pixels, rounded: at density 2.0 this is (int) 300.5 = 300.
        defaultSize = (int) (1 * context.getResources().getDisplayMetrics().density * 150 + 0.5f);

        animator = new ValueAnimator();
        oval = new RectF();
        center = new Point();

        // Attributes are read by index in the CircleProgressBar styleable, and each default
        // applies when its attribute is absent.
        TypedArray a = this.context.obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.CircleProgressBar);
        // 是否抗锯齿
        antiAlias = a.getBoolean(1, true);
        a.getString(15);
        // 获取提示文字
        hint = a.getString(10);
        // 文字颜色
        hintColor = a.getColor(11, 0xFF000000);
        // 文字大小
        hintSize = a.getDimension(12, 15);

        // 默认值; 数据的大小值; 最大值; 精度
        value = a.getFloat(23, 50);
        maxValue = a.getFloat(14, 50);
        precision = a.getInt(16, 0);
        format = "%." + precision + "f";

        valueColor = a.getColor(24, 0xFF000000);
        valueSize = a.getDimension(25, 15);

        unit = a.getString(20);
        unitColor = a.getColor(21, 0xFF000000);
        unitSize = a.getDimension(22, 30);

        margin = a.getDimension(3, 15);

        startAngle = a.getFloat(17, 270);
        sweepAngle = a.getFloat(18, 360);

        backgroundColor = a.getColor(4, Color.WHITE);
        progressColor = a.getColor(2, Color.RED);

        strokeWidth = a.getDimension(5, 15);

        textOffsetRatio = a.getFloat(19, 0.33f);

        animTime = a.getInt(0, 1000);//动画时长

        tickCount = a.getInteger(6, tickCount);//刻度线的数量
        // tickPadding is read as a plain integer, not a dimension, so it is used as raw pixels.
        tickPadding = a.getInteger(13, tickPadding);//刻度值离边界的距离
        tickLength = a.getDimension(7, tickLength);//刻度线的长度

        gradientEndColor = a.getColor(9, getResources().getColor(R.color.colors));
        gradientStartColor = a.getColor(8, getResources().getColor(R.color.colore));

        a.recycle();

        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(antiAlias);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // Starts the first animation; with no attributes set it runs from 0 to 50 / 50 = 1.0 over
        // 1000 ms.
        setValue(value);
    }

    /**
     * 获取字体基线到文字中心点的距离
     * ascent, descent 正负参考：top(-), bottom(+)
     * baseline 在原点, ascent 在上, descent 在下
     */
    public final float getTextOffset(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Adding this to a centre y gives a baseline that centres the glyphs vertically: ascent
        // −28 and descent 7 give (28 − 7) / 2 = 10.5.
        return (Math.abs(fm.ascent) - fm.descent) / 2;
    }

    /**
     * 动画时长
     *
     * @See #setAnimTime()
     */
    public long getAnimTime() {
        return animTime;
    }

    /**
     * @See #setHint()
     */
    public CharSequence getHint() {
        return hint;
    }

    /**
     * @See #setMaxValue()
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * @See #setPrecision()
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * @See #setUnit()
     */
    public CharSequence getUnit() {
        return unit;
    }

    /**
     * @See #setValue()
     */
    public float getValue() {
        return value;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end() moves the animator to its final value so it does not keep running after the
            // view leaves the window.
            animator.end();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //text , offsetY is aleady in y
        canvas.drawText(String.format(format, value) + "%", center.x, valueY, valuePaint);

        if (hint != null) {
            canvas.drawText(hint.toString(), center.x, hintY, hintPaint);
        }

        if (unit != null) {
            canvas.drawText(unit.toString(), center.x, unitY, unitPaint);
        }


        // save/restore confines the startAngle rotation to the progress ticks; the text and
        // background ticks stay unrotated.
        canvas.save();

        //step is a unit
        float step = (float) (2 * Math.PI / tickCount);
        for (int i = 0; i < tickCount; i++) {
            float radio = i * step;
            // Angle 0 points straight up because y subtracts the cosine, so the skipped range
            // (3π/4, 5π/4) is a gap at the bottom; with 100 ticks, indices 38 to 62 fall in it and
            // 75 background ticks remain.
            if (radio > (float) (Math.PI * 3 / 4) && radio < (float) (Math.PI * 5 / 4)) {
                continue;
            }

            // The tick ring is centred at (w / 2, h / 2), the view centre.
            float startX = center2 + (float) Math.sin(radio) * innerRadius;
            float startY = center.y - (float) Math.cos(radio) * innerRadius;

            float stopX = center2 + (float) Math.sin(radio) * outerRadius;
            float stopY = center.y - (float) Math.cos(radio) * outerRadius;

            //以圆心为中心 旋转刻度线
            canvas.drawLine(startX, startY, stopX, stopY, backgroundPaint);
        }

        //控制旋转的角度
        float progressStep = (float) (Math.PI * 2 / tickCount);
        // Positive degrees turn the following progress ticks clockwise about the view centre.
        canvas.rotate(startAngle, center.x, center.y);

        // The tick positions up to the animated progress fraction are drawn again with
        // progressPaint, over the background ticks and with the same bottom gap.
        float fraction = (Float) animator.getAnimatedValue();
        // Clamping keeps the count within 0..tickCount: fraction 0.5 with 100 ticks gives 50
        // positions, of which 38 to 49 fall in the gap, so 38 are drawn; a NaN fraction casts to
        // 0.
        int progressCount = (int) (Math.min(Math.max(fraction, 0f), 1f) * tickCount);
        for (int i = 0; i < progressCount; i++) {
            float radio = i * progressStep;
            if (radio > (float) (Math.PI * 3 / 4) && radio < (float) (Math.PI * 5 / 4)) {
                continue;
            }
            float startX = center2 + (float) Math.sin(radio) * innerRadius;
            float startY = center.y - (float) Math.cos(radio) * innerRadius;

            float stopX = center2 + (float) Math.sin(radio) * outerRadius;
            float stopY = center.y - (float) Math.cos(radio) * outerRadius;

            //以圆心为中心 旋转刻度线
            canvas.drawLine(startX, startY, stopX, stopY, progressPaint);
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int wSize, int hSize) {
        super.onMeasure(wSize, hSize);

        int w = measureSize(wSize, defaultSize);
        int h = measureSize(hSize, defaultSize);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center2 = (int) (w / 2f);
        Log.d(TAG, "onSizeChanged: " + "w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);
        // 内半径: 取文字绘制区域最大值; 将控制(宽或高)一分为二, 刚好是过圆心到左边或上的距离, 即半径
        float r = Math.max(margin, strokeWidth);
        // The min and the halving use int arithmetic, so an odd span drops its half: a 300×300
        // view with no padding and r = 15 gives (300 − 30) / 2 = 135.
        radius = Math.min(w - getPaddingLeft() - getPaddingRight() - (int) r * 2, h - getPaddingTop() - getPaddingBottom() - (int) r * 2) / 2;
        // 圆心
        center.x = w / 2;
        center.y = h / 2;

        // 圆的外接矩形
        oval.left = center.x - radius - r / 2;
        oval.top = center.y - radius - r / 2;
        oval.right = center.x + radius + r / 2;
        oval.bottom = center.y + radius + r / 2;
        valueY = center.y + getTextOffset(valuePaint);

        // text: negative
        hintY = center.y - radius * textOffsetRatio + getTextOffset(hintPaint);
        // text: positive
        unitY = center.y + radius * textOffsetRatio + getTextOffset(unitPaint);


        progressPaint.setColor(progressColor);
        // The gradient runs diagonally across the whole view from (0, 0) to (w, h), so it is
        // rebuilt whenever the size changes.
        if (gradientEnabled) {
            //更新颜色
            Shader mShader = new LinearGradient(0, 0, w, h, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            progressPaint.setShader(mShader);
        } else {
            progressPaint.setColor(progressColor);
        }


        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")" + "圆心坐标 = " + center.toString() + ";圆半径 = " + radius + ";圆的外接矩形 = " + oval.toString());

        int h1 = (int) (oval.width() / 2);
        // The tick radii come from the oval. In the example, (int) (285 / 2) = 142, minus
        // tickPadding 20 gives an outer radius of 122, and minus tickLength 40 gives an inner
        // radius of 82.
        outerRadius = h1 - tickPadding;
        innerRadius = outerRadius - tickLength;
    }

    /**
     * 设置动画时长
     */
    public void setAnimTime(long time) {
        animTime = time;
    }

    /**
     * 设置提示/标题文字
     */
    public void setHint(CharSequence hint) {
        // Takes effect at the next draw; a null hint skips the top line.
        this.hint = hint;
    }

    /**
     * 设置最大值: 计算数据跟进度的比值
     *
     * @See #setValue
     */
    public void setMaxValue(float maxValue) {
        // Only stores the limit; the running animation keeps its target until the next setValue
        // divides by it.
        this.maxValue = maxValue;
    }

    /**
     * 设置数据精度的格式: eg. "%.0f" "%.1f"
     */
    public void setPrecision(int precision) {
        // Rebuilds the pattern, so the next draw shows the new number of decimals.
        this.precision = precision;
        this.format = "%." + precision + "f";
    }

    /**
     * 设置单位文字
     */
    public void setUnit(CharSequence unit) {
        // A null unit hides the bottom line of text, since onDraw draws it only when non-null.
        this.unit = unit;
    }

    /**
     * 设置数值: 以动画从上次进度过渡到新进度
     */
    public void setValue(float value) {
        // Values above maxValue give progress 1.0; negatives are not clamped here, and onDraw
        // turns a negative fraction into zero ticks.
        if (value > maxValue) {
            value = maxValue;
        }

        final float start = previousValue;
        // e.g. 30 of 50 gives 0.6; a zero maxValue makes this NaN or negative infinity, and both
        // draw zero ticks.
        final float target = value / maxValue;
        // Each call cancels the running animator, then builds and starts a new animator from
        // previousValue, and the listener receives its frames.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, target).setDuration(animTime);
        animator.addUpdateListener(new WalkProgressListener(this));
        animator.start();
    }

    /**
     * Resolves one side from its MeasureSpec: EXACTLY uses the given size, AT_MOST caps
     * defaultSize at it, UNSPECIFIED uses defaultSize; wrap_content in a 200 px parent with
     * defaultSize 300 gives 200.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, size);
        } else {
            result = defaultSize;
        }
        return result;
    }
}
