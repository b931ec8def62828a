/*
 * Draws a scrollable chart inside an Android View: a unit label at the top right, horizontal fence
 * lines with their labels on the right edge, x labels with short tick marks along the bottom, and
 * the items themselves, which subclasses draw in drawItem. Each onDraw draws the fences first,
 * which sets topBound, bottomBound and axisLabelWidth. It then places the items left to right and
 * stores each item's centre x in xPositions before calling drawItem. Subclasses record hit areas
 * through getItemRect, and onChartClick tests a tap against them and sets up the popup that
 * drawPopup paints after everything else. Horizontal offset lives in scrollX, which touch drags
 * and the OverScroller move, and which is clamped between bounds that onDraw recomputes while
 * maxScrollX is zero or below, as it is after each resetData.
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

import g.c.a.a.a;
import app.ui.DataTouchListener;
import app.core.ContextProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Base for charts whose data object T holds parallel lists: mXValue supplies the bottom labels,
 * and mYValue supplies one drawn item per index. Subclasses supply the minimum slot width, the
 * default style resource and the per-item drawing, and may override getItemRatio for scope mode.
 */
public abstract class BaseChartView<X, Y, T extends BaseData<X, Y>> extends View {

    /**
     * While null, onDraw draws only the unit text and fences. Once set, both lists must be
     * non-null and mYValue non-empty, or onDraw throws.
     */
    public T data;
    /**
     * Fence labels ordered bottom to top: index 0 is drawn at bottomBound and parsed into
     * fenceMin, and the last is drawn at the top and parsed into fenceMax after a trailing "k" is
     * cut off. For example {"0","5","10k"} gives fenceMin 0 and fenceMax 10.
     */
    public String[] fenceEntries;
    /**
     * 目标的最小边界
     */
    public int fenceMin;
    /**
     * 目标的最大边界
     */
    public int fenceMax;
    public String unitText;
    /**
     * Added to the x-label text height in getBottomNeedHeight to reserve the band under the
     * fences.
     */
    public float labelPadding;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint centerPaint;
    public Paint bottomLinePaint;

    /**
     * onSizeChanged gives this a provisional value, and drawFences then replaces it with the top
     * fence's y. That y is measured on a canvas shifted down by extraFenceHeight, so getTopLineY
     * adds the shift back for view coordinates.
     */
    public float topBound;
    /**
     * 底部的线和底部文字的距离
     */
    public float bottomSpace;
    /**
     * Set by drawFences to the y of fence index 0, in the same shifted coordinates as topBound.
     * The x labels and tick marks hang below it.
     */
    public float bottomBound;

    /**
     * Only ACTION_MOVE checks this; taps still reach onChartClick when scrolling is off.
     */
    public boolean scrollable;
    public boolean averageDistribution;
    /**
     * 文字指示是否居中底部
     */
    public boolean centerBottom;

    /**
     * Width of the widest fence label plus rightSpace, measured again on every drawFences. It is 0
     * until the first fence draw, and it narrows the plot area in getTotalWidth, getCenterPosition
     * and the clip rectangle.
     */
    public float axisLabelWidth;

    public float rightSpace;

    public int bottomLineColor;
    public int yTextColor;
    /**
     * x轴label的字体大小
     */
    public int xTextSize;
    /**
     * y轴label的字体大小
     */
    public int yTextSize;
    public int unitTextColor;
    public int unitTextSize;
    public int fenceColor;
    public boolean needShortLine = true;
    public int shortLineWidth;
    public int shortLineHeight;
    /**
     * When true, and averageDistribution is off, spaceStart is inserted between items and half of
     * it before the first item.
     */
    public boolean needSpaceStart = true;
    public float spaceStart;
    /**
     * Scope mode needs exactly two x values, drawn as a start and an end label. Items are
     * positioned by the ratios from getItemRatio instead of fixed-width slots.
     */
    public boolean scope;
    public boolean centerStartData;
    public Rect textBounds = new Rect();
    public RectF popupRect = new RectF();
    public Path popupPath = new Path();

    public float moveX;
    /**
     * lastX is the touch x that the current drag offset is measured from. downX is kept unchanged
     * from ACTION_DOWN so ACTION_UP can tell a tap from a drag.
     */
    public float lastX;
    public float downX;
    public int xTextColor;
    public Rect contentBounds = new Rect();
    public float minScrollX;
    public float maxScrollX;
    /**
     * Horizontal content offset in pixels. Item x positions are computed as layout x minus
     * scrollX, so a larger value shifts content left.
     */
    public float scrollX;
    /**
     * Width of the last item slot laid out in onDraw. getCenterPosition uses it together with
     * spaceStart as the pitch of one item.
     */
    public float unitWidth;
    /**
     * 是否需要在图表两侧空出一半的范围
     */
    public boolean edgeSpacing = false;

    public boolean needFence = true;
    public boolean showPopup = false;
    public String selectedText;
    public PointF selectedPoint;
    /**
     * Item index (boxed Integer) to that item's centre x in the current frame, already
     * scroll-adjusted. It is cleared at the start of each onDraw, so it only holds entries for the
     * items drawn last.
     */
    public Map<Object, Float> xPositions = new HashMap<>();
    public Map<Object, Float> positionCache = new HashMap<>();
    /**
     * These initializers call getContext(), which works because instance initializers run after
     * the View super constructor has stored the context. drawPopup reassigns popupOffset and
     * popupMarginTop on every call.
     */
    public int popupWidth = AutoSizeUtils.dp2px(getContext(), 76);
    public int popupHeight = AutoSizeUtils.dp2px(getContext(), 47);
    public int popupOffset = AutoSizeUtils.dp2px(getContext(), 10);
    public int popupMarginTop = AutoSizeUtils.dp2px(getContext(), 5);
    public int arrowWidth = AutoSizeUtils.dp2px(getContext(), 8);
    public int arrowHeight = AutoSizeUtils.dp2px(getContext(), 8);
    public int popupTextGap = AutoSizeUtils.dp2px(getContext(), 6);
    public float popupTitleTextSize = AutoSizeUtils.dp2px(getContext(), 14);
    public float popupSubTextSize = AutoSizeUtils.dp2px(getContext(), 12);
    public OverScroller scroller = new OverScroller(getContext());
    public VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * While the scroller is still producing offsets, computeScroll copies flinging into
     * scrollFinished. scrollFinished becomes true once the scroller has stopped.
     */
    public boolean flinging;
    public boolean scrollFinished;
    /**
     * Guards the one jump to minScrollX that centerStartData asks for. resetData clears it.
     */
    private boolean centerStartApplied;
    /**
     * x of the centred label's tick mark in centerBottom mode. centerScroller scrolls so the
     * centred item's xPosition meets this x.
     */
    public float centerX;
    public DataTouchListener clickListener;
    /**
     * Height of the unit-text band that the fences are shifted down by. It converts fence-local y
     * values to view y (getTopLineY, getBottomLineY, popup anchor) and back (the touch y in
     * onChartClick).
     */
    public float extraFenceHeight;

    /**
     * Each constructor builds the same paints and size defaults before reading styled attributes.
     * popupPaint is already non-null here because every field initializer runs before a
     * constructor body, wherever the field is declared. getDefStyle is called during construction,
     * so an override must not depend on subclass fields, which are not initialized yet.
     */
    public BaseChartView(Context context) {
        super(context);
        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setStrokeWidth(d0.d(getContext(), 1));
        bottomLinePaint.setColor(getContext().getResources().getColor(R.color.def_bottom_line_color));
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        popupPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = AutoSizeUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = AutoSizeUtils.dp2px(getContext(), 6);
        spaceStart = AutoSizeUtils.dp2px(getContext(), 20);
        paint.setStrokeWidth(d0.d(getContext(), 1));
        bottomSpace = AutoSizeUtils.dp2px(getContext(), 23);
        rightSpace = AutoSizeUtils.dp2px(getContext(), 15);
        labelPadding = AutoSizeUtils.dp2px(getContext(), 25);
        initAttributes(null, getDefStyle());
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setStrokeWidth(d0.d(getContext(), 1));
        bottomLinePaint.setColor(getContext().getResources().getColor(R.color.def_bottom_line_color));
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        popupPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = AutoSizeUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = AutoSizeUtils.dp2px(getContext(), 6);
        spaceStart = AutoSizeUtils.dp2px(getContext(), 20);
        paint.setStrokeWidth(d0.d(getContext(), 1));
        bottomSpace = AutoSizeUtils.dp2px(getContext(), 23);
        rightSpace = AutoSizeUtils.dp2px(getContext(), 15);
        labelPadding = AutoSizeUtils.dp2px(getContext(), 25);
        initAttributes(attrs, getDefStyle());
    }

    /**
     * Unlike the other two constructors, this one passes the caller's defStyle instead of
     * getDefStyle(). It is used as the default style resource, with no default style attribute.
     */
    public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setStrokeWidth(d0.d(getContext(), 1));
        bottomLinePaint.setColor(getContext().getResources().getColor(R.color.def_bottom_line_color));
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        popupPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = AutoSizeUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = AutoSizeUtils.dp2px(getContext(), 6);
        spaceStart = AutoSizeUtils.dp2px(getContext(), 20);
        paint.setStrokeWidth(d0.d(getContext(), 1));
        bottomSpace = AutoSizeUtils.dp2px(getContext(), 23);
        rightSpace = AutoSizeUtils.dp2px(getContext(), 15);
        labelPadding = AutoSizeUtils.dp2px(getContext(), 25);
        initAttributes(attrs, defStyle);
    }

    /**
     * x轴上item的最小宽度
     */
    public abstract int getMinItemWidth();


    /**
     * Reads the BaseChartView styleable by raw index, falling back to resource colours and
     * dimensions for anything unset. TypedArray must be recycled after reading, which happens once
     * the fence parsing is done.
     */
    public final void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, com.health.yanhenew.R.styleable.BaseChartView, 0, defStyle);
        unitText = typedArray.getString(4);
        scrollable = typedArray.getBoolean(3, true);
        xTextColor = typedArray.getColor(7, getResources().getColor(R.color.def_x_text_color));
        yTextColor = typedArray.getColor(9, getResources().getColor(R.color.def_y_text_color));
        xTextSize = typedArray.getDimensionPixelSize(8, d0.d(getContext(), getResources().getDimension(R.dimen.def_x_text_size)));
        yTextSize = typedArray.getDimensionPixelSize(10, d0.d(getContext(), getResources().getDimension(R.dimen.def_y_text_size)));
        unitTextSize = typedArray.getDimensionPixelSize(6,
                d0.d(getContext(), getResources().getDimension(R.dimen.def_unit_text_size)));
        fenceColor = typedArray.getColor(1, getResources().getColor(R.color.def_fence_color));
        bottomLineColor = typedArray.getColor(0, getResources().getColor(R.color.def_bottom_line_color));
        unitTextColor = typedArray.getColor(5, getResources().getColor(R.color.def_unit_text_color));
        // A missing fence array resource or a non-numeric entry throws inside this block. The
        // catch leaves fenceEntries, fenceMin and fenceMax at their previous values.
        try {
            fenceEntries = getResources().getStringArray(typedArray.getResourceId(2, 0));
            if (fenceEntries[fenceEntries.length - 1].contains("k")) {
                fenceMax = Integer.parseInt(fenceEntries[fenceEntries.length - 1].substring(0, fenceEntries[fenceEntries.length - 1].length() - 1));
            } else {
                fenceMax = Integer.parseInt(fenceEntries[fenceEntries.length - 1]);
            }
            fenceMin = Integer.parseInt(fenceEntries[0]);
        } catch (Exception e) {
            // 数组缺失或格式错误时保持原值
        }
        typedArray.recycle();
    }

    /**
     * Returns the view to an unscrolled state. Zeroing maxScrollX makes the next onDraw recompute
     * both scroll bounds, and clearing centerStartApplied allows the centerStartData jump again.
     * cancelScroll also hides the popup. itemRects is replaced with an empty array, so subclasses
     * must fill it again through getItemRect during drawItem or taps will find nothing.
     */
    public void resetData() {
        scrollX = 0;
        minScrollX = 0;
        maxScrollX = 0;
        centerStartApplied = false;
        xPositions.clear();
        positionCache.clear();
        cancelScroll();
        postInvalidate();
        itemRects.clear();
        itemRects = null;
        itemRects = new SparseArray<>();
    }

    public abstract int getDefStyle();

    /**
     * Draws unitText right-aligned at the top, and returns a band whose height becomes the offset
     * for the fences. unitText must be non-null, because its bounds are measured. Example: text
     * height 30, top padding 0 and bottomSpace 69 give (int)99 / 2 = 49 for unitTextHeight and a
     * band height of 49 + 69 = 118.
     */
    public final Rect drawUnitText(Canvas canvas, int offsetX, int offsetY) {
        canvas.save();
        canvas.translate(offsetX, offsetY);
        paint.setColor(unitTextColor);
        paint.setTextSize(unitTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(unitText, 0, unitText.length(), bounds);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int unitTextWidth = bounds.width();
        int unitTextHeight = (int) (bounds.height() + getPaddingTop() + bottomSpace) / 2;
        float x = getWidth() - unitTextWidth - getPaddingRight();
        float y = a.a(metrics.descent, metrics.ascent, 2, unitTextHeight);
        paint.setColor(unitTextColor);
        canvas.drawText(unitText, x, y, paint);
        canvas.restore();
        return new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), (int) (unitTextHeight + bottomSpace) + getPaddingTop());
    }


    /**
     * Draws each fence label right-aligned at the view's right padding, with its line running from
     * the left padding to the label column. Everything is drawn on a canvas shifted down by
     * offsetY, and that offset is stored in extraFenceHeight. As side effects it sets
     * axisLabelWidth, bottomBound (index 0) and topBound (last index), which the rest of onDraw
     * relies on.
     */
    public final Rect drawFences(Canvas canvas, int offsetX, int offsetY) {
        canvas.save();
        canvas.translate(offsetX, offsetY);
        extraFenceHeight = offsetY;
        {
            paint.setColor(yTextColor);
            paint.setTextSize(yTextSize);
            axisLabelWidth = 0;
            for (String fenceEntry : fenceEntries) {
                axisLabelWidth = Math.max(axisLabelWidth, paint.measureText(fenceEntry));
            }
            axisLabelWidth += rightSpace;
            for (int i = 0; i < fenceEntries.length; i++) {
                if (i == (fenceEntries.length - 1)) {
                    paint.setColor(bottomLineColor);
                }
                String text = fenceEntries[i];
                float measure = paint.measureText(text);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // getFenceY reaches getBottomNeedHeight, which sets paint's text size to
                // xTextSize, so the y text size is set again below before drawing.
                float y = getFenceY(fenceEntries.length - 1, offsetY);
                // getFenceY of the last index is 0, so itemY equals getFenceY(i). With three
                // entries and a usable height of 400, index 0 lands at 400, index 1 at 200 and
                // index 2 at 0.
                float itemY = getFenceY(i, offsetY)-y/2;
                paint.setTextSize(yTextSize);
                float x = getWidth() - getPaddingRight() - measure;
                float baseLine = a.a(metrics.descent, metrics.ascent, 2, itemY);
                paint.setColor(i == (fenceEntries.length - 1) ? bottomLineColor : yTextColor);
                canvas.drawText(text, x, baseLine, paint);
                paint.setColor(fenceColor);
                canvas.drawLine(getPaddingLeft(), itemY, getWidth() - axisLabelWidth, itemY, paint);
                if (i == 0) {
                    bottomBound = itemY;
                } else if (i == (fenceEntries.length - 1)) {
                    topBound = itemY;
                }
            }
        }
        canvas.restore();
        return new Rect(getPaddingLeft(), (int) getUsableHeight(offsetY), getWidth(), getHeight());
    }


    /**
     * Height left for the fences after padding, the x-label band from getBottomNeedHeight and the
     * unit band offsetY. For example, 600 − 0 − 0 − 50 − 118 = 432. Calling it changes paint's
     * text size through getBottomNeedHeight.
     */
    public final float getUsableHeight(int offsetY) {
        return getHeight() - getPaddingTop() - getPaddingBottom() - getBottomNeedHeight()-offsetY;
    }

    /**
     * Spaces the fences evenly from the bottom (index 0 at full usable height) to the top (last
     * index at 0). It needs at least two entries, since the step divides by length − 1.
     */
    public float getFenceY(int index, int offsetY) {
        float count = fenceEntries.length - index - 1;
        return getUsableHeight(offsetY) * count / (fenceEntries.length - 1);
    }

    /**
     * Hit rectangles keyed by item index in fence-local coordinates. Subclasses fill them through
     * getItemRect, and onChartClick reads them.
     */
    public SparseArray<RectF> itemRects = new SparseArray<>();

    /**
     * Returns −1 when the index was not laid out in the last onDraw.
     */
    public float getXPosition(int idx) {
        return xPositions.get(idx) == null ? -1 : xPositions.get(idx);
    }

    /**
     * The framework calls this while drawing. Each step copies the scroller's x into scrollX and
     * invalidates, so the next frame continues the animation. The value is not clamped to
     * minScrollX or maxScrollX here.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollFinished = flinging;
            scrollX = scroller.getCurrX();
            invalidate();
        } else if (!scrollFinished) {
            scrollFinished = true;
        }
    }

    public X getXItem(int position) {
        return data.mXValue.get(position);
    }

    public Y getYItem(int position) {
        return data.mYValue.get(position);
    }

    /**
     * Same element as getYItem, typed as Object for the popup text.
     */
    public Object getYItemObject(int position) {
        return data.mYValue.get(position);
    }

    /**
     * Creates the rectangle for an index on first use and returns the stored instance. Callers are
     * expected to set its bounds in place so onChartClick and the popup can read them.
     */
    public RectF getItemRect(int index) {
        RectF rectF = itemRects.get(index);
        if (rectF == null) {
            rectF = new RectF();
            itemRects.put(index, rectF);
        }
        return rectF;
    }

    /**
     * Stops any scroller animation, hides the popup and drops a pending centerScroller post. It
     * runs on touch down, on detach and from resetData.
     */
    public void cancelScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        showPopup = false;
        selectedPoint = null;
        removeCallbacks(centerScroller);
    }

    /**
     * @param item 用于计算起始X坐标
     * @return item在总宽度上所占的比例
     */
    public float getItemRatio(Y item) {
        // Scope mode advances each item's x by getTotalWidth() times the previous item's ratio.
        // With this default of 0, every item sits at the start unless a subclass overrides it.
        return 0f;
    }

    /**
     * With edgeSpacing the width is split into n − 1 intervals so the first and last items reach
     * the edges. For example, 600 px and 4 x values give 200 instead of 150.
     */
    public float getAverageWidth() {
        if (edgeSpacing) {
            return getTotalWidth() / (getXValue().size() - 1);
        }
        return getTotalWidth() / (getXValue().size());
    }

    public float getBottomLineY() {
        return bottomBound + extraFenceHeight;
    }

    /**
     * Height of the first x label at xTextSize plus labelPadding. Without data the measured text
     * is empty, so only labelPadding is returned. It leaves paint's text size set to xTextSize.
     */
    public float getBottomNeedHeight() {
        paint.setTextSize(xTextSize);
        String barText = "";
        if (data != null) {
            barText = getXItem(0).toString();
        }
        paint.getTextBounds(barText, 0, barText.length(), textBounds);
        return textBounds.height() + labelPadding;
    }

    /**
     * Index of the item under the horizontal middle of the plot area. Example: a plot width of 600
     * gives 300 to the middle; with unitWidth 40, spaceStart 20 (pitch 60) and scrollX 120, the
     * result is (int)(5 + 2 + 0.5) = 7, capped at the last y index. It returns 0 while the pitch
     * is practically zero.
     */
    public int getCenterPosition() {
        float eachWidth = getUnitWidth() + spaceStart;
        if (eachWidth < 0.01F) {
            return 0;
        }
        float totalWidth = getWidth() - axisLabelWidth - getPaddingLeft() - getPaddingRight();
        float centerVisibleWidth, offset;
        {
            centerVisibleWidth = totalWidth / 2;
            offset = scrollX - (needSpaceStart ? 0 : spaceStart / 2F);

        }

        return Math.min((int) (centerVisibleWidth / eachWidth + offset / eachWidth + 0.5f), getYValue().size() - 1);
    }

    /**
     * Plot area in fence-local coordinates, reusing one Rect instance on every call.
     */
    public Rect getContentBounds() {
        contentBounds.set(getPaddingLeft(), (int) topBound, (int) (getWidth() - rightSpace - getPaddingRight() - axisLabelWidth), (int) bottomBound);
        return contentBounds;
    }

    public T getData() {
        return data;
    }

    public float getExtraFenceHeight() {
        return extraFenceHeight;
    }

    @Override
    public int getPaddingLeft() {
        // Horizontal padding is a fixed 18 dp taken from the application-wide context, so XML or
        // setPadding values for left and right have no effect. Top and bottom padding still come
        // from the View.
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18);
    }

    @Override
    public int getPaddingRight() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18);
    }

    public float getScopeFence() {
        return fenceMax - fenceMin;
    }

    public float getTopLineY() {
        return topBound + extraFenceHeight;
    }

    public float getTotalHeight() {
        return getBottomLineY() - getTopLineY();
    }

    public float getTotalWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - axisLabelWidth;
    }

    /**
     * Pixels per data unit between the bottom and top fences. For example, bounds 400 and 0 with
     * fences 0..100 give 4 px per unit.
     */
    public float getUnitHeight() {
        return (bottomBound - topBound) / (fenceMax - fenceMin);
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    public List<X> getXValue() {
        return data.mXValue;
    }

    public List<Y> getYValue() {
        return data.mYValue;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScroll();
    }

    /**
     * Each frame validates data, draws the fences (refreshing bounds and axisLabelWidth before any
     * item is placed), lays out and draws the items in scope or slot mode, and finally draws the
     * popup.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect unitRect = null;
        if (data == null) {
            if (needFence) {
                unitRect = drawUnitText(canvas, 0, 0);
                drawFences(canvas, 0, unitRect.height());
            }
            return;
        }
        if (data == null || data.mXValue == null || data.mYValue == null || data.mYValue.isEmpty() || data.mYValue.isEmpty()) {
            throw new RuntimeException("data error.");
        }
        if (scope && getXValue().size() != 2) {
            throw new RuntimeException("data error.");
        }

        if (needFence) {
            unitRect = drawUnitText(canvas, 0, 0);
            drawFences(canvas, 0, unitRect.height());
        }

        // Cleared every frame so indices from a longer earlier data set do not remain.
        xPositions.clear();
        if (scope) {

            // This save and the one in the slot branch are both matched by the restore after the
            // branches.
            canvas.save();
            paint.setColor(xTextColor);
            paint.setTextSize(xTextSize);
            Paint.FontMetrics metrics;
            float space;
            float y;
            {
                metrics = paint.getFontMetrics();
                space = needSpaceStart ? spaceStart * 1.0f / 2 + getPaddingLeft() : getPaddingLeft();
                float spaceBottom = a.f(bottomSpace, 7, 5, bottomBound);
                y = a.a(metrics.descent, metrics.ascent, 2, spaceBottom);
            }
            String endText = getXItem(1).toString();
            String startText = getXItem(0).toString();
            float endWidth = paint.measureText(endText);
            canvas.drawText(startText, space + d0.d(getContext(), 3), y, paint);
            canvas.drawText(endText, getTotalWidth() - endWidth - d0.d(getContext(), 3), y, paint);
            List<Y> yList = getYValue();
            // Item 0 starts at the left edge. Each following item moves right by the total width
            // times the previous item's ratio; for example, a width of 600 and a ratio of 0.25 put
            // item 1 150 px after item 0.
            xPositions.put(0, space);
            canvas.drawLine(getPaddingLeft(), getBottomLineY(), getWidth() - getPaddingRight(), getBottomLineY(), bottomLinePaint);
            drawItem(canvas,0);
            for (int i = 1; i < yList.size(); i++) {
                float itemRatio = getItemRatio(yList.get(i - 1));
                space += getTotalWidth() * itemRatio;
                xPositions.put(i, space);
                drawItem(canvas,i);
            }
        } else {
            canvas.save();
            // Shifts down by the unit band so items share the fence-local coordinates of topBound
            // and bottomBound.
            canvas.translate(0, unitRect == null ? 0 : unitRect.height());
            {
                canvas.save();
                // Clips horizontally to the plot area so scrolled items and labels do not cover
                // the fence labels. The top is extended up by the band height so content above the
                // fences stays visible.
                canvas.clipRect(getPaddingLeft(), -(unitRect == null ? 0 : unitRect.height()), getWidth() - axisLabelWidth - getPaddingLeft(), getHeight());
                paint.setColor(xTextColor);
                paint.setTextSize(xTextSize);
                List<X> xList = data.mXValue;
                List<Y> yList = data.mYValue;
                float space = needSpaceStart && !averageDistribution ? spaceStart * 1.0f / 2 + getPaddingLeft() : getPaddingLeft();
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // The x label sits 5/7 of bottomSpace below the bottom fence when tick marks are
                // drawn, and halfway otherwise. For example, a bottomSpace of 70 gives 50 or 35.
                float spaceBottom = needShortLine ? bottomBound + bottomSpace / 7 * 5 : bottomBound + bottomSpace / 2;
                float y = a.a(metrics.descent, metrics.ascent, 2, spaceBottom);
                // Only the label of the item under the centre is drawn, at a fixed position in the
                // middle. Its tick x is stored in centerX for centerScroller.
                if (centerBottom) {
                    X itemX = xList.get(getCenterPosition());
                    String centerText = itemX.toString();
                    float temp = paint.measureText(centerText);
                    float centerWidth = Math.max(paint.measureText(centerText), getMinItemWidth());
                    float centerStart = (getWidth() - getPaddingLeft()) / 2 - centerWidth / 2;
                    canvas.drawText(centerText, centerStart, y, paint);
                    float secondStart = a.a(centerPaint, bottomLineColor, temp, 2, centerStart);
                    centerX = secondStart;
                    if (needShortLine) {
                        canvas.drawRect(secondStart - shortLineWidth / 2, bottomBound, secondStart + shortLineWidth / 2, bottomBound + shortLineHeight, centerPaint);
                    }
                }
                float itemWidth = 0;
                // Each index gets a slot: the average width, or the larger of its label and
                // getMinItemWidth(). Its centre is stored in xPositions before drawItem runs. For
                // example, with left padding 18, spaceStart 20 and 40-px slots, item 0 centres at
                // 28 + 20 = 48 and item 1 at 88 + 20 = 108.
                for (int i = 0; i < yList.size(); i++) {
                    if (!centerBottom && i < getXValue().size()) {
                        X itemX = xList.get(i);
                        String centerText = itemX.toString();
                        float temp = paint.measureText(centerText);
                        itemWidth = averageDistribution ? getAverageWidth() : Math.max(paint.measureText(centerText), getMinItemWidth());
                        float secondStart;
                        // With edgeSpacing the tick sits at the slot's left x instead of its
                        // middle, and the first and last ticks are moved inward by a small fixed
                        // amount.
                        if (!edgeSpacing) {
                            secondStart = space - scrollX + itemWidth / 2;
                        } else {
                            if (i == 0) {
                                secondStart = space - scrollX + d0.d(getContext(), 7);
                            } else if (i == (yList.size() - 1)) {
                                secondStart = space - scrollX - d0.d(getContext(), 7);
                            } else {
                                secondStart = space - scrollX;
                            }
                        }
                        canvas.drawText(centerText, secondStart - temp / 2, y, paint);
                        centerPaint.setColor(bottomLineColor);
                        if (needShortLine) {
                            canvas.drawRect(secondStart - shortLineWidth / 2, bottomBound, secondStart + shortLineWidth / 2, bottomBound + shortLineHeight, centerPaint);
                        }
                    } else {
                        itemWidth = getMinItemWidth();
                    }
                    xPositions.put(i, (space - scrollX) + itemWidth / 2);
                    drawItem(canvas,i);
                    if (i != (yList.size() - 1)) {
                        // space is not advanced after the last item, so it ends at the last slot's
                        // left x, which the scroll bound uses.
                        space += itemWidth + (needSpaceStart && !averageDistribution ? spaceStart : 0);
                    }
                }
                // Only the last slot's width survives here as the pitch for getCenterPosition.
                unitWidth = itemWidth;

                canvas.restore();
                // Bounds are recomputed only while maxScrollX is zero or below. In centerBottom
                // mode minScrollX lets the first item scroll to the middle, so it is minus half
                // the plot width minus the gap. maxScrollX is never below 0 and is derived from
                // the final space, avgGap and itemWidth, minus the visible width (half of it in
                // centerBottom mode).
                if (maxScrollX <= 0) {
                    float gap = centerBottom ? d0.d(getContext(), 23) : 0;
                    float avgGap = averageDistribution ? spaceStart : 0;
                    float width = getWidth() - getPaddingLeft() - getPaddingRight() - axisLabelWidth;
                    minScrollX = (centerBottom ? -0.5f * width : 0) - gap;
                    maxScrollX = Math.max(0, a.e(avgGap, 1, 2, space) - (centerBottom ? width * 0.5f : width));
                    if (gap == 0) {
                        maxScrollX = a.d(itemWidth, 2, gap, maxScrollX);
                    }
                    // The jump to minScrollX runs once after each resetData.
                    if (centerStartData && !centerStartApplied) {
                        centerStartApplied = true;
                        scrollFinished = false;
                        // Jumps directly to the left bound. The invalidate redraws with the new
                        // offset.
                        scrollX = minScrollX;
                        invalidate();
                    }
                }
            }
        }
        canvas.restore();
        // The popup is drawn after the restore, in view coordinates, which is why its anchor y
        // adds extraFenceHeight.
        drawPopup(canvas, selectedPoint);
    }

    /**
     * Called once per y index in layout order, after xPositions holds that index. In slot mode the
     * canvas is already shifted and clipped to the plot area.
     */
    public abstract void drawItem(Canvas canvas, int position);

    /**
     * wrap_content (AT_MOST) is replaced with an exact 300 dp width and a height of 300 dp / 1.5
     * rounded. EXACTLY and UNSPECIFIED specs pass through unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // wrap_content 时使用默认尺寸
        int dw = AutoSizeUtils.dp2px(getContext(), 300);
        int dh = (int) (AutoSizeUtils.dp2px(getContext(), 300) / 1.5f + 0.5f);
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(dw,
                    MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dh,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A new size makes cached positions and the popup anchor stale. topBound and bottomBound get
     * provisional values until the next drawFences replaces them.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        showPopup = false;
        xPositions.clear();
        positionCache.clear();
        topBound = getPaddingTop();
        bottomBound = getHeight() - getPaddingBottom() - d0.d(getContext(), 30);
    }

    /**
     * In centerBottom mode, smoothly scrolls so the item under the centre lines up with the
     * centred tick. It reads positions from the last frame and skips offsets under 0.001 px. The
     * duration grows with the distance.
     */
    public Runnable centerScroller = new Runnable() {
        @Override
        public void run() {
            if (centerBottom) {
                if (data != null) {
                    int center = getCenterPosition();
                    Float target = xPositions.get(center);
                    if (target != null) {
                        float delta = target - centerX;
                        if (Math.abs(delta) > 0.001F) {
                            flinging = true;
                            int startX = (int) scrollX;
                            int dx = (int) delta;
                            int duration = d0.d(getContext(), Math.abs(dx)) * 5;
                            scroller.startScroll(startX, 0, dx, 0, duration);
                            invalidate();
                        }
                    }
                }
            }
        }
    };

    /**
     * Every event feeds the velocity tracker, and the method returns true, so the view keeps the
     * whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                downX = lastX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrollable) {
                    return super.onTouchEvent(event);
                }
                moveX = (int) event.getX();
                // Dragging left gives a positive delta and increases scrollX. At a bound lastX is
                // not updated, so after hitting the right bound at finger x 200, the chart only
                // moves again once the finger returns past 200.
                float delta = lastX - moveX;
                float target = scrollX + delta;
                scrollX = target;
                boolean offset = false;
                if (scrollX <= minScrollX) {
                    scrollX = minScrollX;
                } else if (scrollX >= maxScrollX) {
                    scrollX = maxScrollX;
                } else {
                    offset = true;
                }
                if (offset) {
                    lastX = moveX;
                }
                invalidate();
                break;
            // A lift within touch slop of the down x is a tap. Otherwise, any running scroller
            // animation is stopped, and the velocity in px/s, capped at the system maximum, only
            // decides whether flinging is cleared.
            case MotionEvent.ACTION_UP:
                // This tap test compares the lift position with the down position.
                if (Math.abs(event.getX() - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    onChartClick(event);
                } else {
                    if (!scroller.isFinished()) {
                        removeCallbacks(centerScroller);
                        scroller.abortAnimation();
                    }
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                    float velocityX = velocityTracker.getXVelocity();
                    if (Math.abs(velocityX) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        flinging = false;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Finds the first index whose rectangle, widened by half its width on each side and by twice
     * its width above and below, contains the touch. For a rect from x 100 to 110, x 95..115
     * counts. Touch y is converted to fence-local coordinates first, and missing indices are
     * skipped because keys are item indices.
     */
    public boolean onChartClick(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int index = -1;
        if (itemRects.size() != 0) {
            y -= extraFenceHeight;
            int size = itemRects.size();
            for (int i = 0; i < size + 1000; i++) {
                try {
                    RectF rectF = itemRects.get(i);
                    if (rectF == null) {
                        continue;
                    }
                    float w = rectF.right - rectF.left;
                    if (x < (rectF.left - w / 2) || x > (rectF.right + w / 2)) {
                        continue;
                    }
                    if (y < (rectF.top - w * 2) || y > (rectF.bottom + w * 2)) {
                        continue;
                    }
                    index = i;
                    break;
                } catch (Exception e) {
                }
            }
        }
        if (index >= 0) {
            // A listener gets the chart's data and the touched index. One that returns true
            // consumes the tap and no popup is shown.
            if (clickListener == null || !clickListener.onItemTouch(event, data, index)) {
                Object object = getYItemObject(index);
                RectF rect = getItemRect(index);
                String value;
                StringBuilder builder = new StringBuilder();
                try {
                    value = object.toString();
                } catch (ClassCastException ex) {
                    value = object.toString();
                }
                value = builder.append(value).append(',').append(unitText).toString();
                float startX = rect.left;
                PointF pointF = new PointF(startX + rect.width() / 2, rect.top);
                showPopup = true;
                selectedText = value;
                selectedPoint = pointF;
                // The anchor is the top middle of the item rect, moved into view coordinates.
                pointF.y += extraFenceHeight;
                invalidate();
            }
        }
        return index >= 0;
    }

    public void setAverageDistribution(boolean averageDistribution) {
        setDistribution(averageDistribution, false);
    }

    /**
     * Centred-label mode turns off even distribution, and the layout is recomputed.
     */
    public void setCenterBottom(boolean centerBottom) {
        this.centerBottom = centerBottom;
        averageDistribution = centerBottom ? false : averageDistribution;
        resetData();
    }

    public void setCenterStartData(boolean centerStartData) {
        this.centerStartData = centerStartData;
        resetData();
    }

    /**
     * Reset only happens when the new data differs by equals. Passing the same or an equal object
     * keeps the scroll position and does not trigger a redraw.
     */
    public void setData(T data) {
        if (this.data == null || !this.data.equals(data)) {
            this.data = data;
            resetData();
        }
    }

    /**
     * Same "k" parsing as initAttributes, but here a malformed or empty array throws to the caller
     * instead of being ignored.
     */
    public void setFenceEntries(String[] fenceEntries) {
        this.fenceEntries = fenceEntries;
        if (fenceEntries[fenceEntries.length - 1].contains("k")) {
            fenceMax = Integer.parseInt(this.fenceEntries[fenceEntries.length - 1].substring(0, this.fenceEntries[fenceEntries.length - 1].length() - 1));
        } else {
            fenceMax = Integer.parseInt(this.fenceEntries[fenceEntries.length - 1]);
        }
        fenceMin = Integer.parseInt(this.fenceEntries[0]);
        resetData();
    }

    /**
     * Takes effect on the next draw; it does not invalidate.
     */
    public void setNeedFence(boolean needFence) {
        this.needFence = needFence;
    }

    public void setNeedShortLine(boolean needShortLine) {
        this.needShortLine = needShortLine;
        resetData();
    }

    /**
     * Only redraws. Scroll bounds keep their old values because resetData is not called.
     */
    public void setNeedSpaceStart(boolean needSpaceStart) {
        this.needSpaceStart = needSpaceStart;
        invalidate();
    }

    public void setOnChartClickListener(DataTouchListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Scope mode turns off centred labels, item gaps and even distribution. Scrolling is turned
     * off when even distribution was on, because that flag is read before it is cleared.
     */
    public void setScope(boolean scope) {
        this.scope = scope;
        centerBottom = this.scope ? false : centerBottom;
        needSpaceStart = this.scope ? false : needSpaceStart;
        scrollable = averageDistribution ? false : scrollable;
        averageDistribution = this.scope ? false : averageDistribution;
        resetData();
    }

    /**
     * @param averageDistribution 是否平均分配
     * @param edgeSpacing         图表两侧是否需要预留一半的距离，默认false
     */
    public void setDistribution(boolean averageDistribution, boolean edgeSpacing) {
        this.averageDistribution = averageDistribution;
        this.edgeSpacing = edgeSpacing;
        centerBottom = this.averageDistribution ? false : centerBottom;
        scrollable = this.averageDistribution ? false : scrollable;
        resetData();
    }

    public Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Draws a blurred grey rectangle and then a white box with a downward arrow whose tip touches
     * p. If the box would start above the top (sy < 0), the offset flips from 10 dp to −10 dp. At
     * 1 px per dp, p.y 40 gives sy = 40 − 10 − 47 = −17, and after the flip 40 + 10 − 47 = 3.
     */
    public void drawPopup(Canvas canvas, PointF p) {
        if (!showPopup || p == null) {
            return;
        }
        popupMarginTop = 0;
        int distance = 0;
        float sx = p.x - popupWidth / 2 - distance;
        popupOffset = AutoSizeUtils.dp2px(getContext(), 10);
        float sy = p.y - popupOffset - popupHeight - popupMarginTop;
        if (sy < 0) {
            popupOffset = AutoSizeUtils.dp2px(getContext(), -10);
            sy = p.y - popupOffset - popupHeight - popupMarginTop;
        }
        float ex = p.x + popupWidth / 2 + distance;
        float ey = p.y - popupOffset - arrowHeight;
        popupRect.set(sx, sy, ex + popupMarginTop, ey + popupMarginTop);
        popupPaint.setColor(0xFFDDDDDD);
        popupPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.OUTER));
        canvas.drawRoundRect(popupRect, 0, 0, popupPaint);
        popupPath.reset();
        popupPaint.setMaskFilter(null);
        popupPaint.setColor(Color.WHITE);
        popupPath.moveTo(p.x - popupWidth / 2, p.y - popupOffset - popupHeight);
        popupPath.lineTo(p.x + popupWidth / 2, p.y - popupOffset - popupHeight);
        popupPath.lineTo(p.x + popupWidth / 2, p.y - popupOffset - arrowHeight);
        popupPath.lineTo(p.x + arrowWidth / 2, p.y - popupOffset - arrowHeight);
        popupPath.lineTo(p.x, p.y - popupOffset);
        popupPath.lineTo(p.x - arrowWidth / 2, p.y - popupOffset - arrowHeight);
        popupPath.lineTo(p.x - popupWidth / 2, p.y - popupOffset - arrowHeight);
        popupPath.lineTo(p.x - popupWidth / 2, p.y - popupOffset - popupHeight);
        popupPath.close();
        canvas.drawPath(popupPath, popupPaint);
        // The limit of −1 keeps a trailing empty unit as an empty subtitle. Without it split drops
        // the empty string and reading split[1] would throw.
        String[] split = selectedText.split(",", -1);
        String title = split[0];
        String subTitle = split[1];
        popupPaint.setColor(0xFF333333);
        popupPaint.setTextSize(popupTitleTextSize);
        Paint.FontMetrics metrics = popupPaint.getFontMetrics();
        float titleWidth = popupPaint.measureText(title, 0, title.length());
        // The title sits near the top of the box, one gap below it. The subtitle below it uses
        // 1.75 times its own text size as its vertical offset.
        canvas.drawText(title, 0, title.length(), p.x - titleWidth / 2,
                a.a(metrics.descent, metrics.ascent, 2, p.y - popupOffset - popupHeight + popupTextGap + popupPaint.getTextSize() / 2), popupPaint);
        popupPaint.setColor(0xFF666666);
        popupPaint.setTextSize(popupSubTextSize);
        metrics = popupPaint.getFontMetrics();
        float subTitleWidth = popupPaint.measureText(subTitle, 0, subTitle.length());
        canvas.drawText(subTitle, 0, subTitle.length(), p.x - subTitleWidth / 2,
                a.a(metrics.descent, metrics.ascent, 2, p.y - popupOffset - popupHeight + popupTextGap + popupPaint.getTextSize() * 1.75f), popupPaint);
    }


}
