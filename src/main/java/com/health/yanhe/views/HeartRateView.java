/*
 * Draws heart rate as one continuous line with a gradient fill under it, plus a tip marker at a
 * touched point. setData chooses the distribution mode from how the first value group lines up
 * with the x labels, then resets the chart. drawItem is called once per position and extends a
 * single shared Path point by point. At the last position it strokes the line, fills the area
 * under it and strokes it again inside a clip. The gradients are built lazily from the base's top
 * and bottom line positions and dropped when the size changes, so they follow the new geometry.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.HeartRateData;

import d.z.d0;

import java.util.List;

public class HeartRateView extends HartBaseChartView<String, List<Integer>, HeartRateData> {
    /**
     * Radius of the inner colored dot of the tip marker; circleRadius is the white ring drawn
     * behind it.
     */
    public int dotRadius;
    public int circleRadius;
    public float strokeWidth;
    /**
     * Lowest y seen by drawItem. It starts at 0 and is only ever lowered with Math.min, never
     * reset here.
     */
    public float minTop = 0;
    /**
     * Gap kept above baseLine by the clip rectangle of the final stroke.
     */
    public float clipPadding;
    /**
     * Shared across all drawItem calls and reset only at position 0, point 0. Draws must therefore
     * run from position 0 through the last position for the line to be painted whole.
     */
    public Path path = new Path();
    public Paint linePaint2;
    /**
     * Per-point width factor used by getMinItemWidth.
     */
    public int itemWidthPx;
    public Paint fillPaint;
    public LinearGradient linearGradientLineAbove;//渐变
    public LinearGradient linearGradientLineBottom;//渐变
    public LinearGradient linearGradientBg;//渐变

    public HeartRateView(Context context) {
        super(context);
        setNeedSpaceStart(false);
        linePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemWidthPx = d0.d(getContext(), 1.0F);
        clipPadding = d0.d(getContext(), 5.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint2.setColor(0xFFE5677C);
        linePaint2.setStyle(Paint.Style.STROKE);
        // strokeWidth is assigned inline, so the tip bar and the clip margins use the same width
        // as the line.
        linePaint2.setStrokeWidth(strokeWidth = d0.d(getContext(), 1.0F));
        circleRadius = d0.d(getContext(), 7.0F);
        dotRadius = d0.d(getContext(), 5.0F);
    }

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNeedSpaceStart(false);
        linePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemWidthPx = d0.d(getContext(), 1.0F);
        clipPadding = d0.d(getContext(), 5.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint2.setColor(0xFFE5677C);
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(strokeWidth = d0.d(getContext(), 1.0F));
        circleRadius = d0.d(getContext(), 7.0F);
        dotRadius = d0.d(getContext(), 5.0F);
    }

    public HeartRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNeedSpaceStart(false);
        linePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemWidthPx = d0.d(getContext(), 1.0F);
        clipPadding = d0.d(getContext(), 5.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint2.setColor(0xFFE5677C);
        linePaint2.setStyle(Paint.Style.STROKE);
        linePaint2.setStrokeWidth(strokeWidth = d0.d(getContext(), 1.0F));
        circleRadius = d0.d(getContext(), 7.0F);
        dotRadius = d0.d(getContext(), 5.0F);
    }


    @Override
    public void setData(HeartRateData data) {
        super.setData(data);
        if (data == null) return;

        // The second flag is true only when the first group holds exactly one value per x label.
        // An empty Y list takes the false branch.
        if (!this.getYValue().isEmpty() && this.getXValue().size() == this.getYValue().get(0).size()) {
            applyDistribution(true, true);
        } else {
            applyDistribution(true, false);
        }
        // reset runs only after the distribution has been applied.
        this.reset();
    }

    @Override
    public int getMinItemWidth() {
        // First group size times itemWidthPx times 1.5; for example 24 values with itemWidthPx 3
        // give 108. An empty mYValue makes get(0) throw.
        return (int) (chartData.mYValue.get(0).size() * itemWidthPx * 1.5f);
    }

    @Override
    public int getCenterPosition() {
        // Any caller gets a RuntimeException, so nothing may ask this chart for a center position.
        throw new RuntimeException("method not available.");
    }

    @Override
    public void drawItem(Canvas canvas, int pos) {
        List<Integer> group = chartData.mYValue.get(pos);
        // baseLine sits the d0.d value for 30 below the fence line. Subtracting that same value
        // again later gives back the fence line exactly.
        float baseLine = getBottomLineY() - getExtraFenceHeight() + d0.d(getContext(), 30.0F);
        for (int i = 0; i < group.size(); i++) {
            List<Integer> groupNext = chartData.mYValue.get(pos);
            float unitHeight = getUnitHeight();
            // Values at or below minFence clamp to 0 and sit on the fence line. For example, value
            // 55, minFence 40 and unitHeight 2 put y 30 px above it.
            float scale = Math.max(0, groupNext.get(i) - minFence);
            float y = getBottomLineY() - getExtraFenceHeight() - unitHeight * scale;
            // x depends only on the point index i, not on pos, so every position's group shares
            // the same x slots.
            float x1 = getXPosition(i);
            float x2 = getXPosition(i);
            float unitWidth = getUnitWidth();
            // The hit rectangle is ten unit widths wide, centered on the point.
            float width = 10 * unitWidth;
            float left = x2 - (width / 2);
            float right = x2 + (width / 2);
            int size = group.size();
            // The path opens at the left padding on the fence line and rises straight to the first
            // value, so that value is drawn at the left padding rather than at getXPosition(0).
            if (pos == 0 && i == 0) {
                //第一点
                path.reset();
                path.moveTo(getPaddingLeft(), baseLine - d0.d(getContext(), 30.0F));
                path.lineTo(getPaddingLeft(), y);
            } else {
                path.lineTo(x1, y);
            }
            // A hit rectangle is kept only for a point right of the left padding, below the top
            // line and with a positive value. Because the key is i, later positions overwrite
            // earlier ones for the same index.
            if (x1 >= getPaddingLeft() && y >= getTopLineY() && group.get(i) > 0) {
                getYValue();
                int key = 0 + i;
                RectF rectF = itemRects.get(key);
                if (rectF == null) {
                    rectF = new RectF();
                    itemRects.put(key, rectF);
                }
                rectF.set(left, y, right, baseLine);
            }
            minTop = Math.min(minTop, y);
        }
        // The line is stroked first. The path then drops to the fence line at the last x and is
        // filled with the background gradient. After that the line is stroked again inside a clip
        // whose right edge is half a stroke left of the last x.
        if (pos == getYValue().size() - 1) {
            canvas.drawPath(path, linePaint2);
            path.lineTo(getXPosition(this.getYValue().get(0).size() - 1), baseLine - d0.d(getContext(), 30.0F));
            // Style and shader go back to a plain stroke after the fill, so the next stroke is not
            // shaded.
            linePaint2.setStyle(Paint.Style.FILL);
            linePaint2.setShader(getLinearGradientBg());
            canvas.drawPath(path, linePaint2);
            canvas.save();
            linePaint2.setShader(null);
            linePaint2.setStyle(Paint.Style.STROKE);
            canvas.clipRect(strokeWidth / 2, getPaddingTop(), getXPosition(this.getYValue().get(0).size() - 1) - strokeWidth / 2, baseLine - clipPadding);
            canvas.drawPath(path, linePaint2);
            canvas.restore();
        }
    }

    @Override
    public void drawTip(Canvas canvas, PointF tipPoint) {
        // Nothing is drawn unless the tip is enabled and a point was supplied.
        if (!tipShown || tipPoint == null) {
            return;
        }
        float bottomLineY = getBottomLineY();
        float topLineY = getTopLineY();
        fillPaint.setShader(getLinearGradientLineAbove());
        // A vertical bar two stroke widths wide, running from the top line to the bottom line and
        // shaded with the above gradient.
        canvas.drawRect(tipPoint.x - strokeWidth, getTopLineY(), tipPoint.x + strokeWidth, getBottomLineY(), fillPaint);
        fillPaint.setShader(null);
        fillPaint.setColor(Color.WHITE);
        canvas.drawCircle(tipPoint.x, tipPoint.y, circleRadius, fillPaint);
        // A new horizontal gradient is built on every call because it depends on the tip position.
        fillPaint.setShader(new LinearGradient(tipPoint.x - dotRadius, tipPoint.y - dotRadius / 2, tipPoint.x + dotRadius, tipPoint.y - dotRadius / 2, 0xFFFE9BB0, 0xFFFC577A, Shader.TileMode.REPEAT));
        fillPaint.setColor(0xFFFC577A);
        canvas.drawCircle(tipPoint.x, tipPoint.y, dotRadius, fillPaint);

        // This changes the caller's PointF: y moves up by the ring radius, so the base tip is
        // drawn above the ring.
        tipPoint.y -= circleRadius;
        super.drawTip(canvas, tipPoint);

    }

    /**
     * Cached after first use. It runs from (paddingLeft, bottom) to (0, top), opaque at the bottom
     * and transparent at the top.
     */
    public LinearGradient getLinearGradientLineAbove() {
        if (linearGradientLineAbove == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            linearGradientLineAbove = new LinearGradient(getPaddingLeft(),
                    bottomLineY, 0, topLineY, 0xFFFC577A, 0x00FC577A, Shader.TileMode.REPEAT);
        }
        return linearGradientLineAbove;
    }

    public LinearGradient getLinearGradientLineBottom() {
        if (linearGradientLineBottom == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            // half is half the gap between the lines and is used directly as the start y; top 20
            // and bottom 220 give 100.
            float half = bottomLineY / 2 - topLineY / 2;
            linearGradientLineBottom = new LinearGradient(getPaddingLeft(), half, 0, bottomLineY, 0xFFFC577A, 0x00FC577A, Shader.TileMode.REPEAT);
        }
        return linearGradientLineBottom;
    }

    public LinearGradient getLinearGradientBg() {
        if (linearGradientBg == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            // CLAMP keeps the end colors past the endpoints. Alpha rises from 0x20 at the bottom
            // line to opaque at the top line.
            linearGradientBg = new LinearGradient(getPaddingLeft(), bottomLineY, 0, topLineY, 0x20FC577A, 0xFFFC577A, Shader.TileMode.CLAMP);
        }
        return linearGradientBg;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the caches makes each getter rebuild its gradient from the new line positions
        // on its next call.
        linearGradientLineAbove = null;
        linearGradientLineBottom = null;
        linearGradientBg = null;
    }

    @Override
    public int getDefStyle() {
        return R.style.def_heart_rate_style;
    }

}
