/*
 * An abstract, horizontally scrollable chart view: it draws a unit header, horizontal fence lines
 * with y labels on the right and x labels along the bottom, and leaves each data item to
 * subclasses through drawItem. onDraw lays out the labels, stores each label's x in itemPositions
 * and computes the scroll limits once after each reset. onTouchEvent drags scrollX within those
 * limits, flings it through the OverScroller, or on a tap hit-tests clickRects and shows a popup.
 * computeScroll drives the animations, and autoScrollRunnable then snaps the item nearest the
 * middle onto centerX in center mode. Most layout setters call reset, so the next draw rebuilds
 * positions and limits.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.BaseData;

import d.z.d0;

import app.ui.DataTouchListener;
import app.core.ContextProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 心率趋势图自定义View
 */
public abstract class HartBaseChartViewOld<X, Y, T extends BaseData<X, Y>> extends View {

    /**
     * Data drawn by onDraw; while null only the header and fences are drawn.
     */
    public T chartData;

    public int fenceColor;
    public int bottomLineColor;
    public int xTextColor;
    public int yTextColor;
    public int xTextSize;
    public int yTextSize;
    /**
     * When false, onDraw skips the header and fences, and the plot is not shifted down by a header
     * height.
     */
    public boolean needFence = true;
    public int unitTextSize;
    public int unitTextColor;
    /**
     * Y-axis labels: index 0 is drawn on the lowest line and the last index on the top line;
     * readAttributes derives minValue and maxValue from these two ends.
     */
    public String[] fenceEntries;

    //底部刻度框高度
    public float bottomGap;
    /**
     * Used both for the header height in drawUnitHeader and for how far below bottomBound the x
     * labels sit.
     */
    public float labelGap;

    /**
     * Range mapped onto the fence span; getUnitHeight divides the pixel span by maxValue -
     * minValue.
     */
    public int minValue;
    public int maxValue;
    //上下左右边框
    public float topBound;
    public float bottomBound;
    public float rightGap;
    /**
     * The header height drawFences was translated by; getTopLineY, getBottomLineY and the tap
     * handling add or subtract it to convert between plot and view coordinates.
     */
    public float extraFenceHeight;

    public Path arrowPath = new Path();
    public boolean needShortLine = true;
    public boolean needSpaceStart = true;
    public Rect contentBounds = new Rect();
    /**
     * With averageDistribution, spreads the slots over size - 1 gaps and pulls the first and last
     * labels inward.
     */
    public boolean edgeAligned = false;
    public boolean centerMode;
    /**
     * True for snap animations started by autoScrollRunnable, false for flings. computeScroll
     * copies it into scrollPosted, so a finished fling queues one snap while a finished snap
     * queues none.
     */
    public boolean autoScrolling;
    public boolean scrollPosted;
    /**
     * X of the centered label in center mode, recomputed each draw; autoScrollRunnable moves the
     * nearest item onto it.
     */
    public float centerX;
    public boolean centerStartData;
    /**
     * Makes the jump to minScroll for centerStartData happen only on the first draw after a reset.
     */
    private boolean startCentered;
    /**
     * Index to x of each label centre, with scrollX already subtracted; cleared and refilled on
     * every onDraw.
     */
    public Map<Object, Float> itemPositions = new HashMap<>();
    public Map<Object, Float> cachedPositions = new HashMap<>();
    public Rect textBounds = new Rect();
    /**
     * Width of the last slot laid out by onDraw; getCenterPosition uses it plus spacing as the
     * slot pitch.
     */
    public float unitWidth;
    public String unitText;
    public int centerLineWidth;
    public int centerLineHeight;
    //最小间距
    public float spacing;
    public boolean averageDistribution;
    public RectF popupRect = new RectF();
    /**
     * Tap targets by index; onTouchEvent takes the first index whose rectangle contains the tap
     * and uses that rectangle to anchor the popup.
     */
    public SparseArray<RectF> clickRects = new SparseArray<>();
    //弹窗属性
    public PointF clickPoint;
    // 提示弹窗距离点的距离
    public int popupGap = d0.d(getContext(), 10.0F);
    //弹窗宽度固定
    public int popupWidth = d0.d(getContext(), 76.0F);
    // 提示弹窗高度
    public int popupHeight = d0.d(getContext(), 47.0F);
    //弹窗偏移位置
    public int popupShadowOffset = d0.d(getContext(), 5.0F);
    //边距
    public int popupTextPadding = d0.d(getContext(), 6.0F);
    //箭头宽高
    public int arrowWidth = d0.d(getContext(), 8.0F);
    public int arrowHeight = d0.d(getContext(), 8.0F);

    //弹窗文字和大小颜色
    public float popupTextSize = d0.d(getContext(), 14.0F);
    public float popupUnitTextSize = d0.d(getContext(), 12.0F);

    //是否可滚动
    public boolean scrollable;
    /**
     * Horizontal scroll offset subtracted from every label x; drags clamp it to [minScroll,
     * maxScroll].
     */
    public float scrollX;
    /**
     * Widest y label plus rightGap, recomputed by drawFences; this strip on the right is kept free
     * of fence lines and clipped out of the scrolling content.
     */
    public float rightOffset;
    public OverScroller scroller = new OverScroller(getContext());
    /**
     * Recycled and set to null on detach, and obtained again on attach.
     */
    public VelocityTracker velocityTracker = VelocityTracker.obtain();

    public boolean showPopup = false;
    /**
     * Popup text as "value,unit"; drawPopup splits it at the comma and needs both parts.
     */
    public String clickText;

    /**
     * Computed in onDraw only while maxScroll <= 0, which reset guarantees by zeroing both.
     */
    public float minScroll;
    public float maxScroll;

    //触摸事件
    public float downX;
    public float touchX;
    public float lastX;

    // 画笔
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //外部点击回调
    public DataTouchListener clickListener;
    //是否范围图
    public boolean scope;

    /**
     * Snaps the slot under the middle onto centerX. Example: the centre item sits at 200 and
     * centerX is 180, so scrollDelta is 20; raising scrollX by 20 moves every item 20 px left,
     * bringing it to 180. The duration is d0.d of the distance, times five.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (centerMode && chartData != null) {
                int index = getCenterPosition();
                Float targetP = itemPositions.get(index);
                // The small tolerance stops a new animation from starting once the item is already
                // aligned.
                if (targetP != null && Math.abs(centerX - targetP) > 0.001f) {
                    autoScrolling = true;
                    int scrollDelta = (int) (targetP - centerX);
                    int duration = d0.d(getContext(), (float) Math.abs(scrollDelta));
                    scroller.startScroll((int) scrollX, 0, scrollDelta, 0, duration*5);
                    invalidate();
                }
            }
        }
    };

    /**
     * Each constructor sets the same size defaults before readAttributes; this one takes the style
     * from the subclass's getDefStyle.
     */
    public HartBaseChartViewOld(Context context) {
        super(context);
        textPaint.setStyle(Paint.Style.FILL);
        popupPaint.setStyle(Paint.Style.FILL);

        centerLineWidth = d0.d(getContext(), 1.3f);
        centerLineHeight = d0.d(getContext(), 6);
        spacing = d0.d(getContext(), 30);
        textPaint.setStrokeWidth(d0.d(getContext(), 1));
        labelGap = d0.d(getContext(), 23);
        rightGap = d0.d(getContext(), 15);
        bottomGap = d0.d(getContext(), 25);

        readAttributes(null, getDefStyle());
    }

    public HartBaseChartViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setStyle(Paint.Style.FILL);
        popupPaint.setStyle(Paint.Style.FILL);

        centerLineWidth = d0.d(getContext(), 1.3f);
        centerLineHeight = d0.d(getContext(), 6);
        spacing = d0.d(getContext(), 30);
        textPaint.setStrokeWidth(d0.d(getContext(), 1));
        labelGap = d0.d(getContext(), 23);
        rightGap = d0.d(getContext(), 15);
        bottomGap = d0.d(getContext(), 25);

        readAttributes(attrs, getDefStyle());
    }

    public HartBaseChartViewOld(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setStyle(Paint.Style.FILL);
        popupPaint.setStyle(Paint.Style.FILL);

        centerLineWidth = d0.d(getContext(), 1.3f);
        centerLineHeight = d0.d(getContext(), 6);
        spacing = d0.d(getContext(), 30);
        textPaint.setStrokeWidth(d0.d(getContext(), 1));
        labelGap = d0.d(getContext(), 23);
        rightGap = d0.d(getContext(), 15);
        bottomGap = d0.d(getContext(), 25);

        readAttributes(attrs, defStyle);
    }

    /**
     * Maps a fence index to its y below the axis top: index 0 gets the full axis height and the
     * last index gets 0. Example: 5 entries, axis height 200: index 0 gives 200, index 2 gives
     * 100, index 4 gives 0. It needs at least two entries.
     */
    public float getFenceY(int index, int bottomGap) {
        float tranY = fenceEntries.length - index - 1;
        return getAxisHeight(bottomGap) * tranY / (fenceEntries.length - 1);
    }

    /**
     * Space left for the fences after vertical padding, the x label area from getBottomNeedHeight
     * and the given gap, which drawFences passes as the header height.
     */
    public final float getAxisHeight(int bottomGap) {
        return getHeight() - getPaddingTop() - getPaddingBottom() - getBottomNeedHeight() - bottomGap;
    }

    /**
     * Measures every label first so rightOffset is known before any line is drawn; each label is
     * then right-aligned at the right padding and its line runs from the left padding to width -
     * rightOffset.
     */
    public final Rect drawFences(Canvas canvas, int x, int y) {
        canvas.save();
        canvas.translate(x, y);
        extraFenceHeight = y;

        // 绘制坐标轴
        textPaint.setColor(yTextColor);
        textPaint.setTextSize(yTextSize);
        rightOffset = 0;
        for (String tex : fenceEntries) {
            rightOffset = Math.max(rightOffset, textPaint.measureText(tex));
        }
        rightOffset += rightGap;
        for (int i = 0; i < fenceEntries.length; i++) {
            if (i == fenceEntries.length - 1) {
                textPaint.setColor(bottomLineColor);
            }

            // 写刻度值
            String tex = fenceEntries[i];
            float textWidth = textPaint.measureText(tex);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

            float bottomOffset = getFenceY(fenceEntries.length - 1, y);
            float tranY = getFenceY(i, y) - bottomOffset / 2;

            float textX = getWidth() - getPaddingRight() - textWidth;

            // Centres the text vertically on tranY. Example: ascent -30 and descent 8 give a 38 px
            // line, so the baseline is tranY + 19 - 8 = tranY + 11.
            float baseline = tranY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

            textPaint.setColor(i == fenceEntries.length - 1 ? bottomLineColor : yTextColor);
            canvas.drawText(tex, textX, baseline, textPaint);

            // 画坐标线
            textPaint.setColor(fenceColor);
            canvas.drawLine(getPaddingLeft(), tranY, (getWidth() - rightOffset), tranY, textPaint);

            // Index 0 is the lowest line, so it sets bottomBound; the last index sets topBound.
            if (i == 0) {
                bottomBound = tranY;
            } else if (i == fenceEntries.length - 1) {
                topBound = tranY;
            }
        }

        canvas.restore();

        return new Rect(getPaddingLeft(), (int) getAxisHeight(y), getWidth(), getHeight());
    }

    /**
     * Called by onDraw for each value index after the labels and itemPositions for that draw are
     * in place.
     */
    public abstract void drawItem(Canvas canvas, int position);

    /**
     * Draws unitText right-aligned near the top and returns a rectangle whose height onDraw uses
     * to push the fences and plot down; unitText must be non-null.
     */
    public final Rect drawUnitHeader(Canvas canvas, int x, int y) {
        canvas.save();

        // 根据坐标原点（即padding的left，top处）向画布中设定的方向偏移x，y个单位
        canvas.translate(x, y);

        textPaint.setColor(unitTextColor);
        textPaint.setTextSize(unitTextSize);

        // 得到一个text的宽高
        Rect textRect = new Rect();
        textPaint.getTextBounds(unitText, 0, unitText.length(), textRect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        int textWidth = textRect.width();
        // The cast applies before the integer halving. Example: padding 0, text height 21 and
        // labelGap 23.5 give 44.5, truncated to 44, then 22.
        int top = (int) (getPaddingTop() + textRect.height() + labelGap) / 2;

        float textX = getWidth() - textWidth - getPaddingRight();
        float baseline = top + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

        textPaint.setColor(unitTextColor);
        canvas.drawText(unitText, textX, baseline, textPaint);

        canvas.restore();
        return new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), (int) (top + labelGap) + getPaddingTop());
    }

    /**
     * Reads the chart style attributes by their position in the styleable array. If the fence
     * resource lookup throws, nothing below it is assigned; if parsing throws, fenceEntries is
     * already replaced while minValue, and possibly maxValue, keep earlier values.
     */
    public final void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.BaseChartView, 0, defStyle);
        unitText = a.getString(4);
        scrollable = a.getBoolean(3, true);
        xTextColor = a.getColor(7, getResources().getColor(R.color.def_x_text_color));
        yTextColor = a.getColor(9, getResources().getColor(R.color.def_y_text_color));
        xTextSize = a.getDimensionPixelSize(8, getResources().getDimensionPixelSize(R.dimen.def_x_text_size));
        yTextSize = a.getDimensionPixelSize(10, getResources().getDimensionPixelSize(R.dimen.def_y_text_size));
        unitTextSize = a.getDimensionPixelSize(6, getResources().getDimensionPixelSize(R.dimen.def_unit_text_size));
        fenceColor = a.getColor(1, getResources().getColor(R.color.def_fence_color));
        bottomLineColor = a.getColor(0, getResources().getColor(R.color.def_bottom_line_color));
        unitTextColor = a.getColor(5, getResources().getColor(R.color.def_unit_text_color));
        try {
            int resId = a.getResourceId(2, 0);
            final String[] entries = getResources().getStringArray(resId);
            this.fenceEntries = entries;
            // A top label containing "k" loses its last character before parsing, so "10k" gives
            // maxValue 10.
            if (this.fenceEntries[this.fenceEntries.length - 1].contains("k")) {
                maxValue = Integer.parseInt(fenceEntries[fenceEntries.length - 1].substring(0, fenceEntries[fenceEntries.length - 1].length() - 1));
            } else {
                maxValue = Integer.parseInt(fenceEntries[fenceEntries.length - 1]);
            }
            minValue = Integer.parseInt(fenceEntries[0]);
        } catch (Exception e) {
            // 未配置或无法解析刻度时忽略
        }
        // The TypedArray must be recycled after reading.
        a.recycle();
    }

    public void setNeedFence(boolean needFence) {
        this.needFence = needFence;
    }

    /**
     * 设置是否显示开始和结束标识线
     */
    public void setNeedShortLine(boolean needShortLine) {
        this.needShortLine = needShortLine;
        this.reset();
    }

    public void setNeedSpaceStart(boolean needSpaceStart) {
        this.needSpaceStart = needSpaceStart;
        this.invalidate();
    }

    public void setFenceEntries(String[] entries) {
        this.fenceEntries = entries;
        this.reset();
    }

    public void setCenterStartData(boolean centerStartData) {
        this.centerStartData = centerStartData;
        this.reset();
    }

    /**
     * Average distribution switches off center mode and scrolling, since every slot then fits the
     * visible width.
     */
    public void setDistribution(boolean averageDistribution, boolean isEdgeAligned) {
        this.averageDistribution = averageDistribution;
        edgeAligned = isEdgeAligned;
        if (averageDistribution) centerMode = false;
        this.scrollable = averageDistribution ? false : this.scrollable;
        this.reset();
    }

    public void setAverageDistribution(boolean averageDistribution) {
        this.setDistribution(averageDistribution, false);
    }

    public void setCenterBottom(boolean isCenterBottom) {
        this.centerMode = isCenterBottom;
        // Center mode and average distribution exclude each other: turning center mode on clears it.
        this.averageDistribution = isCenterBottom ? false : averageDistribution;
        this.reset();
    }

    /**
     * A scope chart clears center mode, leading spacing and average distribution. The scrollable
     * line reads averageDistribution before the following line clears it, so scrolling is turned
     * off only if average distribution was on when this was called.
     */
    public void setScope(boolean scope) {
        this.scope = scope;
        this.centerMode = this.scope ? false : centerMode;
        this.needSpaceStart = this.scope ? false : needSpaceStart;
        this.scrollable = averageDistribution ? false : scrollable;
        this.averageDistribution = this.scope ? false : averageDistribution;
        this.reset();
    }

    public Rect getContentBounds() {
        contentBounds.set(getPaddingLeft(), (int) topBound, (int) (getWidth() - rightGap - getPaddingRight() - rightOffset), (int) bottomBound);
        return contentBounds;
    }

    /**
     * These accessors need chartData to be set.
     */
    public List<X> getXValue() {
        return this.chartData.mXValue;
    }
    public List<Y> getYValue() {
        return this.chartData.mYValue;
    }

    public X getXAt(int position) {
        return this.chartData.mXValue.get(position);
    }
    public Y getYAt(int position) {
        return this.chartData.mYValue.get(position);
    }

    /**
     * Resets only when the new data differs by equals, so passing an equal object keeps the scroll
     * position and popup.
     */
    public void setData(T data) {
        if (this.chartData == null || !this.chartData.equals(data)) {
            this.chartData = data;
            this.reset();
        }
    }

    public T getData() {
        return chartData;
    }

    /**
     * Zeroing maxScroll makes the next onDraw recompute the limits, and clearing startCentered
     * lets centerStartData apply again; dismissPopup also stops any running scroll and pending
     * snap.
     */
    public void reset() {
        scrollX = minScroll = maxScroll = 0;
        startCentered = false;
        itemPositions.clear();
        cachedPositions.clear();
        dismissPopup();
        postInvalidate();
        clickRects.clear();
        clickRects = null;
        clickRects = new SparseArray<>();
    }

    /**
     * While the scroller runs it feeds scrollX and redraws. Once it stops, one snap is posted
     * after 50 ms unless the run that finished was itself a snap.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPosted = autoScrolling;
            scrollX = scroller.getCurrX();
            invalidate();
        } else if (!scrollPosted) {
            scrollPosted = true;
            postDelayed(autoScrollRunnable, 50L);
        }
    }

    /**
     * Draws a blurred shadow rectangle, then a white box with a downward arrow whose tip is
     * popupGap above clickPoint, then the value line and a smaller unit line centred on
     * clickPoint.x.
     */
    public void drawPopup(Canvas canvas, PointF clickPoint) {
        if (showPopup && clickPoint != null) {
            // With the offset at 0 the shadow rectangle has exactly the body's bounds.
            popupShadowOffset = 0;
            float left = clickPoint.x - popupWidth / 2 - popupShadowOffset;
            float top = clickPoint.y - popupGap - popupHeight - popupShadowOffset;
            float right = clickPoint.x + popupWidth / 2 + popupShadowOffset;
            float bottom = clickPoint.y - popupGap + popupShadowOffset - arrowHeight;
            popupRect.set(left, top, right, bottom);
            popupPaint.setColor(0xffdddddd); // 阴影
            popupPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.OUTER));
            canvas.drawRoundRect(popupRect, 0, 0, popupPaint);
            arrowPath.reset();
            popupPaint.setMaskFilter(null);
            popupPaint.setColor(0xffffffff);
            arrowPath.moveTo(clickPoint.x - popupWidth / 2, clickPoint.y - popupGap - popupHeight);
            arrowPath.lineTo(clickPoint.x + popupWidth / 2, clickPoint.y - popupGap - popupHeight);
            arrowPath.lineTo(clickPoint.x + popupWidth / 2, clickPoint.y - popupGap - arrowHeight);
            arrowPath.lineTo(clickPoint.x + arrowWidth / 2, clickPoint.y - popupGap - arrowHeight);
            arrowPath.lineTo(clickPoint.x, clickPoint.y - popupGap);
            arrowPath.lineTo(clickPoint.x - arrowWidth / 2, clickPoint.y - popupGap - arrowHeight);
            arrowPath.lineTo(clickPoint.x - popupWidth / 2, clickPoint.y - popupGap - arrowHeight);
            arrowPath.lineTo(clickPoint.x - popupWidth / 2, clickPoint.y - popupGap - popupHeight);
            arrowPath.close();
            canvas.drawPath(arrowPath, popupPaint);

            String[] texts = clickText.split(",");
            String data = texts[0];
            String unit = texts[1];

            int textColor = 0xff333333;
            int unitColor = 0xff666666;

            popupPaint.setColor(textColor);
            popupPaint.setTextSize(popupTextSize);
            Paint.FontMetrics fontMetrics = popupPaint.getFontMetrics();

            float tx = popupPaint.measureText(data, 0, data.length());
            float textY = clickPoint.y - popupGap - popupHeight + popupPaint.getTextSize() / 2 + popupTextPadding;
            float baseline = textY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            canvas.drawText(data, 0, data.length(), clickPoint.x - tx / 2, baseline, popupPaint);

            popupPaint.setColor(unitColor);
            popupPaint.setTextSize(popupUnitTextSize);

            tx = popupPaint.measureText(unit, 0, unit.length());
            textY = clickPoint.y - popupGap - popupHeight + (popupPaint.getTextSize() * 1.75f) + popupTextPadding;
            baseline = textY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            canvas.drawText(unit, 0, unit.length(), clickPoint.x - tx / 2, baseline, popupPaint);
        }
    }

    /**
     * A size change hides the popup and drops stored positions; the bounds become provisional
     * values with a d0.d(30) bottom margin until drawFences runs again.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showPopup = false;
        itemPositions.clear();
        cachedPositions.clear();
        topBound = getPaddingTop();
        bottomBound = getHeight() - getPaddingBottom() - d0.d(getContext(), 30);
    }

    /**
     * Lower bound for a label slot's width, and the slot width used in center mode.
     */
    public abstract int getMinItemWidth();

    public abstract int getDefStyle();

    /**
     * Height of the first x label's text bounds plus bottomGap; it sets textPaint's size as a side
     * effect and measures an empty string when there is no data.
     */
    public float getBottomNeedHeight() {
        // 底部刻度的需要的高度
        textPaint.setTextSize(xTextSize);
        String text = this.chartData != null ? this.getXAt(0).toString() : "";
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height() + bottomGap;
    }

    public float getExtraFenceHeight() {
        return extraFenceHeight;
    }

    /**
     * XML padding is ignored: both horizontal paddings are fixed at 18 dp converted through
     * AutoSizeUtils.
     */
    @Override
    public int getPaddingLeft() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18.0F);
    }

    @Override
    public int getPaddingRight() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18.0F);
    }

    public float getTotalWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - rightOffset;
    }

    /**
     * Adds extraFenceHeight to turn the fence bounds into view coordinates.
     */
    public float getTopLineY() {
        return topBound + extraFenceHeight;
    }

    public float getBottomLineY() {
        return bottomBound + extraFenceHeight;
    }

    public float getTotalHeight() {
        return getBottomLineY() - getTopLineY();
    }

    public float getScopeFence() {
        return maxValue - minValue;
    }

    /**
     * Pixels per value unit. Example: bottomBound 300, topBound 100, minValue 40, maxValue 200
     * give 200 / 160 = 1.25.
     */
    public float getUnitHeight() {
        return (bottomBound - topBound) / (maxValue - minValue);
    }

    /**
     * Index of the slot under the middle of the plot. Example: unitWidth 40 and spacing 30 give a
     * 70 px pitch; a 630 px plot has a 315 px half; scrollX 35 with needSpaceStart gives 4.5 + 0.5
     * + 0.5 = 5.5, so index 5. The result is capped at the last Y index, and 0 is returned while
     * no slot width is known.
     */
    public int getCenterPosition() {
        float totalMarginWidth = getUnitWidth() + spacing;
        if (totalMarginWidth < 0.01f) return 0;
        float marginWidth = (getWidth() - rightOffset - getPaddingLeft() - getPaddingRight()) / 2f;
        float insideScroll = (scrollX - (needSpaceStart ? 0 : spacing * 0.5f * 1));
        return Math.min((int) (marginWidth / totalMarginWidth + insideScroll / totalMarginWidth + 0.5f), getYValue().size() - 1);
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    /**
     * Example: 600 px with 7 values gives 100 px per slot when edge-aligned (6 gaps) and about
     * 85.7 px otherwise.
     */
    public float getAverageWidth() {
        return edgeAligned ? getTotalWidth() / (getXValue().size() - 1) : getTotalWidth() / (getXValue().size());
    }

    public void setOnChartClickListener(DataTouchListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.chartData == null) {
            if (needFence) {
                Rect result = drawUnitHeader(canvas, 0, 0);
                drawFences(canvas, 0, result.height());
            }
            return;
        }
        // Missing or empty value lists are rejected before anything is laid out.
        if (this.chartData == null || this.chartData.mXValue == null || this.chartData.mYValue == null || this.chartData.mYValue.isEmpty() || this.chartData.mYValue.isEmpty()) {
            throw new RuntimeException("data error.");
        }
        // A scope chart needs exactly two x values: its start and end labels.
        if (scope && getXValue().size() != 2) {
            throw new RuntimeException("data error.");
        }
        Rect result;
        if (needFence) {
            result = drawUnitHeader(canvas, 0, 0);
            drawFences(canvas, 0, result.height());
        } else {
            result = null;
        }
        int fenceHeight = result == null ? 0 : result.height();
        itemPositions.clear();
        // Scope charts do not scroll: the two x labels are pinned to the left and right ends, and
        // every index is stored with the same x as index 0.
        if (scope) {
            canvas.save();
            textPaint.setColor(xTextColor);
            textPaint.setTextSize(xTextSize);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float startX;

            if (needSpaceStart) {
                startX = spacing * 1f / 2 + getPaddingLeft();
            } else {
                startX = getPaddingLeft();
            }
            float labelY = labelGap / 7 * 5 + bottomBound;
            float baseline = labelY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            String scopeEnd = getXAt(1).toString();
            String scopeStart = getXAt(0).toString();
            float endWidth = textPaint.measureText(scopeEnd);
            canvas.drawText(scopeStart, startX + d0.d(getContext(), 3), baseline, textPaint);
            canvas.drawText(scopeEnd, getTotalWidth() - endWidth - d0.d(getContext(), 3), baseline, textPaint);

            List<Y> values = getYValue();
            itemPositions.put(0, startX);
            drawItem(canvas, 0);
            for (int i = 1; i < values.size(); i++) {
                values.get(i - 1);
                startX += getTotalWidth() * 0;
                itemPositions.put(i, startX);
                drawItem(canvas, i);
            }
        } else {
            canvas.save();
            // Shifts the plot below the header so bottomBound from drawFences lines up; the clip
            // keeps scrolled labels and items out of the left padding and the y label strip.
            canvas.translate(0, fenceHeight);
            canvas.save();
            canvas.clipRect(getPaddingLeft(), -fenceHeight, getWidth() - rightOffset - getPaddingLeft(), getHeight());
            textPaint.setColor(xTextColor);
            textPaint.setTextSize(xTextSize);
            List<X> times = chartData.mXValue;
            List<Y> values = chartData.mYValue;
            float startX = needSpaceStart && !averageDistribution ? spacing * 1f / 2 + getPaddingLeft() : getPaddingLeft();
            float pjWidth = 0;
            float txtX = 0;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            //上面的是坐标值
            float labelY = needShortLine ? labelGap / 7 * 5 + bottomBound : labelGap / 2 + bottomBound;
            float baseline = labelY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            // Center mode draws only the label of the slot under the middle, at a fixed x; the
            // data scrolls beneath it and centerX records where the snap aims.
            if (centerMode) {
                String scopeEnd = times.get(getCenterPosition()).toString();
                float endWidth = textPaint.measureText(scopeEnd);
                float rectWidth = Math.max(textPaint.measureText(scopeEnd), getMinItemWidth());
                // Example: width 1080, padding 48 and a 60 px label give (1080 - 48) / 2 - 30 =
                // 486.
                float posX = (getWidth() - getPaddingLeft()) / 2 - rectWidth / 2f;
                canvas.drawText(scopeEnd, posX, baseline, textPaint);
                linePaint.setColor(bottomLineColor);
                centerX = endWidth / 2 + posX;
                if (needShortLine)
                    canvas.drawRect(centerX - centerLineWidth / 2, bottomBound, centerX + centerLineWidth / 2, bottomBound + centerLineHeight, linePaint);
            }
            // All x labels are laid out in the inner loop on the first pass; later passes only
            // draw their item.
            for (int i = 0; i < values.size(); i++) {
                //画注释竖线
                if (!centerMode && i < getXValue().size()) {
                    Integer temp = 0;
                    // 画x轴下的小刻度标志
                    linePaint.setColor(bottomLineColor);
                    if (needShortLine)
                        canvas.drawRect(txtX - centerLineWidth / 2, bottomBound, txtX + centerLineWidth / 2, bottomBound + centerLineHeight, linePaint);
                    // The x labels are laid out once, on the first item; every item reuses them.
                    for (int j = 0; i == 0 && j < getXValue().size(); j++) {
                        temp = j;
                        // Each label centre is startX plus half the previous slot's width.
                        // Example: startX 33, slots 40 wide, spacing 30: label 0 at 33, startX
                        // moves to 103, label 1 at 123.
                        itemPositions.put(temp, startX - scrollX + (pjWidth / 2));
                        if (!edgeAligned) {
                            txtX = startX - scrollX + (pjWidth / 2);
                        } else if (j == 0) {
                            txtX = startX - scrollX + d0.d(getContext(), 7);
                        } else if (j == times.size() - 1) {
                            txtX = startX - scrollX - d0.d(getContext(), 7);
                        } else {
                            txtX = startX - scrollX;
                        }
                        String scopeEnd = times.get(j).toString();
                        float endWidth = textPaint.measureText(scopeEnd);
                        // Slot width is the average width, or the wider of the label text and
                        // getMinItemWidth.
                        pjWidth = averageDistribution ? getAverageWidth() : Math.max(textPaint.measureText(scopeEnd), getMinItemWidth());
                        canvas.drawText(scopeEnd, txtX - (endWidth / 2), baseline, textPaint);
                        // startX is not advanced after the last label, so it ends at the last
                        // slot's start, which the scroll limits below rely on.
                        if (j != times.size() - 1) {
                            startX += pjWidth + (needSpaceStart && !averageDistribution ? spacing : 0);
                        }
                    }
                } else {
                    // Center mode, and values past the last x label, use the minimum item width.
                    pjWidth = getMinItemWidth();
                }
                drawItem(canvas, i);
            }
            unitWidth = pjWidth;
            canvas.restore();
            // Runs only after a reset. minScroll is the left padding, or in center mode half the
            // plot width plus d0.d(23) further left. Example, not centred: last slot start 1500,
            // plot 600, slot 40 give maxScroll 900 + 20 = 920.
            if (maxScroll <= 0) {
                float deltaU = !centerMode ? 0f : d0.d(getContext(), 23);
                float ws = !averageDistribution ? 0f : spacing;
                float total = getWidth() - getPaddingLeft() - getPaddingRight() - rightOffset;
                minScroll = getPaddingLeft() + (centerMode ? -total * 0.5f : 0) - deltaU;
                maxScroll = Math.max(0, ws * 1 / 2 + startX - (centerMode ? total * 0.5f : total));
                if (deltaU == 0) {
                    maxScroll = pjWidth / 2 + deltaU + maxScroll;
                }
                // On the first draw after a reset, jump to minScroll and clear scrollPosted so
                // computeScroll queues a snap.
                if (centerStartData && !startCentered) {
                    startCentered = true;
                    scrollPosted = false;
                    scrollX = minScroll;
                    invalidate();
                }
            }
        }

        // Undoes the outer save; the popup is drawn afterwards in view coordinates, which is why
        // clickPoint already includes extraFenceHeight.
        canvas.restore();
        drawPopup(canvas, clickPoint);
    }

    /**
     * A wrap_content width becomes d0.d(300) and a wrap_content height becomes that value / 1.5,
     * rounded; other modes pass through.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int defHeight = d0.d(getContext(), 300);
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(defHeight, MeasureSpec.EXACTLY);
        }
        defHeight = (int) (defHeight / 1.5f + 0.5f);
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Re-obtains the tracker recycled by a previous detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Stops any scroll animation and pending snap before the tracker is released.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissPopup();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Besides hiding the popup, this aborts any running fling or snap and removes a posted snap.
     */
    public void dismissPopup() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        showPopup = false;
        clickPoint = null;
        removeCallbacks(autoScrollRunnable);
    }

    /**
     * Returns -1 for an index that had no label in the last draw.
     */
    public float getItemX(int position) {
        return itemPositions.get(position) == null ? -1 : itemPositions.get(position);
    }

    /**
     * Always returns true, so this view receives the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dismissPopup();
                downX = event.getX();
                lastX = downX;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrollable) return super.onTouchEvent(event);
                touchX = (int) event.getX();
                // Moving the finger left raises scrollX. When clamped, lastX stays put. Example:
                // minScroll 0, anchor 100: the finger at 150 gives -50, clamped to 0; the content
                // moves again only once the finger passes back below 100, say at 90, giving 10.
                scrollX += (lastX - touchX);
                boolean dr = false;
                if (scrollX <= minScroll) {
                    scrollX = minScroll;
                } else if (scrollX >= maxScroll) {
                    scrollX = maxScroll;
                } else {
                    dr = true;
                }
                if (dr) {
                    lastX = touchX;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Movement past the touch slop counts as a scroll gesture; anything less is a tap.
                if (Math.abs(lastX - downX) > touchSlop) {
                    if (!scroller.isFinished()) {
                        removeCallbacks(autoScrollRunnable);
                        scroller.abortAnimation();  // 终止惯性滑动
                    }

                    // Velocity in pixels per second, capped at the platform maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                    float xVelocity = velocityTracker.getXVelocity(); // 每秒在x轴方向的滑动多少像素
                    if (Math.abs(xVelocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        autoScrolling = false;
                        // The velocity is negated because scrollX grows as the finger moves left;
                        // with autoScrolling false, the end of the fling queues a snap.
                        scroller.fling(
                                (int) scrollX,
                                0,
                                (int) (-xVelocity),
                                0,
                                (int) minScroll,
                                (int) maxScroll,
                                0,
                                0
                        );
                    } else if (centerMode) {
                        // A slow release in center mode snaps straight away.
                        autoScrollRunnable.run();
                    }
                } else {
                    float touchX = event.getX();
                    float touchY = event.getY();
                    // 找触摸的是哪个点
                    int touchIndex = -1;
                    int len = clickRects.size();
                    if (len != 0) {
                        // Tap rectangles are in plot coordinates, so the header height is removed
                        // first.
                        touchY -= extraFenceHeight;
                        int size = clickRects.size();
                        for (int i = 0; i < size + 1000; i++) {
                            try {
                                RectF rect = clickRects.get(i);
                                if (rect != null && rect.contains(touchX, touchY)) {
                                    touchIndex = i;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (touchIndex >= 0) {
                        boolean result = false;
                        if (clickListener != null) {
                            // A listener returning true suppresses the built-in popup. It gets the
                            // chart's data and the touched index.
                            result = clickListener.onItemTouch(event, chartData, touchIndex);
                        }
                        // The popup path requires this view to be a HeartRateViewOld with integer
                        // lists as Y values. It counts through the nested lists in order: with
                        // [[60, 70], [80]], index 2 picks 80.
                        if (!result) {
                            List<List<Integer>> list = ((HeartRateViewOld) this).getYValue();
                            Object data = new Object();
                            int count = 0;
                            outer:
                            for (int i = 0; i < list.size(); i++) {
                                List<Integer> values = list.get(i);
                                for (int j = 0; j < values.size(); j++) {
                                    if (count == touchIndex) {
                                        data = values.get(j);
                                        break outer;
                                    }
                                    count++;
                                }
                            }
                            RectF rectF = clickRects.get(touchIndex);
                            if (rectF == null) {
                                rectF = new RectF();
                                clickRects.put(touchIndex, rectF);
                            }
                            // Built as "value,unit" to match the split in drawPopup.
                            String clickText;
                            try{
                                Integer integer = (Integer) data;
                                clickText = integer.toString() + ',' + unitText;
                            }catch (ClassCastException e){

                                clickText = data.toString() + ',' + unitText;
                            }

                            // The popup tip is the top centre of the tapped rectangle, moved into
                            // view coordinates.
                            float x = rectF.left + rectF.width() / 2;
                            float y = rectF.top;
                            PointF pointF = new PointF(x, y);
                            showPopup = true;
                            this.clickText = clickText;
                            clickPoint = pointF;
                            pointF.y += extraFenceHeight;
                            invalidate();
                        }
                    }
                    // A tap on no item triggers the snap, which only moves in center mode.
                    if (touchIndex < 0) autoScrollRunnable.run();
                }
                break;
        }
        return true;
    }

}
