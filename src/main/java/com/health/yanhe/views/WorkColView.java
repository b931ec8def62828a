/*
 * Draws a column chart on top of BaseChartView, where each x position holds a list of values drawn
 * as rounded bars scaled against getScopeFence() between the chart's top and bottom lines. setData
 * picks the distribution mode by comparing the label count with the first group's size. drawItem
 * lays out each bar and records its rectangle under a flattened index, and getYItemObject maps
 * that index back to its value. A selection marker is drawn as a vertical gradient bar before the
 * base popup.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.WorkColData;

import d.z.d0;

import java.util.List;

public class WorkColView extends BaseChartView<String, List<Float>, WorkColData> {
    public Paint barPaint;
    public int barRadius;
    public int lineWidth;
    public Paint gradientPaint;
    public LinearGradient linearGradient;

    {
        setNeedShortLine(false);
        setDistribution(true, false);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//柱子画笔
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//选中线的渐变
        barPaint.setColor(0xFF0094FF);
        barPaint.setStyle(Paint.Style.FILL);
        barRadius = d0.d(getContext(), 5);

        lineWidth = d0.d(getContext(), 2);
    }

    public WorkColView(Context context) {
        super(context);
    }

    public WorkColView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkColView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getCenterPosition() {
        // This chart has no centre position; any call throws.
        throw new RuntimeException("method not available.");
    }


    /**
     * 绘制选中线
     */
    @Override
    public void drawPopup(Canvas canvas, PointF pointF) {
        // Draws nothing, the base popup included, unless showPopup is set and a point is given;
        // lineWidth / 2 is integer division, so a width of 5 spans pointF.x ± 2.
        if (showPopup && pointF != null) {
            gradientPaint.setShader(getLinearGradientLineAbove());
            canvas.drawRect(pointF.x - lineWidth / 2, getTopLineY(), pointF.x + lineWidth / 2, getBottomLineY(), gradientPaint);
            // Cleared so later uses of gradientPaint start without the shader.
            gradientPaint.setShader(null);
            super.drawPopup(canvas, pointF);
        }
    }

    public LinearGradient getLinearGradientLineAbove() {
        // Built once and cached, so it keeps the line positions from its first call; it fades from
        // opaque 0xFF0094FF at the bottom line to the same colour with zero alpha at the top.
        if (linearGradient == null) {
            float bottomLineY = getBottomLineY();
            float topLineY = getTopLineY();
            linearGradient = new LinearGradient(getPaddingLeft(), getBottomLineY(), 0, getTopLineY(), 0xFF0094FF, 0x000094FF, Shader.TileMode.MIRROR);
        }
        return linearGradient;
    }

    @Override
    public void setData(WorkColData data) {
        super.setData(data);
        // Needs at least one y group, since get(0) is read; equal counts, such as 7 labels and 7
        // values in the first group, select setDistribution(true, true).
        if (getXValue().size() == getYValue().get(0).size()) {
            setDistribution(true, true);
        } else {
            setDistribution(true, false);
        }
        resetData();
    }

    /**
     * 画列
     *
     * @param canvas
     * @param i      列的下标
     */
    @Override
    public void drawItem(Canvas canvas, int i) {
        List<Float> inner = data.mYValue.get(i);
        // A single-value group is centred on its x position; larger groups are laid out from the
        // left padding.
        if (inner.size() == 1) {
            //oneWidth相当于每个柱子占用的空间宽度（占总宽度／柱子的个数）
            float oneWidth = getAverageWidth() / inner.size();
            // The bar takes two thirds of its slot with a sixth on each side: a 60 px slot gives a
            // 40 px bar from left + 10 to left + 50.
            float space = oneWidth / 3;
            //leftX为第i列的左边界
            float leftX = getXPosition(i) - getAverageWidth() / 2;
            //底部y坐标
            float bottomY = getBottomLineY() - getExtraFenceHeight();
            //矩形高度
            float height = getBottomLineY() - getTopLineY();
            int size = inner.size();
            for (int j = 0; j < size; j++) {
                RectF rectF = new RectF();
                /*
                1.左x，矩形起始点x值。
                2.顶部y，矩形剩余部分的高度。
                3.右x，矩形起始点x值加上矩形的宽度。
                4.底部y，矩形最初应该有的高度。
                */

                rectF.left = leftX + space / 2;
                // Height is the value's share of getScopeFence(): 30 against 120 over a 200 px
                // span rises 50 px above bottomY.
                rectF.top = bottomY - inner.get(j) / getScopeFence() * 1.0f * height;
                leftX += oneWidth;
                rectF.right = leftX - space / 2;
                rectF.bottom = bottomY;
                //利用画布绘制圆角矩形，使用barPaint的颜色。
                canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, barRadius, barRadius, barPaint);

                //把该点对应的rect给传过去。
                getItemRect(getFlatIndex(i, j)).set(rectF.left, rectF.top, rectF.right, rectF.bottom);
            }

        } else {
            // With a total width of 600, three labels and three values, oneWidth is 600 / 9 ≈
            // 66.7, space ≈ 22.2, and group 1 starts 200 px right of the left padding.
            float oneWidth = getTotalWidth() / (getXValue().size() * inner.size());
            float space = oneWidth / 3;
            float leftX = i * oneWidth * getXValue().size() + getPaddingLeft(); //左边起始点
            float bottomY = getBottomLineY() - getExtraFenceHeight(); //底部高度
            float height = getBottomLineY() - getTopLineY();//矩形实际高度
            int size = inner.size();
            for (int j = 0; j < size; j++) {
                RectF rectF = new RectF();
                rectF.left = leftX + space / 2;
                rectF.top = bottomY - inner.get(j) / getScopeFence() * 1.0f * height;
                leftX += oneWidth;
                rectF.right = leftX - space / 2;
                rectF.bottom = bottomY;

                canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, barRadius, barRadius, barPaint);
                getItemRect(getFlatIndex(i, j)).set(rectF.left, rectF.top, rectF.right, rectF.bottom);
            }

        }
    }

    @Override
    public int getMinItemWidth() {
        return 0;
    }


    @Override
    public int getDefStyle() {
        return R.style.def_work_style;
    }

    /**
     * @return int 返回扁平化后的下标
     */
    public final int getFlatIndex(int i, int j) {

        //前i组数据的总个数
        int index = 0;
        List<List<Float>> yValue = getYValue();
        // Counts the values in groups 0 to i − 1 and adds j: group sizes 2, 3 and 1 with i = 2 and
        // j = 0 give 5.
        for (int k = 0; k < i; k++) {
            //yValue.get(k)是返回每一组数据
            List<Float> list = yValue.get(k);
            for (int m = 0; m < list.size(); m++) index += 1;
        }
        return index + j;
    }

    @Override
    public Object getYItemObject(int index) {
        // Walks values in the same flat order as getFlatIndex: sizes 2 and 3 with index 3 return
        // the second value of group 1; a negative or too large index returns a new plain Object.
        List<List<Float>> yValue = getYValue();
        int i = 0;
        for (int k = 0; k < yValue.size(); k++) {
            List<Float> list = yValue.get(k);
            for (int m = 0; m < list.size(); m++) {
                if (i == index) {
                    return list.get(m);
                }
                i++;
            }
        }
        return new Object();
    }


}
