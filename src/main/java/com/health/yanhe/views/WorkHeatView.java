/*
 * Draws a column chart where each X label owns a list of floats, each float drawn as a rounded bar
 * in one fill color, with a vertical gradient strip at the highlighted point. setData passes the
 * data to the base chart, picks the second distribution flag from the first column's size, then
 * resets the view. drawItem lays out a column's bars, scales them against getScopeFence(), and
 * stores each bar's rectangle under a flat index counting bars across columns in order.
 * getYValueObjectAt walks that same order, so a flat position maps back to the value drawn there.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.BaseStepChartView;
import com.health.yanhe.views.data.WorkColData;

import d.z.d0;

import java.util.List;

public class WorkHeatView extends BaseStepChartView<String, List<Float>, WorkColData> {

    /**
     * Each constructor repeats this setup after super(): no short line, distribution flags start
     * as (true, false) until setData chooses, then paints and sizes are built.
     */
    public WorkHeatView(Context context) {
        super(context);
        setNeedShortLine(false);
        updateDistribution(true, false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(0xfff7b500);
        barPaint.setStyle(Paint.Style.FILL);
        barRadius = d0.d(getContext(), 5.0F);
        lineWidth = d0.d(getContext(), 2.0F);
    }

    public WorkHeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNeedShortLine(false);
        updateDistribution(true, false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(0xfff7b500);
        barPaint.setStyle(Paint.Style.FILL);
        barRadius = d0.d(getContext(), 5.0F);
        lineWidth = d0.d(getContext(), 2.0F);
    }

    public WorkHeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNeedShortLine(false);
        updateDistribution(true, false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(0xfff7b500);
        barPaint.setStyle(Paint.Style.FILL);
        barRadius = d0.d(getContext(), 5.0F);
        lineWidth = d0.d(getContext(), 2.0F);
    }


    /**
     * Draws only when highlighting is on and a point is given. The strip is lineWidth wide,
     * centered on the point's x, and runs from the top line to the bottom line. The shader is
     * cleared straight after so linePaint4 keeps none between draws, and the base highlight is
     * drawn last, over the strip.
     */
    @Override
    public void drawHighlight(Canvas canvas, PointF valuePoint) {
        if (hasHighlight && valuePoint != null) {
            linePaint4.setShader(getLinearGradientLineAbove());
            canvas.drawRect(valuePoint.x - lineWidth / 2, getTopLineY(), valuePoint.x + lineWidth / 2, getBottomLineY(), linePaint4);
            linePaint4.setShader(null);
            super.drawHighlight(canvas, valuePoint);
        }
    }

    /**
     * Fill paint for every bar; the constructors set its color and FILL style.
     */
    public Paint barPaint;
    /**
     * Paint for the highlight strip; it carries the gradient shader only inside drawHighlight.
     */
    public Paint linePaint4;

    public int barRadius;
    public int lineWidth;

    @Override
    public void drawItem(Canvas canvas, int valuePosition) {
        List<Float> yValue = data.mYValue.get(valuePosition);
        // With one value the bar takes the column's average width, centered on getValuePosition:
        // barWidth 30 gives barInnerSpace 10 and a bar from left + 5 to left + 25.
        if (yValue.size() == 1) {
            float barWidth = getAverageWidth() / data.mYValue.get(valuePosition).size();
            float barInnerSpace = barWidth / 3;
            float left = getValuePosition(valuePosition) - getAverageWidth() / 2.0F;
            float bottom = getBottomLineY() - getExtraFenceHeight();
            float height = getBottomLineY() - getTopLineY();
            for (int i1 = 0; i1 < yValue.size(); i1++) {
                Float bar = yValue.get(i1);
                float rectX = left + (barInnerSpace) / 2;
                // A value is its share of getScopeFence() times the top-to-bottom span: 50 of 100
                // over 200 px gives a 100 px bar standing on the raised base.
                float rectHeight = bar / getScopeFence() * 1.0f * height;
                float rectY = bottom - rectHeight;
                float rectRight = left + barWidth - barInnerSpace / 2;
                int convert = barRadius;
                canvas.drawRoundRect(rectX, rectY, rectRight, bottom, convert, convert, barPaint);
                left += barWidth;
                // Stored at the bar's flat index so it matches the positions getYValueObjectAt
                // walks.
                getItemRect(getFlatIndex(valuePosition, i1)).set(rectX, rectY, rectRight, bottom);
            }
        } else {
            // The total width is split into (bars in this column × label count) slots. For
            // example, 600 px, 3 bars and 4 labels give 50 px, and column 1 starts at paddingLeft
            // + 150.
            float barWidth = getTotalWidth() / (data.mYValue.get(valuePosition).size() * getXValue().size());
            float barInnerSpace = barWidth / 3;
            // The column's own bar count scales the offset: 3 bars of 50 px put column 2 at
            // paddingLeft + 300.
            float left = getPaddingLeft() + barWidth * valuePosition * yValue.size();
            float bottom = getBottomLineY() - getExtraFenceHeight();
            float height = getBottomLineY() - getTopLineY();
            for (int i1 = 0; i1 < yValue.size(); i1++) {
                Float bar = yValue.get(i1);
                float rectX = left + (barInnerSpace) / 2;
                float rectHeight = bar / getScopeFence() * 1.0f * height;
                float rectY = bottom - rectHeight;
                float rectRight = left + barWidth - barInnerSpace / 2;
                int convert = barRadius;
                canvas.drawRoundRect(rectX, rectY, rectRight, bottom, convert, convert, barPaint);
                left += barWidth;
                getItemRect(getFlatIndex(valuePosition, i1)).set(rectX, rectY, rectRight, bottom);
            }
        }
    }

    // Index of a bar counted over all bars of all preceding columns.
    public final int getFlatIndex(int valuePosition, int i1) {
        // Columns of 2 and 3 bars give column 2, bar 1 the index 2 + 3 + 1 = 6; every call
        // recounts all earlier columns.
        int count = 0;
        List<List<Float>> yValues = getYValue();
        for (int k = 0; k < valuePosition; k++) {
            List<Float> floats = yValues.get(k);
            for (int h = 0; h < floats.size(); h++) {
                count++;
            }
        }
        return count + i1;
    }

    public LinearGradient gradientLineAbove;

    /**
     * Built once, from the opaque bar color at (paddingLeft, bottom line) to the same color with
     * zero alpha at (0, top line), mirrored beyond those ends. Later calls return it unchanged,
     * keeping the line positions read the first time.
     */
    public LinearGradient getLinearGradientLineAbove() {
        if (gradientLineAbove == null) {
            float bottom = getBottomLineY();
            float top = getTopLineY();
            gradientLineAbove = new LinearGradient(getPaddingLeft(), bottom, 0, top, 0xfff7b500, 0x00f7b500, Shader.TileMode.MIRROR);
        }
        return gradientLineAbove;
    }


    /**
     * Counts bars column by column in drawItem's order and returns the Float at that count. A
     * negative position, or one past the last bar, yields a new plain Object.
     */
    @Override
    public Object getYValueObjectAt(int position) {
        List<List<Float>> yValues = getYValue();
        int count = 0;
        for (int i = 0; i < yValues.size(); i++) {
            List<Float> floats = yValues.get(i);
            for (int j = 0; j < floats.size(); j++) {
                if (count == position) {
                    return floats.get(j);
                }
                count++;
            }
        }
        return new Object();
    }

    @Override
    public int getDefStyle() {
        return R.style.def_work_style;
    }

    @Override
    public int getMinItemWidth() {
        return 0;
    }


    @Override
    public void setData(WorkColData data) {
        // Runs first so getXValue and getYValue below read the new data; reset() runs even when
        // the new data is null.
        super.setData(data);
        if (this.data != null) {
            // Only column 0 is compared with the label count. An empty Y list takes the else branch.
            if (!getYValue().isEmpty() && getXValue().size() == getYValue().get(0).size()) {
                updateDistribution(true, true);
            } else {
                updateDistribution(true, false);
            }
        }
        reset();
    }


    @Override
    public int getCenterPosition() {
        throw new RuntimeException("method not available.");
    }

}
