/*
 * Draws heart rate as a filled line chart with a tip marker. setData chooses the distribution
 * mode, then resets the chart. drawItem is called once per position and builds one shared Path. At
 * the last position it closes the path along the fence line, fills it with a gradient and strokes
 * the outline inside a clip. drawPopup draws a vertical line that fades away from its middle, plus
 * a ringed dot, then hands the lowered point to the base class. The cached gradients depend on the
 * line positions and are cleared on each size change.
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

public class HeartRateViewOld extends HartBaseChartViewOld<String, List<Integer>, HeartRateData> {
    /**
     * Radius of the inner colored popup dot; circleRadius is the white ring behind it.
     */
    public int dotRadius;
    public int circleRadius;
    public float strokeWidth;
    /**
     * Lowest y seen by drawItem. It starts at 0 and only ever decreases.
     */
    public float minTop = 0;
    /**
     * Gap kept above baseLine by the clip rectangle of the final stroke.
     */
    public float clipPadding;
    /**
     * Shared by all drawItem calls and reset only at position 0, point 0, so draws must start at
     * position 0 and reach the last position.
     */
    public Path path = new Path();
    public Paint linePaint3;
    /**
     * Per-point width factor used by getMinItemWidth.
     */
    public int itemWidthPx;
    public Paint fillPaint;
    public LinearGradient linearGradientLineAbove;//渐变
    public LinearGradient linearGradientLineBottom;//渐变
    public LinearGradient linearGradientBg;//渐变

    public HeartRateViewOld(Context context) {
        super(context);
        setNeedSpaceStart(false);
        linePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

        itemWidthPx = d0.d(getContext(), 1.0F);
        clipPadding = d0.d(getContext(), 5.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint3.setColor(0xFFE5677C);

        linePaint3.setStyle(Paint.Style.STROKE);

        // The stroke width is kept in strokeWidth for the popup bars and the clip margins.
        linePaint3.setStrokeWidth(strokeWidth = d0.d(getContext(), 1.0F));

        circleRadius = d0.d(getContext(), 7.0F);
        dotRadius = d0.d(getContext(), 5.0F);
    }

    public HeartRateViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNeedSpaceStart(false);
        linePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

        itemWidthPx = d0.d(getContext(), 1.0F);
        clipPadding = d0.d(getContext(), 5.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint3.setColor(0xFFE5677C);

        linePaint3.setStyle(Paint.Style.STROKE);

        linePaint3.setStrokeWidth(strokeWidth = d0.d(getContext(), 1.0F));

        circleRadius = d0.d(getContext(), 7.0F);
        dotRadius = d0.d(getContext(), 5.0F);
    }

    public HeartRateViewOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNeedSpaceStart(false);
        linePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

        itemWidthPx = d0.d(getContext(), 1.0F);
        clipPadding = d0.d(getContext(), 5.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint3.setColor(0xFFE5677C);

        linePaint3.setStyle(Paint.Style.STROKE);

        linePaint3.setStrokeWidth(strokeWidth = d0.d(getContext(), 1.0F));

        circleRadius = d0.d(getContext(), 7.0F);
        dotRadius = d0.d(getContext(), 5.0F);
    }

    @Override
    public void setData(HeartRateData data) {
        super.setData(data);
        if (data == null) return;

        // The second flag is true only when the first group has one value per x label; an empty Y
        // list takes the false branch.
        if (!this.getYValue().isEmpty() && this.getXValue().size() == this.getYValue().get(0).size()) {
            setDistribution(true, true);
        } else {
            setDistribution(true, false);
        }
        this.reset();
    }

    @Override
    public int getMinItemWidth() {
        // Example: 24 values with itemWidthPx 3 give 24 × 3 × 1.5 = 108. An empty mYValue makes
        // get(0) throw.
        return (int) (chartData.mYValue.get(0).size() * itemWidthPx * 1.5f);
    }

    @Override
    public int getCenterPosition() {
        // Always throws, so no caller may use a center position with this chart.
        throw new RuntimeException("method not available.");
    }

    @Override
    public void drawItem(Canvas canvas, int pos) {
        List<Integer> group = chartData.mYValue.get(pos);
        // baseLine is the fence line itself, so the closed fill ends exactly on it.
        float baseLine = getBottomLineY() - getExtraFenceHeight();
        for (int i = 0; i < group.size(); i++) {
            List<Integer> groupNext = chartData.mYValue.get(pos);
            float unitHeight = getUnitHeight();
            // Values at or below minValue clamp to 0. For example, value 70, minValue 50 and
            // unitHeight 3 put the point 60 px above baseLine.
            float scale = Math.max(0, groupNext.get(i) - minValue);
            float y = getBottomLineY() - getExtraFenceHeight() - unitHeight * scale;
            // x comes from the point index i alone, so all groups share the same x slots.
            float x1 = getItemX(i);
            float x2 = getItemX(i);
            float unitWidth = getUnitWidth();
            // The hit rectangle is one unit width wide, centered on the point.
            float width = unitWidth;
            float left = x2 - (width / 2);
            float right = x2 + (width / 2);
            int size = group.size();
            // On Android a moveTo right after another moveTo replaces it, so the subpath begins at
            // (left padding, first y).
            if (pos == 0 && i == 0) {
                //第一点
                path.reset();
                path.moveTo(getPaddingLeft(), baseLine );
                path.moveTo(getPaddingLeft(), y);
            } else {
                path.lineTo(x1, y);
            }
            // A hit rectangle is stored only for a visible point with a positive value. Keying by
            // i lets later positions overwrite earlier ones for the same index.
            if (x1 >= getPaddingLeft() && y >= getTopLineY() && group.get(i) > 0) {
                getYValue();
                int key = 0 + i;
                RectF rectF = clickRects.get(key);
                if (rectF == null) {
                    rectF = new RectF();
                    clickRects.put(key, rectF);
                }
                rectF.set(left, y, right, baseLine);
            }
            minTop = Math.min(minTop, y);
        }
        // At the last position the path is closed down to baseLine at the last x and back to the
        // left padding, so the fill covers the whole area under the line.
        if (pos == getYValue().size() - 1) {
            path.lineTo(getItemX(this.getYValue().get(0).size() - 1), baseLine);
            path.lineTo(getPaddingLeft(), baseLine);
            linePaint3.setStyle(Paint.Style.FILL);
            linePaint3.setShader(getLinearGradientBg());
            canvas.drawPath(path, linePaint3);
            canvas.save();
            linePaint3.setShader(null);
            linePaint3.setStyle(Paint.Style.STROKE);
            // The clip stops clipPadding above baseLine and stays half a stroke inside both ends.
            // This hides the closing segments, so only the data line shows in the stroke.
            canvas.clipRect(strokeWidth / 2, getPaddingTop(), getItemX(this.getYValue().get(0).size() - 1) - strokeWidth / 2, baseLine - clipPadding);
            canvas.drawPath(path, linePaint3);
            canvas.restore();
        }
    }

    @Override
    public void drawPopup(Canvas canvas, PointF tipPoint) {
        // Nothing is drawn unless the popup is enabled and a point was supplied.
        if (!showPopup || tipPoint == null) {
            return;
        }
        float bottomLineY = getBottomLineY();
        float topLineY = getTopLineY();
        // Half the gap between the lines; top 20 and bottom 220 give 100, so the split falls at y
        // 120.
        float halfTopLineY = bottomLineY / 2 - topLineY / 2;
        fillPaint.setShader(getLinearGradientLineAbove());
        // The upper half uses the above gradient and the lower half the bottom gradient. Together
        // they make the bar fade from the middle toward both ends.
        canvas.drawRect(tipPoint.x - strokeWidth / 2, getTopLineY(), tipPoint.x + strokeWidth / 2, getTopLineY() + halfTopLineY, fillPaint);
        fillPaint.setShader(getLinearGradientLineBottom());
        canvas.drawRect(tipPoint.x - strokeWidth / 2, getTopLineY() + halfTopLineY, tipPoint.x + strokeWidth / 2, bottomLineY, fillPaint);
        fillPaint.setShader(null);
        fillPaint.setColor(Color.WHITE);
        canvas.drawCircle(tipPoint.x, tipPoint.y, circleRadius, fillPaint);
        // A new horizontal gradient is created for each draw because it depends on the dot
        // position.
        fillPaint.setShader(new LinearGradient(tipPoint.x - dotRadius, tipPoint.y - dotRadius / 2, tipPoint.x + dotRadius, tipPoint.y - dotRadius / 2, 0xFFFE9BB0, 0xFFFC577A, Shader.TileMode.REPEAT));
        fillPaint.setColor(0xFFFC577A);
        canvas.drawCircle(tipPoint.x, tipPoint.y, dotRadius, fillPaint);
        // This changes the caller's PointF: y moves up by the ring radius before the base popup is
        // drawn.
        tipPoint.y -= circleRadius;
        super.drawPopup(canvas, tipPoint);
    }

    public LinearGradient getLinearGradientLineAbove() {
        if (linearGradientLineAbove == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            // The gradient starts at the midpoint, bottom minus half, and fades to transparent at
            // the top line. With top 20 and bottom 220 it runs from 120 up to 20.
            float halfTopLineY = bottomLineY / 2 - topLineY / 2;
            linearGradientLineAbove = new LinearGradient(getPaddingLeft(),
                    bottomLineY - halfTopLineY, 0, topLineY, 0xFFFC577A, 0x00FC577A, Shader.TileMode.REPEAT);
        }
        return linearGradientLineAbove;
    }

    /**
     * This is the lower half of the popup bar, opaque at the midpoint and fading to transparent at
     * the bottom line.
     */
    public LinearGradient getLinearGradientLineBottom() {
        if (linearGradientLineBottom == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            float half = bottomLineY / 2 - topLineY / 2;
            // bottom - half is the midpoint of the two lines: top 20 and bottom 220 give 120.
            linearGradientLineBottom = new LinearGradient(getPaddingLeft(), bottomLineY - half, 0, bottomLineY, 0xFFFC577A, 0x00FC577A, Shader.TileMode.REPEAT);
        }
        return linearGradientLineBottom;
    }

    public LinearGradient getLinearGradientBg() {
        if (linearGradientBg == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            // CLAMP keeps the end colors past the endpoints. Alpha rises from 0x20 at the bottom
            // line to opaque at the top.
            linearGradientBg = new LinearGradient(getPaddingLeft(), bottomLineY, 0, topLineY, 0x20FC577A, 0xFFFC577A, Shader.TileMode.CLAMP);
        }
        return linearGradientBg;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing the caches makes the getters rebuild the gradients from the new top and bottom
        // lines on their next use.
        linearGradientLineAbove = null;
        linearGradientLineBottom = null;
        linearGradientBg = null;
    }

    @Override
    public int getDefStyle() {
        return R.style.def_heart_rate_style;
    }

}
