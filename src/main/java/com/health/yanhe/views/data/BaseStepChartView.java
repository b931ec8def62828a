/*
 * Draws a horizontally scrollable category chart and leaves the per-item graphics to subclasses
 * through drawItem, getMinItemWidth and getDefStyle. Most setters store layout flags, data or
 * fence labels and then call reset, which clears cached positions and scroll bounds so the next
 * onDraw rebuilds them. onDraw paints a unit caption and horizontal fence lines with right-side
 * labels, and takes contentTop and contentBottom from those lines. It then lays out the x labels,
 * stores each item's centre in valuePositions before calling drawItem, and computes the scroll
 * range once per reset. onTouchEvent turns drags into scrollX changes and releases into
 * OverScroller flings; a tap is matched against itemRects and either goes to the listener or shows
 * a value bubble. computeScroll advances the scroller and, once a fling ends, posts
 * scrollToCenterTask, which in centre mode animates the item nearest the middle under the fixed
 * centre label.
 */
package com.health.yanhe.views.data;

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

import app.core.ContextProvider;
import app.ui.DataTouchListener;
import app.util.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Generic over the x value type X, the y value type Y and a holder T whose mXValue and mYValue
 * lists are read by index; one index addresses the labels, valuePositions, itemRects and drawItem.
 */
public abstract class BaseStepChartView<X, Y, T extends BaseData<X, Y>> extends View {


    /**
     * Scrolls so that the item at getCenterPosition lands under centerValueX, and does nothing
     * unless centerBottom is set and data exists. computeScroll posts it 50 ms after a fling ends,
     * and onTouchEvent runs it directly after a slow release or a tap that hits no item.
     */
    public Runnable scrollToCenterTask;

    /**
     * When set, only the label of the centre position is drawn, fixed at the middle of the view,
     * and releases snap an item beneath it; setScope and average distribution turn it off.
     */
    public boolean centerBottom;

    /**
     * Makes getAverageWidth divide the width by one less than the x count, and places x labels at
     * slot starts instead of slot centres, with the first and last labels pulled inward by 7 dp.
     */
    public boolean fixedDistribution;

    /**
     * Caption drawn at the top right when needFence is on, and appended after a comma to the
     * bubble text; it stays null when the attribute is absent.
     */
    public String unitText;

    /**
     * Two-label mode: onDraw then requires exactly two x values and draws them at the two ends of
     * the axis instead of one label per item.
     */
    public boolean hasScope;

    /**
     * When false, move events go to View.onTouchEvent and dragging leaves scrollX unchanged;
     * average distribution forces it off.
     */
    public boolean scrollable;

    public int unitTextSize;

    public int unitTextColor;

    public int xTextSize;

    public int xTextColor;

    public int yTextSize;

    public int yTextColor;

    public int fenceColor;

    public int bottomLineColor;


    /**
     * Latest pointer x during a drag, truncated to a whole pixel.
     */
    public float moveX;

    /**
     * Reference point for the next drag delta. It only advances while the drag stays inside the
     * scroll range, so after hitting a bound the content moves back only once the finger returns
     * past the point where the bound was reached.
     */
    public float lastX;

    /**
     * Pointer x at ACTION_DOWN, compared with lastX on release against the touch slop to tell a
     * tap from a drag.
     */
    public float downX;

    /**
     * Maps an item index to the on-screen x of its slot centre, with scrollX already subtracted;
     * it is rebuilt on every onDraw and read by scrollToCenterTask and getValuePosition.
     */
    public Map<Object, Float> valuePositions;
    /**
     * Cleared together with valuePositions by reset and onSizeChanged.
     */
    public Map<Object, Float> valueCache;

    /**
     * Parsed by setFenceEntries from the first fence label.
     */
    public int minFenceValue;

    /**
     * Parsed by setFenceEntries from the last fence label; getUnitHeight and getScopeFence use the
     * difference between the two values.
     */
    public int maxFenceValue;

    /**
     * Width of the widest fence label plus rightPadding, recomputed on each fenced draw; it is 0
     * before the first fenced draw and narrows getTotalWidth, the fence lines and the data clip.
     */
    public float rightLabelWidth;

    /**
     * Starts as the top padding, then is overwritten during fence drawing with the y of the
     * topmost fence line, measured from the top of the fence band rather than the view.
     */
    public float contentTop;

    /**
     * Starts as the view height minus the bottom padding and 30 dp, then is overwritten with the y
     * of the lowest fence line; x labels and tick marks hang below it.
     */
    public float contentBottom;

    /**
     * Reused by getContentBounds on each call.
     */
    public Rect contentBounds;

    /**
     * Current chart data; while it is null, onDraw draws nothing.
     */
    public T data;

    /**
     * fence labels
     */
    public String[] fenceEntries;

    /**
     * Drives both flings and centring animations; computeScroll copies its current x into scrollX.
     */
    public OverScroller scroller;

    /**
     * Obtained once per view and fed every touch event; it is read on ACTION_UP to decide whether
     * a release flings.
     */
    public VelocityTracker velocityTracker;

    /**
     * Shared by the unit caption, fence labels, fence lines and x labels, so each drawing step
     * sets its own colour and text size first.
     */
    public Paint axisPaint;
    /**
     * Used for the shadow, body and text of the value bubble; its mask filter is set for the
     * shadow and cleared before the body.
     */
    public Paint highlightPaint;
    /**
     * Fills the short tick marks under the x labels.
     */
    public Paint linePaint;

    /**
     * Scratch rect filled by getBottomNeedHeight.
     */
    public Rect textBounds;

    /**
     * Gets the first chance at each tap on an item; when it returns true, the built-in bubble is
     * not shown.
     */
    public DataTouchListener chartClickListener;

    /**
     * Anchor of the bubble arrow in view coordinates, set on a tap and cleared by stopScrolling.
     */
    public PointF highlightPoint;

    /**
     * The bubble is drawn only while this is true; size changes and stopScrolling clear it.
     */
    public boolean hasHighlight = false;

    /**
     * Bubble content as "value,unit"; drawHighlight splits it on the comma and parses the first
     * part as a float.
     */
    public String highlightText;

    /**
     * Horizontal content offset subtracted from every item and label x; drags and flings keep it
     * between minScrollX and maxScrollX.
     */
    public float scrollX;

    /**
     * Largest scrollX. reset sets it to 0, which makes the next onDraw recompute both bounds.
     */
    public float maxScrollX;

    /**
     * Smallest scrollX; it is negative in centre mode so the first item can reach the middle.
     */
    public float minScrollX;

    /**
     * When set, the first draw after each reset jumps scrollX to minScrollX.
     */
    public boolean centerStartData;

    /**
     * Records that the centerStartData jump was done, so it happens only once per reset.
     */
    private boolean centerStartApplied;

    /**
     * True for centring animations and false for flings. computeScroll copies it into isScrolling
     * while the scroller runs, so the end of a fling posts scrollToCenterTask but the end of a
     * centring animation does not post it again.
     */
    public boolean autoScrolling;
    /**
     * Once true with the scroller idle, computeScroll stops posting scrollToCenterTask on every
     * frame.
     */
    public boolean isScrolling;
    /**
     * Turns the unit caption, fence lines and fence labels on. With it off, contentTop and
     * contentBottom keep their onSizeChanged values and the data is not shifted down.
     */
    public boolean needFence = true;
    /**
     * Gap added between slots when needSpaceStart is set and distribution is not average; half of
     * it also indents the first slot.
     */
    public float itemSpacing;
    /**
     * Vertical space used around the unit caption and between contentBottom and the x label
     * baseline.
     */
    public float labelSpacing;
    /**
     * Added to rightLabelWidth, and subtracted again in getContentBounds.
     */
    public float rightPadding;
    /**
     * Added below the x label height in getBottomNeedHeight.
     */
    public float bottomPadding;
    /**
     * Gap between the bubble arrow tip and the anchor; drawHighlight sets it to 10 dp each time,
     * or to -10 dp when the bubble would leave the top.
     */
    public int highlightOffset;
    /**
     * Bubble width; the height below spans both the body and the arrow band.
     */
    public int highlightWidth;
    public int highlightHeight;
    public RectF highlightRect;
    public Path highlightPath;

    /**
     * Widens the shadow rect; drawHighlight sets it to 0 before use, so the constructor value
     * never reaches a bubble.
     */
    public int highlightShiftX;
    public int highlightTextPadding;
    public float highlightTextSize;
    public float highlightSubTextSize;
    public int arrowWidth;
    public int arrowHeight;

    /**
     * Width and height of the tick mark drawn down from contentBottom at each x label.
     */
    public int shortLineWidth;

    public int shortLineHeight;
    public boolean needShortLine = true;
    /**
     * Gives every slot the width returned by getAverageWidth with no spacing, and switches off
     * centre mode and scrolling.
     */
    public boolean averageDistribution;
    /**
     * Adds itemSpacing between slots and half of it before the first slot; when it is off,
     * getCenterPosition subtracts half a spacing.
     */
    public boolean needSpaceStart = true;

    // bottom label
    public float centerValueX;
    /**
     * Hit-test rects by item index, created and stored by getItemRect; onTouchEvent searches them
     * for the tapped x, and reset replaces the whole array.
     */
    public SparseArray<RectF> itemRects;
    /**
     * Width of the last slot laid out by onDraw; getCenterPosition adds itemSpacing to it to get
     * the slot pitch.
     */
    public float unitWidth;

    /**
     * Builds the paints, scratch objects, dp-based sizes, scroller and centring task, then reads
     * attributes with no AttributeSet, so only the getDefStyle style and the resource fallbacks
     * apply. getDefStyle runs before the subclass's own field initializers, so its result must not
     * depend on those fields.
     */
    public BaseStepChartView(Context context) {
        super(context);
        highlightRect = new RectF();
        highlightPath = new Path();
        contentBounds = new Rect();
        valuePositions = new HashMap<>();
        valueCache = new HashMap<>();
        textBounds = new Rect();
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemRects = new SparseArray<>();
        axisPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightOffset = DensityUtils.dp2px(getContext(), 10.0F);
        highlightWidth = DensityUtils.dp2px(getContext(), 76.0F);
        highlightHeight = DensityUtils.dp2px(getContext(), 47.0F);
        highlightShiftX = DensityUtils.dp2px(getContext(), 5.0F);
        highlightTextPadding = DensityUtils.dp2px(getContext(), 6.0F);
        highlightTextSize = DensityUtils.dp2px(getContext(), 14.0F);
        highlightSubTextSize = DensityUtils.dp2px(getContext(), 12.0F);
        arrowWidth = DensityUtils.dp2px(getContext(), 8.0F);
        arrowHeight = DensityUtils.dp2px(getContext(), 8.0F);
        shortLineWidth = DensityUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = DensityUtils.dp2px(getContext(), 6.0F);
        itemSpacing = DensityUtils.dp2px(getContext(), 30.0F);
        axisPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.0F));
        labelSpacing = DensityUtils.dp2px(getContext(), 23.0F);
        rightPadding = DensityUtils.dp2px(getContext(), 15.0F);
        bottomPadding = DensityUtils.dp2px(getContext(), 25.0F);
        scroller = new OverScroller(getContext());
        velocityTracker = VelocityTracker.obtain();
        scrollToCenterTask = new Runnable() {
            @Override
            public void run() {
                if (!centerBottom || data == null) {
                    return;
                }
                // Finds the item closest to the middle and compares its stored centre with the
                // fixed label centre.
                int position = getCenterPosition();
                Float centerX = valuePositions.get(position);
                if (centerX != null && Math.abs(centerValueX - centerX) > 0.001f) {
                    autoScrolling = true;
                    // dx is positive when the item sits to the right of the label, and scrolling
                    // forward by dx moves it left onto the label: an item at 560 with the label at
                    // 540 gives dx 20.
                    int dx = (int) (centerX - centerValueX);
                    // Duration grows with distance: the dp2px value of |dx| times 5, in
                    // milliseconds.
                    int duration = DensityUtils.dp2px(getContext(), (float) Math.abs(dx));
                    scroller.startScroll((int) scrollX, 0, dx, 0, duration * 5);
                    invalidate();
                }
            }
        };
        // With a null AttributeSet, only the default style and the resource defaults supply
        // values.
        loadAttributes(null, getDefStyle());
    }

    /**
     * Reads colours, text sizes, the unit caption and the scroll flag, with defStyle passed as the
     * default style resource; every value except the caption falls back to a resource default. The
     * TypedArray is recycled at the end and must not be read afterwards.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.BaseChartView, 0, defStyle);
        // attribute indexes within the BaseChartView styleable
        unitText = typedArray.getString(4);
        scrollable = typedArray.getBoolean(3, true);
        xTextColor = typedArray.getColor(7, getResources().getColor(R.color.def_x_text_color));
        yTextColor = typedArray.getColor(9, getResources().getColor(R.color.def_y_text_color));
        xTextSize = typedArray.getDimensionPixelSize(8, getResources().getDimensionPixelSize(R.dimen.def_x_text_size));
        yTextSize = typedArray.getDimensionPixelSize(10, getResources().getDimensionPixelSize(R.dimen.def_y_text_size));
        unitTextSize = typedArray.getDimensionPixelSize(6, getResources().getDimensionPixelSize(R.dimen.def_unit_text_size));
        fenceColor = typedArray.getColor(1, getResources().getColor(R.color.def_fence_color));
        bottomLineColor = typedArray.getColor(0, getResources().getColor(R.color.def_bottom_line_color));
        unitTextColor = typedArray.getColor(5, getResources().getColor(R.color.def_unit_text_color));
        typedArray.recycle();
    }

    /**
     * Style resource handed to loadAttributes by the one- and two-argument constructors.
     */
    public abstract int getDefStyle();

    /**
     * Returns the view to its unlaid-out state. Zero scroll bounds make the next onDraw recompute
     * them, the centerStartData jump is re-armed, running or pending scrolls and the bubble are
     * dropped, and a fresh itemRects array discards hit rects from the old layout.
     */
    public void reset() {
        centerStartApplied = false;
        scrollX = 0;
        minScrollX = 0;
        maxScrollX = 0;
        valuePositions.clear();
        valueCache.clear();
        stopScrolling();
        postInvalidate();
        itemRects.clear();
        itemRects = null;
        itemRects = new SparseArray<>();
    }

    /**
     * Returns -1 for an index that the last onDraw did not place.
     */
    public float getValuePosition(int position) {
        return valuePositions.get(position) == null ? -1 : valuePositions.get(position);
    }

    /**
     * While the scroller runs, scrollX follows it and redraws continue. When it stops and
     * isScrolling is false, the flag is set and a centring is posted after 50 ms; since View calls
     * this on every draw, the first settled frame also posts one.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            isScrolling = autoScrolling;
            scrollX = scroller.getCurrX();
            invalidate();
        } else if (!isScrolling) {
            isScrolling = true;
            postDelayed(scrollToCenterTask, 50);
        }
    }

    /**
     * Aborts any animation and removes the posted centring, so it does not run on a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScrolling();
    }

    /**
     * Draws the item at position. onDraw has already stored its slot centre in valuePositions and,
     * in the per-item layout, shifted the canvas below the fence band and clipped it to the chart
     * area.
     */
    public abstract void drawItem(Canvas canvas, int position);

    public X getXValueAt(int position) {
        return data.mXValue.get(position);
    }

    public Y getYValueAt(int position) {
        return data.mYValue.get(position);
    }

    /**
     * Returns the y value as an Object for building the bubble text.
     */
    public Object getYValueObjectAt(int position) {
        return data.mYValue.get(position);
    }

    /**
     * Slot width when all x values are spread across getTotalWidth: 600 px with 7 values gives
     * 600/6 = 100 under fixedDistribution and 600/7 ≈ 85.7 otherwise. Fixed mode needs at least
     * two x values, because with one the float division by 0 yields Infinity.
     */
    public float getAverageWidth() {
        float value;
        if (fixedDistribution) {
            value =  getTotalWidth() / (getXValue().size() - 1);
        } else {
            value = getTotalWidth() / getXValue().size();
        }
        return value;
    }

    /**
     * Smallest slot width in pixels; it is also the slot width for items without an x label and
     * for every item in centre mode.
     */
    public abstract int getMinItemWidth();

    /**
     * Bottom of the plot in view coordinates: contentBottom is measured inside the fence band, so
     * the band height is added back.
     */
    public float getBottomLineY() {
        return contentBottom + extraFenceHeight;
    }

    /**
     * Height of the first x label at xTextSize plus bottomPadding, reserved under the plot. It
     * needs at least one x value and leaves axisPaint at xTextSize.
     */
    public float getBottomNeedHeight() {
        axisPaint.setTextSize(xTextSize);
        String label = getXValueAt(0).toString();
        axisPaint.getTextBounds(label, 0, label.length(), textBounds);
        return textBounds.height() + bottomPadding;
    }

    /**
     * Index of the slot under the middle of the chart area: half the chart width plus scrollX,
     * divided by the slot pitch and rounded. For a chart 872 px wide with a 190 px pitch and
     * scrollX 0, 436/190 + 0.5 = 2.79 gives index 2; the result is capped at the last y index.
     */
    public int getCenterPosition() {
        float unitWidth = getUnitWidth() + itemSpacing;
        // Only a near-zero pitch returns 0 early; before the first draw the pitch is just
        // itemSpacing.
        if (unitWidth < 0.01f) {
            return 0;
        }
        float scrollOffset = (!needSpaceStart ? itemSpacing / 2f : 0);
        int position = (int) ((((getWidth() - rightLabelWidth - getPaddingLeft() - getPaddingRight()) / 2f) / unitWidth)
                + ((scrollX - scrollOffset) / unitWidth) + 0.5f);

        return Math.min(position, getYValue().size() - 1);
    }

    /**
     * Chart area without the right label column; the same Rect instance is returned and
     * overwritten by every call.
     */
    public Rect getContentBounds() {
        contentBounds.set(getPaddingLeft(), (int) contentTop, (int) (getWidth() - rightPadding - getPaddingRight() - rightLabelWidth), (int) contentBottom);
        return contentBounds;
    }

    public T getData() {
        return data;
    }

    public float getExtraFenceHeight() {
        return extraFenceHeight;
    }

    /**
     * Left padding is fixed at 18 AutoSize dp and ignores XML padding, while top and bottom
     * padding still come from the view.
     */
    @Override
    public int getPaddingLeft() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18);
    }


    /**
     * The same fixed value applies on the right.
     */
    @Override
    public int getPaddingRight() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18);
    }

    /**
     * Value span of the fence, from the first label to the last.
     */
    public float getScopeFence() {
        return maxFenceValue - minFenceValue;
    }

    /**
     * Top of the plot in view coordinates: contentTop plus the fence band height.
     */
    public float getTopLineY() {
        return contentTop + extraFenceHeight;
    }

    /**
     * Equals contentBottom minus contentTop, because the band shift cancels out.
     */
    public float getTotalHeight() {
        return getBottomLineY() - getTopLineY();
    }

    /**
     * Width left for data after both paddings and the right label column; the column is 0 wide
     * until the first fenced draw.
     */
    public float getTotalWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - rightLabelWidth;
    }

    /**
     * Pixels per value unit: the plot height divided by the fence value span, so 400 px over a
     * span of 10000 gives 0.04 px per unit.
     */
    public float getUnitHeight() {
        return (contentBottom - contentTop) / (maxFenceValue - minFenceValue);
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

    /**
     * Height of the unit caption band above the fence. It is set in onDraw and added back to tap
     * anchors and to the top and bottom line positions.
     */
    public float extraFenceHeight;

    /**
     * Draw order: unit caption, then fence lines and labels (which also set contentTop,
     * contentBottom, rightLabelWidth and extraFenceHeight), then x labels and items in the
     * two-label or per-item layout, then the scroll bounds, and the bubble last so it lies on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }

        // Null lists or an empty y list end drawing with a RuntimeException.
        if (data == null || data.mXValue == null || data.mYValue == null || data.mYValue.isEmpty() || data.mYValue.isEmpty()) {
            throw new RuntimeException("data error.");
        }

        if (hasScope && getXValue().size() != 2) {
            throw new RuntimeException("data error.");
        }

        // draw fence
        Rect fenceBounds = null;
        if (needFence) {
            // draw unit label
            canvas.save();
            canvas.translate(0, 0);
            axisPaint.setColor(unitTextColor);
            axisPaint.setTextSize(unitTextSize);
            Rect unitBounds = new Rect();
            axisPaint.getTextBounds(unitText, 0, unitText.length(), unitBounds);
            Paint.FontMetrics fontMetrics = axisPaint.getFontMetrics();
            int unitWidth = unitBounds.width();
            int unitTop = getPaddingTop();
            // Vertical centre of the caption band: half of the text height plus top padding plus
            // labelSpacing, truncated to int.
            int unitCenterY = (int) (unitBounds.height() + unitTop + labelSpacing) / 2;
            float x = getWidth() - unitWidth - getPaddingRight();
            // Turns a centre y into a baseline by adding half the font height and subtracting the
            // descent; with ascent -30 and descent 8, the baseline lies 11 px below the centre.
            float y = unitCenterY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
            axisPaint.setColor(unitTextColor);
            canvas.drawText(unitText, x, y, axisPaint);
            canvas.restore();

            // draw fence
            canvas.save();
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getWidth() - getPaddingRight();
            // The band ends labelSpacing below the caption centre, and its height becomes the
            // downward shift of the fence grid.
            int bottom = (int) (unitCenterY + labelSpacing) + getPaddingTop();
            fenceBounds = new Rect(left, top, right, bottom);
            int height = (bottom - top);
            canvas.translate(0, height);
            // Stored so that tap anchors and getTopLineY and getBottomLineY can map fence-band
            // coordinates back to view coordinates.
            extraFenceHeight = height;
            axisPaint.setColor(yTextColor);
            axisPaint.setTextSize(yTextSize);
            // Recomputed every frame from the widest label at yTextSize.
            rightLabelWidth = 0;
            for (String fenceLabel : fenceEntries) {
                rightLabelWidth = Math.max(rightLabelWidth, axisPaint.measureText(fenceLabel));
            }
            rightLabelWidth += rightPadding;

            for (int i = 0; i < fenceEntries.length; i++) {
                if (i == fenceEntries.length - 1) {
                    axisPaint.setColor(bottomLineColor);
                }
                String label = fenceEntries[i];
                float labelWidth = axisPaint.measureText(label);
                Paint.FontMetrics metrics = axisPaint.getFontMetrics();

                // getFenceY of the last entry is 0, so the shift below is zero and each line sits
                // at getFenceY(i): with 5 entries and 400 px available, the lines fall at 400,
                // 300, 200, 100 and 0, with the first entry lowest.
                float endFenceY = getFenceY(fenceEntries.length - 1, height);
                float fenceY = getFenceY(i, height) - (endFenceY - 0) / 2f;

                float drawingX = getWidth() - getPaddingRight() - labelWidth;
                float drawingY = fenceY;
                drawingY = drawingY + (metrics.descent - metrics.ascent) / 2f - metrics.descent;
                // The last, topmost label uses bottomLineColor and the others use yTextColor.
                axisPaint.setColor(i == fenceEntries.length - 1 ? bottomLineColor : yTextColor);
                canvas.drawText(label, drawingX, drawingY, axisPaint);

                axisPaint.setColor(fenceColor);
                // The line stops where the right label column begins.
                canvas.drawLine(getPaddingLeft(), fenceY, getWidth() - rightLabelWidth, fenceY, axisPaint);

                // Entry 0 gives the plot bottom and the last entry the plot top, both in
                // fence-band coordinates.
                if (i == 0) {
                    contentBottom = fenceY;
                } else if (i == fenceEntries.length - 1) {
                    contentTop = fenceY;
                }
            }
            canvas.restore();
            new Rect(getPaddingLeft(),
                    (int) getAvailableHeight(height),
                    getWidth(),
                    getHeight());
        }

        // draw data
        int dataTopOffset = fenceBounds == null ? 0 : fenceBounds.height();
        // Positions are rebuilt from scratch, so indices from a longer earlier data set do not
        // survive.
        valuePositions.clear();

        // Two-label layout draws without the fence-band shift or the clip, and puts the two x
        // labels at the ends of the axis.
        if (hasScope) {
            canvas.save();

            axisPaint.setColor(xTextColor);
            axisPaint.setTextSize(xTextSize);
            float x = getPaddingLeft();
            Paint.FontMetrics fontMetrics = axisPaint.getFontMetrics();
            if (needSpaceStart) {
                x += 1 * itemSpacing / 2f;
            }
            // The baseline sits 5/7 of labelSpacing below contentBottom, before the font centring.
            float y = contentBottom + labelSpacing / 7 * 5;
            y = y + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;

            int lastIndex = 1;
            String lastValue = getXValueAt(lastIndex).toString();
            String text = getXValueAt(0).toString();
            float w = axisPaint.measureText(lastValue);

            canvas.drawText(text, x + DensityUtils.dp2px(getContext(), 3.0F), y, axisPaint);

            // Right-aligned so that the label's right edge lies 3 dp inside getTotalWidth.
            canvas.drawText(lastValue, getTotalWidth() - w - DensityUtils.dp2px(getContext(), 3.0F), y, axisPaint);

            List<Y> values = getYValue();

            // The position is stored before drawItem so the subclass can read it through
            // getValuePosition.
            valuePositions.put(0, x);
            drawItem(canvas, 0);

            for (int i = 1; i < values.size(); i++) {
                values.get(i - 1);
                float xOffset = getTotalWidth() * (0f / 1f);
                x += xOffset;
                valuePositions.put(i, x);
                drawItem(canvas, i);
            }
        } else {
            // The outer save and shift move all data below the fence band so it lines up with
            // contentBottom from the fence pass; the inner save holds the clip.
            canvas.save();
            canvas.translate(0, dataTopOffset);
            canvas.save();
            // The clip keeps scrolled labels and items inside the chart area horizontally; in the
            // shifted space, its top edge at -dataTopOffset reaches the view top.
            canvas.clipRect(getPaddingLeft(), -dataTopOffset, getWidth() - rightLabelWidth - getPaddingLeft(), getHeight());
            axisPaint.setColor(xTextColor);
            axisPaint.setTextSize(xTextSize);
            List<X> xValues = data.mXValue;
            List<Y> yValues = data.mYValue;
            float x = getPaddingLeft();
            // The first slot is indented by half a spacing, matching the half gap on each side of
            // the slots.
            if (needSpaceStart && !averageDistribution) {
                x += 1 * itemSpacing / 2f;
            }
            Paint.FontMetrics fontMetrics = axisPaint.getFontMetrics();
            float y;
            // With tick marks the label sits lower, 5/7 of labelSpacing, to clear them; without
            // them it sits at half of labelSpacing.
            if (needShortLine) y = contentBottom + labelSpacing / 7 * 5;
            else y = contentBottom + labelSpacing / 2;
            y = y + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;

            // Centre reference for the fixed label: half of the width minus the left padding,
            // divided as integers before widening to float.
            float bd = (getWidth() - getPaddingLeft()) / 2;
            if (centerBottom) {
                // Only the label of the middle position is drawn; its text changes as scrollX
                // changes, but its place stays fixed.
                String str = xValues.get(getCenterPosition()).toString();
                float w = axisPaint.measureText(str);
                float w1 = axisPaint.measureText(str);
                int minWidth = getMinItemWidth();
                float offset = Math.max(w1, minWidth);
                // The label starts half of max(text width, minimum item width) left of bd. With bd
                // 500, text width 40 and minimum 60, textX is 470 and centerValueX is 490.
                float textX = bd - offset / 2;
                canvas.drawText(str, textX, y, axisPaint);
                linePaint.setColor(bottomLineColor);
                centerValueX = textX + w / 2f;
                if (needShortLine) {
                    canvas.drawRect(centerValueX - shortLineWidth / 2, contentBottom, centerValueX + shortLineWidth / 2, contentBottom + shortLineHeight, linePaint);
                }
            }

            // Holds the width of the slot just laid out, and survives the loop as unitWidth.
            float offset = 0;
            for (int i = 0; i < yValues.size(); i++) {
                // Per-item labels are drawn only outside centre mode and only while an x value
                // exists; otherwise the slot takes getMinItemWidth.
                if (!centerBottom && i < getXValue().size()) {
                    String str = xValues.get(i).toString();
                    float w1 = axisPaint.measureText(str);
                    // The slot width is either the shared average width or the label width raised
                    // to the minimum item width.
                    if (averageDistribution) {
                        offset = getAverageWidth();
                    } else offset = Math.max(axisPaint.measureText(str), getMinItemWidth());
                    float labelX;
                    // Normal placement centres the label in its slot, shifted by scrollX.
                    if (!fixedDistribution) {
                        labelX = x - scrollX + offset / 2;
                        canvas.drawText(str, labelX - w1 / 2, y, axisPaint);
                    } else {
                        // Fixed placement puts labels at slot starts, moving the first one right
                        // and the last one left by 7 dp.
                        if (i == 0) {
                            labelX = x - scrollX + DensityUtils.dp2px(getContext(), 7.0F);
                            canvas.drawText(str, labelX - w1 / 2, y, axisPaint);
                        } else if (i == yValues.size() - 1) {
                            labelX = x - scrollX - DensityUtils.dp2px(getContext(), 7.0F);
                            canvas.drawText(str, labelX - w1 / 2, y, axisPaint);
                        } else {
                            labelX = x - scrollX;
                            canvas.drawText(str, labelX - w1 / 2, y, axisPaint);
                        }
                    }

                    linePaint.setColor(bottomLineColor);
                    if (needShortLine) {
                        canvas.drawRect(labelX - shortLineWidth / 2, contentBottom, labelX + shortLineWidth / 2,
                                contentBottom + shortLineHeight, linePaint);
                    }
                } else {
                    offset = getMinItemWidth();
                }
                // Slot centre on screen, which drawItem reads back through getValuePosition.
                valuePositions.put(i, offset / 2 + (x - scrollX));
                drawItem(canvas, i);

                // x is not advanced past the last x value, so after the loop it holds the start of
                // the last slot, which the scroll bounds use.
                if (i != xValues.size() - 1) {
                    float offsetX = needSpaceStart && !averageDistribution ? itemSpacing : 0;
                    float gridAverageMode = offset;
                    x += gridAverageMode + offsetX;
                }
            }
            unitWidth = offset;

            // Drops the clip; the shift stays until the final restore.
            canvas.restore();

            // Bounds are recomputed only while maxScrollX is not positive, which holds after
            // reset; after that they stay fixed until the next reset.
            if (maxScrollX <= 0) {
                float fillXStart;
                if (!centerBottom) fillXStart = 0;
                else fillXStart = DensityUtils.dp2px(getContext(), 23.0F);
                float mEndOffsetX = (!averageDistribution ? 0 : itemSpacing);
                float distance = getWidth() - getPaddingLeft() - getPaddingRight() - rightLabelWidth;
                // With a chart 900 px wide, a left padding of 54 and a fill start F in centre
                // mode, this gives 54 - 450 - F, so the first item can be scrolled up to the
                // middle.
                minScrollX = getPaddingLeft() + (centerBottom ? -distance * 0.5f : 0f) - fillXStart;
                // Lets the start of the last slot reach the right edge of the chart, or the middle
                // in centre mode; a last slot starting at 2000 with a 900 px chart gives 1100, and
                // the value is never below 0.
                maxScrollX = Math.max(0, (mEndOffsetX * 1f / 2f + x) - (centerBottom ? distance * 0.5f : distance));
                // Outside centre mode, half a slot is added so the last slot can scroll a further
                // half width.
                if (fillXStart == 0) {
                    maxScrollX = maxScrollX + (offset / 2);
                }
                // One-time jump to the left bound after a reset; clearing isScrolling lets the
                // next computeScroll post a centring.
                if (centerStartData && !centerStartApplied) {
                    centerStartApplied = true;
                    isScrolling = false;
                    scrollX = minScrollX;
                    invalidate();
                }
            }

        }

        // Pops the save from either layout branch, so the bubble is then drawn in plain view
        // coordinates.
        canvas.restore();
        // draw highlight
        drawHighlight(canvas, highlightPoint);
    }

    /**
     * AT_MOST specs become an exact 300 dp width and two thirds of that as the height, rounded;
     * EXACTLY and UNSPECIFIED specs pass through. A 900 px width gives a 600 px height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int defW = DensityUtils.dp2px(getContext(), 300.0F);
        int defH = (int) ((defW / 1.5F) + 0.5f);

        int specWidth = widthMeasureSpec;
        int specHeight = heightMeasureSpec;

        if (widthMode == MeasureSpec.AT_MOST) {
            specWidth = MeasureSpec.makeMeasureSpec(defW, MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            specHeight = MeasureSpec.makeMeasureSpec(defH, MeasureSpec.EXACTLY);
        }

        super.onMeasure(specWidth, specHeight);
    }

    /**
     * Cached positions and the bubble refer to the old size, so they are dropped; contentTop and
     * contentBottom get starting values that fence drawing later replaces.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hasHighlight = false;
        valuePositions.clear();
        valueCache.clear();
        contentTop = getPaddingTop();
        contentBottom = getHeight() - getPaddingBottom() - DensityUtils.dp2px(getContext(), 30.0F);
    }

    /**
     * Consumes every event and returns true, except moves while scrolling is disabled, which
     * return View's result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops flings and centring and hides the bubble.
                stopScrolling();
                downX = event.getX();
                lastX = downX;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrollable) {
                    return super.onTouchEvent(event);
                }
                moveX = (int) event.getX();
                // A finger moving left gives a positive offset and scrolls the content left: lastX
                // 300 and moveX 280 add 20 to scrollX.
                float offset = lastX - moveX;
                scrollX = scrollX + offset;

                boolean moved = false;
                if (scrollX <= minScrollX) {
                    scrollX = minScrollX;
                } else if (scrollX >= maxScrollX) {
                    scrollX = maxScrollX;
                } else {
                    moved = true;
                }
                if (moved) {
                    lastX = moveX;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release within the touch slop of the down point counts as a tap; a drag held
                // at a bound also qualifies, because lastX did not advance.
                if (Math.abs(lastX - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    float x = event.getX();
                    event.getY();
                    int eventX = -1;
                    // Scans indices upward from 0 and takes the first rect whose [left, right)
                    // span contains the tap x; the y coordinate is not checked.
                    if (itemRects.size() != 0) {
                        for (int i = 0; i < itemRects.size() + 1000; i++) {
                            try {
                                RectF rect = itemRects.get(i);
                                if (rect == null) continue;
                                if (x >= rect.left && x < rect.right) {
                                    eventX = i;
                                    break;
                                }
                            } catch (Exception e) {
                                // 捕获所有可能的异常
                            }
                        }
                    }
                    // A hit goes to the listener first; the bubble is built from the y value and
                    // unitText only when there is no listener or it returns false.
                    if (eventX >= 0) {
                        // callback outside
                        if (chartClickListener == null || !chartClickListener.onItemTouch(event, data, eventX)) {
                            Object value = getYValueObjectAt(eventX);
                            RectF rect = getItemRect(eventX);

                            StringBuilder sb = new StringBuilder();
                            String desc;
                            try {
                                desc = value.toString();
                            } catch (ClassCastException e) {
                                desc = value.toString();
                            }
                            sb.append(desc);
                            sb.append(',');
                            sb.append(unitText);

                            // Anchors the bubble at the top centre of the item rect, moved down by
                            // extraFenceHeight to convert from the shifted drawing space to view
                            // coordinates.
                            PointF point = new PointF(rect.left + rect.width() / 2f, rect.top);
                            hasHighlight = true;
                            highlightText = sb.toString();
                            highlightPoint = point;
                            highlightPoint.y += extraFenceHeight;
                            invalidate();
                        }
                    }
                    // A tap on empty space re-centres in centre mode.
                    if (eventX < 0) {
                        scrollToCenterTask.run();
                    }
                } else {
                    // A drag release cancels any pending centring and running animation before
                    // deciding on a fling.
                    if (!scroller.isFinished()) {
                        removeCallbacks(scrollToCenterTask);
                        scroller.abortAnimation();
                    }
                    // Velocity is in pixels per second, capped at the platform maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                    float velocityX = velocityTracker.getXVelocity();
                    if (Math.abs(velocityX) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        autoScrolling = false;
                        // The velocity is negated because a rightward swipe must lower scrollX;
                        // with autoScrolling false, computeScroll posts a centring when the fling
                        // ends.
                        scroller.fling((int) scrollX, 0, (int) -velocityX, 0, (int) minScrollX, (int) maxScrollX, 0, 0);
                    } else if (centerBottom) {
                        scrollToCenterTask.run();
                    }
                }

                break;
        }
        return true;
    }

    /**
     * Turns average distribution on or off, and always clears fixedDistribution.
     */
    public void setAverageDistribution(boolean averageDistribution) {
        updateDistribution(averageDistribution, false);
    }

    public void setCenterBottom(boolean centerBottom) {
        this.centerBottom = centerBottom;
        // Centre mode and evenly distributed layout exclude each other: turning centre mode on clears it.
        averageDistribution = centerBottom ? false : this.averageDistribution;
        // The reset makes the scroll bounds be recomputed for the new layout.
        reset();
    }

    public void setCenterStartData(boolean centerStartData) {
        this.centerStartData = centerStartData;
        reset();
    }

    /**
     * Only an object that differs by equals replaces the data and resets; an equal one keeps the
     * scroll position and bubble. While no data is held, any value, null included, is stored and
     * causes a reset.
     */
    public void setData(T data) {
        if (this.data == null || !this.data.equals(data)) {
            this.data = data;
            reset();
        }
    }

    /**
     * Labels run from the lowest value, first, to the highest, last. The array must not be empty
     * and the first label must parse as an integer; a last label containing "k" loses its final
     * character before parsing, so ["0", "5", "10k"] gives min 0 and max 10.
     */
    public void setFenceEntries(String[] fenceEntries) {
        this.fenceEntries = fenceEntries;
        if (this.fenceEntries[fenceEntries.length - 1].contains("k")) {
            maxFenceValue = Integer.parseInt(this.fenceEntries[this.fenceEntries.length - 1].substring(0, this.fenceEntries[this.fenceEntries.length - 1].length() - 1));
        } else {
            maxFenceValue = Integer.parseInt(this.fenceEntries[this.fenceEntries.length - 1]);
        }
        minFenceValue = Integer.parseInt(this.fenceEntries[0]);
        reset();
    }

    /**
     * Takes effect on the next draw; it neither resets nor invalidates.
     */
    public void setNeedFence(boolean need) {
        this.needFence = need;
    }

    public void setNeedShortLine(boolean needShortLine) {
        this.needShortLine = needShortLine;
        reset();
    }

    /**
     * Redraws but keeps the current scroll bounds, which are recomputed only after a reset.
     */
    public void setNeedSpaceStart(boolean need) {
        this.needSpaceStart = need;
        invalidate();
    }

    public void setOnChartClickListener(DataTouchListener listener) {
        chartClickListener = listener;
    }

    /**
     * Two-label mode turns off centre mode, start spacing and average distribution. scrollable is
     * read against averageDistribution before that flag is cleared, so a chart already in average
     * mode ends up not scrollable.
     */
    public void setScope(boolean scope) {
        hasScope = scope;
        centerBottom = hasScope ? false : centerBottom;
        needSpaceStart = hasScope ? false : needSpaceStart;
        scrollable = averageDistribution ? false : scrollable;
        averageDistribution = hasScope ? false : averageDistribution;
        reset();
    }

    /**
     * y of a fence line within the fence band: the available height scaled by the number of
     * entries above it. With 5 entries and 400 px, position 1 gives 400*3/4 = 300; a single entry
     * divides by zero.
     */
    public float getFenceY(int position, int height) {
        return getAvailableHeight(height) * (fenceEntries.length - position - 1) / (fenceEntries.length - 1);
    }

    /**
     * View height minus the top and bottom padding, the x label band from getBottomNeedHeight and
     * the given fence band height.
     */
    public final float getAvailableHeight(int height) {
        return getHeight() - getPaddingTop() - getPaddingBottom() - getBottomNeedHeight() - height;
    }

    /**
     * Average distribution switches off centre mode and scrolling, while fixedDistribution only
     * changes slot width and label placement.
     */
    public void updateDistribution(boolean averageDistribution, boolean fixedDistribution) {
        this.averageDistribution = averageDistribution;
        this.fixedDistribution = fixedDistribution;
        centerBottom = this.averageDistribution ? false : centerBottom;
        scrollable = this.averageDistribution ? false : scrollable;
        reset();
    }

    /**
     * Draws a white bubble with a downward arrow above the point, showing the value and unit taken
     * from highlightText.
     */
    public void drawHighlight(Canvas canvas, PointF point) {
        if (!hasHighlight || point == null) {
            return;
        }
        highlightShiftX = 0;
        highlightOffset = AutoSizeUtils.dp2px(getContext(), 10);

        float startX = point.x - highlightWidth / 2 - highlightShiftX;
        float startY = point.y - highlightOffset - highlightHeight - highlightShiftX;
        // If the bubble would cross the top of the view, the offset becomes -10 dp, which moves it
        // down 20 dp and puts the arrow tip below the anchor.
        if (startY < 0) {
            highlightOffset = AutoSizeUtils.dp2px(getContext(), -10);
            startY = point.y - highlightOffset - highlightHeight - highlightShiftX;
        }
        float endX = point.x + highlightWidth / 2 + highlightShiftX;
        float endY = point.y - highlightOffset + highlightShiftX - arrowHeight;

        highlightRect.set(startX, startY, endX, endY);

        // shadow
        highlightPaint.setColor(0xFFdddddd);
        // The outer blur paints only outside the rect, and the white body drawn next covers the
        // rect itself; the filter is removed before the body.
        highlightPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.OUTER));
        canvas.drawRoundRect(highlightRect, 0, 0, highlightPaint);

        highlightPath.reset();

        highlightPaint.setMaskFilter(null);

        highlightPaint.setColor(Color.WHITE);
        // Traces the body clockwise from the top-left, with an arrow notch centred on point.x
        // whose tip is at point.y - highlightOffset.
        highlightPath.moveTo(point.x - highlightWidth / 2, point.y - highlightOffset - highlightHeight);
        highlightPath.lineTo(point.x + highlightWidth / 2, point.y - highlightOffset - highlightHeight);
        highlightPath.lineTo(point.x + highlightWidth / 2, point.y - highlightOffset - arrowHeight);
        highlightPath.lineTo(point.x + arrowWidth / 2, point.y - highlightOffset - arrowHeight);
        highlightPath.lineTo(point.x, point.y - highlightOffset);
        highlightPath.lineTo(point.x - arrowWidth / 2, point.y - highlightOffset - arrowHeight);
        highlightPath.lineTo(point.x - highlightWidth / 2, point.y - highlightOffset - arrowHeight);
        highlightPath.lineTo(point.x - highlightWidth / 2, point.y - highlightOffset - highlightHeight);
        highlightPath.close();

        canvas.drawPath(highlightPath, highlightPaint);

        // The first part is the value and the second the unit; text without a comma makes split[1]
        // throw, and a unit containing a comma is cut at that comma.
        String[] split = highlightText.split(",");
        // The value is multiplied by 1000 and truncated to int, so "1.5" is shown as 1500.
        int data = (int) (Float.parseFloat(split[0]) * 1000 * 1);
        String result = data + "";
        String unit = split[1];
        float x, y;

        // draw text
        highlightPaint.setColor(0xFF333333);
        highlightPaint.setTextSize(highlightTextSize);
        Paint.FontMetrics fontMetrics = axisPaint.getFontMetrics();
        float center = highlightPaint.measureText(result, 0, result.length());
        x = point.x - center / 2;
        y = point.y - highlightOffset - highlightHeight;

        // The value baseline sits half a text size plus the padding below the bubble top, then
        // gets the font centring.
        y = y + highlightPaint.getTextSize() / 2 + highlightTextPadding + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        canvas.drawText(result, 0, result.length(), x, y, highlightPaint);

        // draw unit
        highlightPaint.setColor(0xFF666666);
        highlightPaint.setTextSize(highlightSubTextSize);
        center = highlightPaint.measureText(unit, 0, unit.length());
        x = point.x - center / 2;
        y = point.y - highlightOffset - highlightHeight;
        // The unit baseline sits 1.75 text sizes below the bubble top, under the value.
        y = y + highlightPaint.getTextSize() * 1.75f + highlightTextPadding + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

        canvas.drawText(unit, 0, unit.length(), x, y, highlightPaint);
    }

    /**
     * Creates and stores a rect on the first request and returns the same instance afterwards, so
     * callers can write item bounds into it for hit tests; reset discards them all.
     */
    public RectF getItemRect(int position) {
        RectF rect = itemRects.get(position);
        if (rect == null) {
            rect = new RectF();
            itemRects.put(position, rect);
        }
        return rect;
    }

    public void stopScrolling() {
        // finish scroller
        if (!scroller.isFinished()) {
            // The bubble is also hidden and any posted centring removed, so touch, reset and
            // detach all leave nothing pending.
            scroller.abortAnimation();
        }
        hasHighlight = false;
        highlightPoint = null;
        removeCallbacks(scrollToCenterTask);
    }

    /**
     * Same setup as the one-argument constructor, with XML attributes read against the getDefStyle
     * style.
     */
    public BaseStepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightRect = new RectF();
        highlightPath = new Path();
        contentBounds = new Rect();
        valuePositions = new HashMap<>();
        valueCache = new HashMap<>();
        textBounds = new Rect();
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemRects = new SparseArray<>();
        axisPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightOffset = DensityUtils.dp2px(getContext(), 10.0F);
        highlightWidth = DensityUtils.dp2px(getContext(), 76.0F);
        highlightHeight = DensityUtils.dp2px(getContext(), 47.0F);
        highlightShiftX = DensityUtils.dp2px(getContext(), 5.0F);
        highlightTextPadding = DensityUtils.dp2px(getContext(), 6.0F);
        highlightTextSize = DensityUtils.dp2px(getContext(), 14.0F);
        highlightSubTextSize = DensityUtils.dp2px(getContext(), 12.0F);
        arrowWidth = DensityUtils.dp2px(getContext(), 8.0F);
        arrowHeight = DensityUtils.dp2px(getContext(), 8.0F);
        shortLineWidth = DensityUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = DensityUtils.dp2px(getContext(), 6.0F);
        itemSpacing = DensityUtils.dp2px(getContext(), 30.0F);
        axisPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.0F));
        labelSpacing = DensityUtils.dp2px(getContext(), 23.0F);
        rightPadding = DensityUtils.dp2px(getContext(), 15.0F);
        bottomPadding = DensityUtils.dp2px(getContext(), 25.0F);
        scroller = new OverScroller(getContext());
        velocityTracker = VelocityTracker.obtain();
        scrollToCenterTask = new Runnable() {
            @Override
            public void run() {
                if (!centerBottom || data == null) {
                    return;
                }
                int position = getCenterPosition();
                Float centerX = valuePositions.get(position);
                if (centerX != null && Math.abs(centerValueX - centerX) > 0.001f) {
                    autoScrolling = true;
                    int dx = (int) (centerX - centerValueX);
                    int duration = DensityUtils.dp2px(getContext(), (float) Math.abs(dx));
                    scroller.startScroll((int) scrollX, 0, dx, 0, duration * 5);
                    invalidate();
                }
            }
        };
        loadAttributes(attrs, getDefStyle());
    }

    /**
     * Same setup, but defStyleAttr is passed to loadAttributes in place of getDefStyle.
     */
    public BaseStepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        highlightRect = new RectF();
        highlightPath = new Path();
        contentBounds = new Rect();
        valuePositions = new HashMap<>();
        valueCache = new HashMap<>();
        textBounds = new Rect();
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemRects = new SparseArray<>();
        axisPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightOffset = DensityUtils.dp2px(getContext(), 10.0F);
        highlightWidth = DensityUtils.dp2px(getContext(), 76.0F);
        highlightHeight = DensityUtils.dp2px(getContext(), 47.0F);
        highlightShiftX = DensityUtils.dp2px(getContext(), 5.0F);
        highlightTextPadding = DensityUtils.dp2px(getContext(), 6.0F);
        highlightTextSize = DensityUtils.dp2px(getContext(), 14.0F);
        highlightSubTextSize = DensityUtils.dp2px(getContext(), 12.0F);
        arrowWidth = DensityUtils.dp2px(getContext(), 8.0F);
        arrowHeight = DensityUtils.dp2px(getContext(), 8.0F);
        shortLineWidth = DensityUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = DensityUtils.dp2px(getContext(), 6.0F);
        itemSpacing = DensityUtils.dp2px(getContext(), 30.0F);
        axisPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.0F));
        labelSpacing = DensityUtils.dp2px(getContext(), 23.0F);
        rightPadding = DensityUtils.dp2px(getContext(), 15.0F);
        bottomPadding = DensityUtils.dp2px(getContext(), 25.0F);
        scroller = new OverScroller(getContext());
        velocityTracker = VelocityTracker.obtain();
        scrollToCenterTask = new Runnable() {
            @Override
            public void run() {
                if (!centerBottom || data == null) {
                    return;
                }
                int position = getCenterPosition();
                Float centerX = valuePositions.get(position);
                if (centerX != null && Math.abs(centerValueX - centerX) > 0.001f) {
                    autoScrolling = true;
                    int dx = (int) (centerX - centerValueX);
                    int duration = DensityUtils.dp2px(getContext(), (float) Math.abs(dx));
                    scroller.startScroll((int) scrollX, 0, dx, 0, duration * 5);
                    invalidate();
                }
            }
        };
        loadAttributes(attrs, defStyleAttr);
    }
}
