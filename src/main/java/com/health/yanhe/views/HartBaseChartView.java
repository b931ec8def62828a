/*
 * An abstract Android View that draws a horizontally scrollable chart. It draws a unit label,
 * horizontal fence lines with value labels on the right, and x-axis labels, and hands each data
 * item to drawItem. onDraw rebuilds itemX (item index to x pixel) from scrollX on every frame, so
 * anything that reads positions depends on the last draw. Touch handling drags scrollX between
 * minScroll and maxScroll, flings it through an OverScroller that computeScroll advances, and on a
 * tap searches itemRects for the touched index to show a tip bubble or notify a listener. Setters
 * such as setData, setScope and setCenterBottom call reset, which clears cached positions and
 * scroll bounds so the next draw recomputes them.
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.data.BaseData;
import com.health.yanhenew.R.styleable;

import d.z.d0;

import app.ui.DataTouchListener;
import app.core.ContextProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * X and Y are the element types of the data's mXValue and mYValue lists. Subclasses supply the
 * default style, the minimum item width and the drawing of each item.
 */
public abstract class HartBaseChartView<X, Y, T extends BaseData<X, Y>> extends View {
    /**
     * topY and bottomY start at the padding-based bounds set in onSizeChanged. drawFence then
     * overwrites them with the y of the last and first fence lines, measured in the canvas after
     * it has been shifted by the unit label height.
     */
    public float topY;
    public float bottomY;
    /**
     * drawFence sets this to the unit label height that the canvas was shifted by. It is added in
     * getTopLineY and getBottomLineY and subtracted from a tap's y, so taps are matched in the
     * same shifted coordinates.
     */
    public float extraFenceHeight;//extra height means drawFence
    public float bottomMargin;
    /**
     * Parsed from the first and last fenceEntries. getUnitHeight divides by maxFence - minFence,
     * so equal values produce an infinite or NaN float.
     */
    public int minFence;
    public int maxFence;
    /**
     * drawUnit calls unit.length(), so unit must be non-null whenever fences are drawn. Its text
     * also becomes the second comma field of tipText.
     */
    public String unit;
    //------------------------Styled Fields --------------------------------------------------------

    public int xTextColor;
    public int xTextSize;
    public int yTextColor;
    public int yTextSize;
    public int bottomLineColor;
    public int unitTextSize;
    public int unitTextColor;
    /**
     * Places the x-label baseline at bottomY plus 5/7 of this offset when short tick lines are
     * drawn, and at bottomY plus half of it otherwise. It also sets the height of the unit label
     * band in drawUnit.
     */
    public float labelOffset;
    /**
     * Added to the widest fence label width to form rightSpace.
     */
    public float rightLabelGap;
    public int shortLineWidth;
    public int shortLineHeight;
    public float spaceStart;//x轴数据之间的间隙
    public int fenceColor;
    //------------------------state Fields---------------------------------------------------------
    public float scrollX;// 滑动偏移量
    /**
     * Only acts when centerBottom is set and data exist. It smooth-scrolls so that the item
     * nearest the middle lines up with centerX: dx = itemX[center] - centerX, started from scrollX
     * with a duration of five times d0.d of |dx|. It does nothing when the position is not cached
     * yet or is already within 0.001 px. centerScrolling makes computeScroll set snapDone for this
     * scroll, so the runnable is not posted again when the scroll ends.
     */
    public Runnable centerRunnable = new Runnable() {
        @Override
        public void run() {
            if (centerBottom) {
                if (chartData != null) {
                    int centerPostion = getCenterPosition();
                    // The int index autoboxes to Integer, which matches the Integer keys that
                    // onDraw stores.
                    Float firstDateX = itemX.get(centerPostion);
                    if (firstDateX == null) {
                        return;
                    }
                    if (Math.abs(centerX - firstDateX) > 0.001f) {
                        centerScrolling = true;
                        int dx = (int) (firstDateX - centerX);
                        int duration = (d0.d(getContext(), Math.abs(dx)));
                        scroller.startScroll((int) scrollX, 0, dx, 0,
                                duration * 5);
                        invalidate();
                    }
                }
            }

        }
    };
    /**
     * Read from the style with a default of true. applyDistribution forces it false when items are
     * spread evenly. When it is false, ACTION_MOVE falls back to View's own handling.
     */
    public boolean scrollable;
    /**
     * onDraw computes both bounds only while maxScroll <= 0, which reset guarantees by zeroing it.
     * Any computed maxScroll that stays <= 0 is therefore recomputed on every frame.
     */
    public float minScroll;
    public float maxScroll;
    public T chartData;
    //----------------------------------------tip Fields---------------------------------------------
    public String tipText;
    //刻度份数
    public String[] fenceEntries;
    public float downX;
    public float lastX;
    /**
     * onDraw throws unless there are exactly two x values. The value at index 0 is labelled at the
     * left end and the value at index 1 at the right end.
     */
    public boolean scopeMode;// true means only 2 x values
    /**
     * The horizontal centre of the centred x label, written in onDraw when centerBottom is set.
     * centerRunnable scrolls items towards this x.
     */
    public float centerX;
    public boolean tipShown = false;
    public boolean needFence = true;
    /**
     * The point the bubble arrow touches. drawTip draws the bubble body above it.
     */
    public PointF tipPoint;
    public boolean centerBottom;
    public Path tipPath = new Path();
    public boolean needShortLine = true;
    /**
     * The width of the widest fence label plus rightLabelGap, recomputed by every drawFence call.
     * It stays zero until the first fenced draw and is kept free on the right by getTotalWidth and
     * getCenterPosition.
     */
    public float rightSpace;
    public boolean needSpaceStart = true;//is x axis need space in the beginning
    /**
     * A single reused instance, so the Rect returned by getContentBounds changes on the next call.
     */
    public Rect contentRect = new Rect();
    public DataTouchListener clickListener;
    public boolean averageDistribution = false;// 是否平均分布模式
    public boolean centerStartData;//居中显示开始数据默认不居中显示
    /**
     * True while a centering scroll runs and false during a fling. computeScroll copies it into
     * snapDone.
     */
    public boolean centerScrolling;
    /**
     * Makes the jump to minScroll for centerStartData happen once per reset.
     */
    private boolean startCentered;


    /**
     * When true, getAverageWidth divides the total width by 1439 instead of by the number of x
     * values.
     */
    public boolean fullDay = false;
    /**
     * Maps an item index (boxed Integer) to its x pixel. It is cleared and rebuilt on every onDraw
     * and cleared on resize and reset.
     */
    public Map<Object, Float> itemX = new HashMap<>();
    public Map<Object, Float> itemXCache = new HashMap<>();
    /**
     * The step per item left by the last onDraw. getCenterPosition divides by this step plus
     * spaceStart.
     */
    public float unitWidth;
    // caches ------------------------------------------------------------------
    public Rect textBounds = new Rect();
    /**
     * Bubble geometry, in the units d0.d returns. drawTip sets tipInset to 0 before using it.
     */
    public int tipGap = d0.d(getContext(), 10);
    public int tipWidth = d0.d(getContext(), 76);
    public int tipHeight = d0.d(getContext(), 47);
    public int tipInset = d0.d(getContext(), 5);
    public int tipTextGap = d0.d(getContext(), 6);
    public float tipTextSize = d0.d(getContext(), 14);
    public float tipUnitSize = d0.d(getContext(), 12);
    public RectF shadowRect = new RectF();
    public int arrowWidth = d0.d(getContext(), 8);
    public int arrowHeight = d0.d(getContext(), 8);
    /**
     * The tapped item's x text parsed as an int. It is passed to TipListener.onTip.
     */
    public int tipValue;
    public TipListener tipListener;
    /**
     * Keyed by item index. A tap picks the first index whose rect contains the touch point, and
     * the tip is anchored at the top centre of that rect.
     */
    public SparseArray<RectF> itemRects = new SparseArray<>();
    // scroll ------------------------------------------------------------------
    public OverScroller scroller = new OverScroller(getContext());
    /**
     * Set once the scroller has idled, so computeScroll posts centerRunnable only once per
     * finished fling.
     */
    public boolean snapDone;
    /**
     * Recycled and set to null on detach, and obtained again on attach. onTouchEvent uses it
     * without a null check, so it relies on touches arriving while the view is attached.
     */
    public VelocityTracker velocityTracker = VelocityTracker.obtain();
    // paints ------------------------------------------------------------------
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float touchX;

    /**
     * All three constructors apply the same paint and spacing defaults and then call
     * readAttributes. This one passes no attributes and uses the subclass default style.
     */
    public HartBaseChartView(Context context) {
        super(context);
        //init fields
        paint.setStyle(Paint.Style.FILL);
        tipPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = d0.d(getContext(), 1.3f);
        shortLineHeight = d0.d(getContext(), 6);
        spaceStart = d0.d(getContext(), 30);
        paint.setStrokeWidth(d0.d(getContext(), 1));
        labelOffset = d0.d(getContext(), 23);
        rightLabelGap = d0.d(getContext(), 15);
        bottomMargin = d0.d(getContext(), 25);
        // getDefStyle runs while this base constructor executes, before subclass field
        // initialisers have run.
        readAttributes(null, getDefStyle());
    }

    //构造方法将被用户在视图的布局文件中使用视图元素时被调用，即通过XML中声明的UI自动生成
    public HartBaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        tipPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = d0.d(getContext(), 1.3f);
        shortLineHeight = d0.d(getContext(), 6);
        spaceStart = d0.d(getContext(), 30);
        paint.setStrokeWidth(d0.d(getContext(), 1));
        labelOffset = d0.d(getContext(), 23);
        rightLabelGap = d0.d(getContext(), 15);
        bottomMargin = d0.d(getContext(), 25);
        // Layout inflation uses this constructor. It reads the XML attributes against the subclass
        // default style.
        readAttributes(attrs, getDefStyle());
    }

    public HartBaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        tipPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = d0.d(getContext(), 1.3f);
        shortLineHeight = d0.d(getContext(), 6);
        spaceStart = d0.d(getContext(), 30);
        paint.setStrokeWidth(d0.d(getContext(), 1));
        labelOffset = d0.d(getContext(), 23);
        rightLabelGap = d0.d(getContext(), 15);
        bottomMargin = d0.d(getContext(), 25);
        // Uses the caller's defStyleAttr instead of getDefStyle.
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Used as defStyleAttr by the first two constructors. It is called during super-construction,
     * so an implementation must not rely on its own instance fields.
     */
    abstract public int getDefStyle();

    /**
     * Used as the item step when centerBottom is set and as the minimum width of the centred
     * label.
     */
    abstract public int getMinItemWidth();

    /**
     * Reads the BaseChartView styleable and falls back to app colour and dimension resources when
     * an attribute is absent. Fence entries come from a string-array resource. Any exception
     * during lookup or parsing is swallowed, which leaves fenceEntries, maxFence and minFence at
     * their earlier values; setFenceEntries can supply them later.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, styleable
                .BaseChartView, 0, defStyleAttr);
        unit = ta.getString(styleable.BaseChartView_unit);
        scrollable = ta.getBoolean(styleable.BaseChartView_scrollable, true);

        xTextColor = ta.getColor(styleable.BaseChartView_xTextColor, getResources().getColor
                (R.color.def_x_text_color));
        yTextColor = ta.getColor(styleable.BaseChartView_yTextColor, getResources().getColor
                (R.color.def_y_text_color));
        xTextSize = ta.getDimensionPixelSize(styleable.BaseChartView_xTextSize,
                getResources().getDimensionPixelSize(R.dimen.def_x_text_size));
        yTextSize = ta.getDimensionPixelSize(styleable.BaseChartView_yTextSize,
                getResources().getDimensionPixelSize(R.dimen.def_y_text_size));
        unitTextSize = ta.getDimensionPixelSize(styleable.BaseChartView_unitTextSize,
                getResources().getDimensionPixelSize(R.dimen.def_unit_text_size));
        fenceColor = ta.getColor(styleable.BaseChartView_fenceColor, getResources().getColor
                (R.color.def_fence_color));
        bottomLineColor = ta.getColor(styleable.BaseChartView_bottomLineColor, getResources()
                .getColor(R.color.def_bottom_line_color));
        unitTextColor = ta.getColor(styleable.BaseChartView_unitTextColor, getResources().getColor
                (R.color.def_unit_text_color));
        try {
            fenceEntries = getResources().getStringArray(ta
                    .getResourceId(styleable.BaseChartView_fenceEntries, 0));
            // A trailing "k" on the last entry is dropped before parsing. For example,
            // {"0","50","100k"} gives maxFence 100 and minFence 0.
            if (fenceEntries[fenceEntries.length - 1].contains("k")) {
                maxFence = Integer.parseInt(fenceEntries[fenceEntries.length - 1].substring(0,
                        fenceEntries[fenceEntries.length - 1].length() - 1));
            } else {
                maxFence = Integer.parseInt(fenceEntries[fenceEntries.length - 1]);
            }

            minFence = Integer.parseInt(fenceEntries[0]);
        } catch (Exception e) {
        }
        // Returns the TypedArray to the framework. It must come after every read.
        ta.recycle();
    }

    /**
     * Zeroing maxScroll makes the next onDraw recompute the scroll bounds, and clearing
     * startCentered allows centerStartData to re-centre once. clearSelection stops any animation
     * and pending centering. postInvalidate lets this run from any thread.
     */
    public void reset() {
        scrollX = 0;
        minScroll = 0;
        maxScroll = 0;
        startCentered = false;
        itemX.clear();
        itemXCache.clear();
        clearSelection();
        postInvalidate();
        itemRects.clear();
        itemRects = null;
        itemRects = new SparseArray<>();
    }

    /**
     * Needs non-null chartData. An index outside the list throws from List.get.
     */
    public X getXValueAt(int pos) {
        return chartData.mXValue.get(pos);
    }

    public Y getYValueAt(int pos) {
        return chartData.mYValue.get(pos);
    }

    /**
     * Returns -1 for an index that the last draw did not position.
     */
    public float getXPosition(int pos) {
        return itemX.get(Integer.valueOf(pos)) == null ? -1f : itemX.get(Integer.valueOf(pos));
    }

    public List<X> getXValue() {
        return chartData.mXValue;
    }

    public List<Y> getYValue() {
        return chartData.mYValue;
    }

    /**
     * Float division. For example, a total width of 720 with 24 x values gives 30 per item.
     */
    public float getAverageWidth() {
        return fullDay ? getTotalWidth() / 1439 : getTotalWidth() / getXValue().size();
    }

    /**
     * Uses the fixed paddings from the overrides below and subtracts rightSpace, so it changes
     * after the first drawFence.
     */
    public float getTotalWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - rightSpace;
    }

    /**
     * Pixels per fence unit. For example, bottomY 400, topY 100, minFence 0 and maxFence 150 give
     * 2.
     */
    public float getUnitHeight() {
        return (bottomY - topY) / (maxFence - minFence);
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    public float getScopeFence() {
        return (maxFence - minFence);
    }

    abstract public void drawItem(Canvas canvas, int pos);

    public float getTotalHeight() {
        return getBottomLineY() - getTopLineY();
    }

    /**
     * Both line getters add extraFenceHeight to convert fence coordinates to view coordinates.
     */
    public float getBottomLineY() {
        return bottomY + extraFenceHeight;
    }

    public float getTopLineY() {
        return topY + extraFenceHeight;
    }

    /**
     * Measures the first x label at xTextSize and adds bottomMargin. With no data it measures an
     * empty string.
     */
    public float getBottomNeedHeight() {
        paint.setTextSize(xTextSize);
        paint.getTextBounds(chartData != null ? getXValueAt(0).toString() : "", 0,
                chartData != null ? getXValueAt(0).toString().length() : 0, textBounds);
        return (textBounds.height() + bottomMargin);
    }

    /**
     * Works out the index under the horizontal middle. For example, with a content width of 300,
     * step 30, scrollX 60 and needSpaceStart set: 300/2/30 = 5, plus 60/30 = 2, plus 0.5 gives
     * 7.5, truncated to 7. The result is capped at the last y index. It returns 0 when the step is
     * below 0.01.
     */
    public int getCenterPosition() {
        float step = (getUnitWidth() + spaceStart);
        if (step < 0.01f)
            return 0;
        return Math.min((int) ((getWidth() - rightSpace - this.getPaddingLeft() - this.getPaddingRight()) / 2
                / step + ((scrollX - (needSpaceStart ? 0 : (spaceStart / 2 * 1))) / step) + 0.5f),
                getYValue().size() - 1);
    }

    /**
     * The drawing area between the left padding and the right label column, from topY to bottomY.
     */
    public Rect getContentBounds() {
        contentRect.set(getPaddingLeft(), (int) topY, (int) (getWidth() - rightLabelGap - getPaddingRight() - rightSpace),
                (int) bottomY);
        return contentRect;
    }


    public T getData() {
        return chartData;
    }

    public float getExtraFenceHeight() {
        return extraFenceHeight;
    }

    /**
     * Both padding overrides return AutoSizeUtils.dp2px of 18 whatever padding is set on the view.
     */
    @Override
    public int getPaddingLeft() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18);
    }

    @Override
    public int getPaddingRight() {
        return AutoSizeUtils.dp2px(ContextProvider.getContext(), 18);
    }

    /**
     * average distribution.
     *
     * @param pattern if true, the items are spread evenly over {@code getTotalWidth()}.
     *                <p>
     *                if set true, {@link #setCenterBottom(boolean)}} and scrolling will be disabled.
     */
    public void setAverageDistribution(boolean pattern) {
        applyDistribution(pattern, false);
    }

    /**
     * Turning even spacing on also turns off centerBottom and scrolling. Turning it off does not
     * turn them back on.
     */
    public void applyDistribution(boolean pattern, boolean fullDay) {
        this.averageDistribution = pattern;
        this.fullDay = fullDay;
        centerBottom = averageDistribution ? false : centerBottom;
        scrollable = averageDistribution ? false : scrollable;
        reset();
    }

    /**
     * only 2 x values, drawn at the start and the end of the x axis
     * means scopeMode
     *
     * @param scopeMode
     */
    public void setScope(boolean scopeMode) {
        this.scopeMode = scopeMode;
        centerBottom = scopeMode ? false : centerBottom;
        needSpaceStart = scopeMode ? false : needSpaceStart;
        scrollable = averageDistribution ? false : scrollable;
        averageDistribution = scopeMode ? false : averageDistribution;
        reset();
    }

    public void setNeedFence(boolean needFence) {
        this.needFence = needFence;
    }

    /**
     * Turning centring on clears averageDistribution. It does not turn scrolling back on.
     */
    public void setCenterBottom(boolean centerBottom) {
        this.centerBottom = centerBottom;
        averageDistribution = centerBottom ? false : averageDistribution;
        reset();
    }

    public void setNeedShortLine(boolean needShortLine) {
        this.needShortLine = needShortLine;
        reset();
    }

    /**
     * Only redraws and does not reset, so scroll bounds computed earlier are kept until something
     * else calls reset.
     */
    public void setNeedSpaceStart(boolean needSpaceStart) {
        this.needSpaceStart = needSpaceStart;
        invalidate();
    }

    public void setOnChartClickListener(DataTouchListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCenterStartData(boolean centerStartData) {
        this.centerStartData = centerStartData;
        reset();
    }

    /**
     * Stops animations and pending centering, and releases the velocity tracker.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearSelection();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Drawing order: the unit label and fences first, with the label height becoming the vertical
     * margin; then x labels and items; then the tip last, on top. With no data only the fences are
     * drawn. Data with null lists or no y values cause an exception.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect unitRect = null;
        if (chartData == null) {
            if (needFence)
                drawFence(canvas, 0, drawUnit(canvas, 0, 0).height());
            return;
        }
        if (chartData == null
                || chartData.mXValue == null
                || chartData.mYValue == null
                || chartData.mYValue.isEmpty()
                || chartData.mYValue.isEmpty()) {
            throw new RuntimeException("data error.");
        }
        if (scopeMode && getXValue().size() != 2) {
            throw new RuntimeException("data error.");
        }
        if (needFence) {
            unitRect = drawUnit(canvas, 0, 0);
            drawFence(canvas, 0, unitRect.height());
        }
        int margin = unitRect == null ? 0 : unitRect.height();
        itemX.clear();
        // The left label is x value 0 and the right label, aligned against getTotalWidth, is x
        // value 1.
        if (scopeMode) {
            canvas.save();
            paint.setColor(xTextColor);
            paint.setTextSize(xTextSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textX = needSpaceStart ? (getPaddingLeft() + spaceStart * 1f / 2) : getPaddingLeft();
            // The baseline sits 5/7 of labelOffset below bottomY and is then lowered by half the
            // font height. For example, labelOffset 28 gives 20 px below bottomY before that
            // adjustment.
            float textY = (bottomY + (labelOffset / 7.0f * 5.0f));
            textY = textY + (fontMetrics.descent - fontMetrics.ascent) / 2;

            String minText = getXValueAt(1).toString();
            String maxText = getXValueAt(0).toString();
            float textWidth = paint.measureText(minText);
            canvas.drawText(maxText, textX + d0.d(getContext(), 3), textY, paint);
            canvas.drawText(minText, getTotalWidth() - textWidth - d0.d(getContext(), 3), textY, paint);
            List<Y> datas = getYValue();
            itemX.put(0, textX);
            drawItem(canvas, 0);
            for (int i = 1; i < datas.size(); i++) {
                datas.get(i - 1);
                textX += (getTotalWidth() * 0f);
                itemX.put(i, textX);
                drawItem(canvas, i);
            }
        } else {
            canvas.save();
            // Content is shifted below the unit band. The clip starts at -margin so items may
            // reach up into that band but not past the side paddings.
            canvas.translate(0, margin);
            //x and y canvas
            canvas.save();
            canvas.clipRect(getPaddingLeft(), -margin, getWidth() - rightSpace - getPaddingLeft(), getHeight());
            paint.setColor(xTextColor);
            paint.setTextSize(xTextSize);
            List<X> dates = chartData.mXValue;
            List<Y> datas = chartData.mYValue;
            // Even spacing ignores the leading half-gap.
            boolean drawStartSpace = needSpaceStart && !averageDistribution;
            float textX = drawStartSpace ? (getPaddingLeft() + spaceStart * 1f / 2) : getPaddingLeft();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textY = needShortLine ? (bottomY + (labelOffset / 7.0f * 5.0f))
                    : (bottomY + (labelOffset / 2.0f));
            textY = textY + (fontMetrics.descent - fontMetrics.ascent) / 2;
            // The label of the item under the middle is drawn at a fixed centre. For example,
            // width 420 and left padding 20 give 200; with a label of width 40 and a minimum item
            // width of 60, textX1 is 170 and centerX is 190.
            if (centerBottom) {
                String date = dates.get(getCenterPosition()).toString();
                float dateWidth = paint.measureText(date);
                float dateWidth1 = Math.max(paint.measureText(date), getMinItemWidth());
                float textX1 = (getWidth()
                        - getPaddingLeft())
                        / 2
                        - dateWidth1 / 2;
                canvas.drawText(date, textX1, textY, paint);
                linePaint.setColor(bottomLineColor);
                centerX = textX1 + dateWidth / 2;
                if (needShortLine) {
                    RectF lr = new RectF(centerX - shortLineWidth / 2, bottomY, centerX + shortLineWidth / 2, bottomY
                            + shortLineHeight);
                    canvas.drawRect(lr, linePaint);
                }
            }
            float dataItemOffset = 0;
            // In centerBottom mode, or for indexes past the x list, only the step is set to
            // getMinItemWidth. Otherwise every itemX is recomputed from the x labels, which must
            // be Strings holding integers; empty ones are skipped.
            for (int i = 0; i < datas.size(); i++) {
                if (centerBottom || i >= getXValue().size()) {
                    dataItemOffset = getMinItemWidth();
                } else {
                    linePaint.setColor(bottomLineColor);
                    if (needShortLine) {
                        RectF lr = new RectF(0 - shortLineWidth / 2, bottomY, 0 + shortLineWidth / 2, bottomY
                                + shortLineHeight);
                        canvas.drawRect(lr, linePaint);
                    }

                    for (int j = 0; j < getXValue().size(); j++) {
                        if (!TextUtils.isEmpty((String) getXValue().get(j))) {
                            // Once dataItemOffset holds the average width, x is the label's value
                            // times the step, plus the start, plus half a step, minus scrollX. For
                            // example, step 30, textX 15, scrollX 0 and label "4" give 120 + 15 +
                            // 15 = 150.
                            float x = Integer.parseInt((String) getXValue().get(j)) * dataItemOffset + textX + dataItemOffset / 2 - scrollX;
                            itemX.put(j, x);
                            dataItemOffset = getAverageWidth();
                        }
                    }
                }

                drawItem(canvas, i);
            }
            // Stored for getCenterPosition.
            unitWidth = dataItemOffset;
            canvas.restore();
            // Computes the bounds: minScroll is paddingLeft, or paddingLeft - spaceWidth/2 -
            // d0.d(23) when centred. maxScroll is max(0, textX - spaceStart/2 - spaceWidth), or
            // half of spaceWidth when centred, and then minus one step when not centred. For
            // example, textX 35, spaceWidth 300 and step 30 give 0 - 30 = -30.
            if (maxScroll <= 0) {
                float xAxisOffset = (centerBottom ? d0.d(getContext(), 23) : 0);
                // This local shadows the field. It is non-zero only with even spacing.
                float spaceStart = averageDistribution ? this.spaceStart : 0;
                float spaceWidth = getWidth()
                        - getPaddingLeft()
                        - getPaddingRight()
                        - rightSpace;
                minScroll = getPaddingLeft() + (centerBottom ? -spaceWidth * 0.5f : 0) - xAxisOffset;
                maxScroll = Math.max(0, textX
                        - spaceStart * 1f / 2 * 1
                        - (centerBottom ? spaceWidth * 0.5f : spaceWidth));
                if (xAxisOffset == 0) {
                    maxScroll = maxScroll - (dataItemOffset / 2 * 2 - xAxisOffset);
                }
                // After a reset, the first bounds computation jumps scrollX to minScroll once.
                // snapDone false makes computeScroll post centerRunnable when the scroller is
                // idle.
                if (centerStartData && !startCentered) {
                    startCentered = true;
                    snapDone = false;
                    scrollX = minScroll;
                    invalidate();
                }
            }
        }
        canvas.restore();
        // Drawn after the restore, so tipPoint is in view coordinates. The tap handler adds
        // extraFenceHeight to it for that reason.
        drawTip(canvas, tipPoint);
    }

    /**
     * Called on touch down, reset and detach. It stops the fling or centering animation, hides the
     * tip and drops any posted centerRunnable.
     */
    public void clearSelection() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        tipShown = false;
        tipPoint = null;
        removeCallbacks(centerRunnable);
    }


    /**
     * tipText must hold "value,unit". With a TipListener nothing is drawn, and the listener gets
     * the value field and tipValue. Otherwise a blurred grey rectangle is drawn as a shadow, then
     * a white bubble whose arrow points down to pt, then the value above the unit.
     */
    public void drawTip(Canvas canvas, PointF pt) {
        if (!tipShown || pt == null) {
            return;
        }
        if (tipListener != null) {
            String[] tips = tipText.split(",");
            tipListener.onTip(tips[0], tipValue);
            return;
        }
        // With zero inset the shadow rectangle matches the bubble body, which spans from pt.y -
        // tipGap - tipHeight down to pt.y - tipGap - arrowHeight.
        tipInset = 0;
        float left = pt.x - tipWidth / 2 - tipInset;
        float top = pt.y - tipGap - tipHeight - tipInset;
        float right = pt.x + tipWidth / 2 + tipInset;
        float bottom = pt.y - tipGap + tipInset - arrowHeight;

        shadowRect.set(left, top, right, bottom);
        tipPaint.setColor(0xFFDDDDDD);
        tipPaint.setMaskFilter(new BlurMaskFilter(100,
                BlurMaskFilter.Blur.OUTER));
        canvas.drawRoundRect(shadowRect, 0, 0, tipPaint);

        tipPath.reset();
        tipPaint.setMaskFilter(null);
        tipPaint.setColor(0xFFFFFFFF);
        // The outline runs from the top-left corner across the top, down the right side to the
        // arrow base, in to the arrow point at (pt.x, pt.y - tipGap), back out, and up the left
        // side.
        tipPath.moveTo(pt.x - tipWidth / 2,
                pt.y - tipGap - tipHeight);
        tipPath.lineTo(pt.x + tipWidth / 2,
                pt.y - tipGap - tipHeight);
        tipPath.lineTo(pt.x + tipWidth / 2,
                pt.y - tipGap - arrowHeight);
        tipPath.lineTo(pt.x + arrowWidth / 2,
                pt.y - tipGap - arrowHeight);
        tipPath.lineTo(pt.x, pt.y - tipGap);
        tipPath.lineTo(pt.x - arrowWidth / 2,
                pt.y - tipGap - arrowHeight);
        tipPath.lineTo(pt.x - tipWidth / 2,
                pt.y - tipGap - arrowHeight);
        tipPath.lineTo(pt.x - tipWidth / 2,
                pt.y - tipGap - tipHeight);
        tipPath.close();
        canvas.drawPath(tipPath, tipPaint);

        String[] tips = tipText.split(",");
        String value = tips[0];
        String unit = tips[1];

        tipPaint.setColor(0xFF333333);
        tipPaint.setTextSize(tipTextSize);
        Paint.FontMetrics fontMetrics = tipPaint.getFontMetrics();
        float len = tipPaint.measureText(value, 0, value.length());
        float tx = pt.x - len / 2f;
        // The value baseline sits half a text size plus tipTextGap below the bubble top, lowered
        // by half the font height.
        float ty = pt.y - tipGap - tipHeight + tipPaint.getTextSize() / 2f + tipTextGap;
        ty = ty + (fontMetrics.descent - fontMetrics.ascent) / 2;
        canvas.drawText(value, 0, value.length(), tx, ty,
                tipPaint);

        tipPaint.setColor(0xFF666666);
        tipPaint.setTextSize(tipUnitSize);
        float unitLen = tipPaint.measureText(unit, 0, unit.length());
        float unitTx = pt.x - unitLen / 2f;
        // The unit baseline sits 1.75 unit text sizes below the top. fontMetrics still hold the
        // metrics measured at the value text size.
        float dth = pt.y - tipGap - tipHeight + 1.75f * tipPaint.getTextSize() + tipTextGap;
        dth = dth + (fontMetrics.descent - fontMetrics.ascent) / 2;
        canvas.drawText(unit, 0, unit.length(), unitTx, dth, tipPaint);
    }

    /**
     * Hides the tip and clears position caches. topY and bottomY get starting values from the
     * padding, with d0.d(30) kept below; drawFence replaces them later.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tipShown = false;
        itemX.clear();
        itemXCache.clear();
        topY = getPaddingTop();
        bottomY = getHeight() - getPaddingBottom() - d0.d(getContext(), 30);
    }

    /**
     * AT_MOST specs, such as wrap_content, become exact default sizes. The height is width / 1.5
     * rounded, so a default width of 300 gives 200. EXACTLY and UNSPECIFIED specs pass through
     * unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int defaultWidth = d0.d(getContext(), 300);
        int defaultHeight = (int) (defaultWidth / 1.5f + 0.5f);
        widthMeasureSpec = widthMode == MeasureSpec.AT_MOST ? MeasureSpec
                .makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY)
                : widthMeasureSpec;
        heightMeasureSpec = heightMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec
                (defaultHeight,
                        MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns true for every event except a move while not scrollable, so the view keeps receiving
     * the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearSelection();
                downX = ev.getX();
                lastX = downX;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (!scrollable) {
                    return super.onTouchEvent(ev);
                }
                touchX = (int) (ev.getX());
                // Dragging left gives a positive delta, which increases scrollX. lastX moves only
                // while scrollX is inside the bounds. After hitting a bound, the finger must
                // return past the point where the bound was reached before scrollX moves back.
                float deltaX = lastX - touchX;
                scrollX += deltaX;
                boolean scrolled = false;
                if (scrollX <= minScroll) {
                    scrollX = minScroll;
                    scrolled = false;
                } else if (scrollX >= maxScroll) {
                    scrollX = maxScroll;
                    scrolled = false;
                } else {
                    scrolled = true;
                }
                if (scrolled) {
                    lastX = touchX;
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // 长按 + 松开 >= getScaledTouchSlop 不触发 click
                boolean click = Math.abs(lastX - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (click) {
                    float x = ev.getX();
                    float y = ev.getY();
                    boolean found = false;
                    int newSelectPos = -1;
                    //遍历所 item 的矩阵 如果包含 x,y 说明被选中
                    if (itemRects.size() != 0) {
                        // Shifts the tap into the same coordinates the content was drawn in.
                        y = y - extraFenceHeight;
                        int len = itemRects.size();
                        for (int i = 0; i < len + 1000; i++) {
                            try {
                                RectF rect = itemRects.get(i);
                                if (rect != null && rect.contains(x, y)) {
                                    newSelectPos = i;
                                    found = true;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (newSelectPos >= 0) {
                        // The click listener sees the touch first, with the chart's data and the
                        // touched index. With no listener, or when it returns false, the view
                        // casts itself to HeartRateView and treats y values as lists of integers.
                        if (clickListener == null || !clickListener.onItemTouch(ev, chartData, newSelectPos)) {
                            Object xValue = getXValueAt(newSelectPos);
                            List<List<Integer>> data = ((HeartRateView) this).getYValue();
                            Object ydata = new Object();
                            int posPoint = 0;
                            // Flattens the nested y lists in order, counting entries until the
                            // count reaches the tapped index. For example, [[70,72],[80]] with
                            // index 2 gives 80. If the index is never reached, ydata stays a plain
                            // Object.
                            search:
                            for (int length = 0; length < data.size(); length++) {
                                List<Integer> childTimeData = data.get(length);
                                for (int idx = 0; idx < childTimeData.size(); idx++) {
                                    if (posPoint == newSelectPos) {
                                        ydata = childTimeData.get(idx);
                                        break search;
                                    }
                                    posPoint++;
                                }

                            }
                            // Makes sure a rect exists. The tip is anchored at its top centre.
                            RectF rf = itemRects.get(newSelectPos);
                            if (rf == null) {
                                rf = new RectF();
                                itemRects.put(newSelectPos, rf);
                            }
                            String xText = (String) xValue;
                            String yText;
                            try {
                                yText = ydata.toString();
                            } catch (ClassCastException e) {
                                yText = ydata.toString();
                            }
                            String yUnit;

                            yUnit = (yText + "," + unit);
                            //选中点 画 tip
                            PointF pf = new PointF(rf.left + rf.width() / 2, rf.top);
                            tipShown = true;
                            tipText = yUnit;
                            // Integer.valueOf throws NumberFormatException when the x text is not
                            // an integer.
                            tipValue = Integer.valueOf(xText);
                            tipPoint = pf;
                            // Converts the anchor back to view coordinates, because drawTip runs
                            // after the canvas shift is undone.
                            tipPoint.y += extraFenceHeight;
                            invalidate();
                        }
                    }
                    // A tap that hits no rect centres right away. centerRunnable checks
                    // centerBottom itself. A hit consumed by the listener does not centre.
                    if (!found) {
                        centerRunnable.run();
                    }
                } else {
                    // On a drag release, any running animation and pending centering are cancelled
                    // first so they do not fight the new fling.
                    if (!scroller.isFinished()) {
                        removeCallbacks(centerRunnable);
                        scroller.abortAnimation();
                    }
                    // Velocity is in pixels per second, capped at the system maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                    float vX = velocityTracker.getXVelocity();
                    float absvX = Math.abs(vX);
                    if (absvX > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        centerScrolling = false;
                        // The velocity is negated because a rightward finger motion must lower
                        // scrollX. computeScroll then applies the scroller's position, which stays
                        // within minScroll and maxScroll.
                        scroller.fling((int) scrollX, 0, (int) (-vX), 0, (int) minScroll, (int) maxScroll, 0, 0);
                    } else {
                        // 滑动距离小于 滑动有效距离 且居中显示
                        if (centerBottom) {
                            centerRunnable.run();
                        }
                    }

                }
                break;
            }
        }
        return true;
    }

    /**
     * Resets only when the new data is not equal to the current data, so setting equal data keeps
     * the scroll position and selection.
     */
    public void setData(T data) {
        if (this.chartData == null || !this.chartData.equals(data)) {
            this.chartData = data;
            reset();
        }
    }

    /**
     * Uses the same "k" parsing as readAttributes. Parse failures leave minFence and maxFence
     * unchanged, and the view always resets.
     */
    public void setFenceEntries(String[] fenceEntries) {
        this.fenceEntries = fenceEntries;
        try {
            String last = fenceEntries[fenceEntries.length - 1];
            maxFence = Integer.parseInt(last.contains("k") ? last.substring(0, last.length() - 1) : last);
            minFence = Integer.parseInt(fenceEntries[0]);
        } catch (Exception e) {
        }
        reset();
    }

    public void setTipListen(TipListener listen) {
        this.tipListener = listen;
    }

    /**
     * The distance from the top of the fence area for entry i. For example, with 5 entries and an
     * offset of 400, i = 1 gives 3 * 400 / 4 = 300, i = 0 gives 400 and i = 4 gives 0.
     */
    public float getFenceY(int i, int margin) {

        float y = (fenceEntries.length - i - 1) * (getFenceYOffset(margin)) / (fenceEntries.length - 1);

        return y;
    }

    /**
     * The view height minus vertical padding, the x-label band from getBottomNeedHeight, and the
     * unit label margin.
     */
    public final float getFenceYOffset(int margin) {
        return getHeight() - getPaddingTop() - getPaddingBottom() - getBottomNeedHeight() - margin;
    }

    /**
     * While the scroller runs, scrollX follows it each frame. When a fling ends, snapDone is still
     * false, so centerRunnable is posted after 50 ms. When a centering scroll ends, snapDone is
     * already true and nothing is posted.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            snapDone = centerScrolling;
            scrollX = scroller.getCurrX();
            invalidate();
        } else {
            if (!snapDone) {
                snapDone = true;
                this.postDelayed(centerRunnable, 50);
            }
        }
    }

    /**
     * Draws unit right-aligned at the top. Its baseline is half of (text height + paddingTop +
     * labelOffset), lowered by half the font height. The returned rect's height, ty + labelOffset,
     * becomes the margin: text height 20, paddingTop 0 and labelOffset 24 give ty 22 and a height
     * of 46.
     */
    public final Rect drawUnit(Canvas canvas, int l, int margin) {
        canvas.save();
        canvas.translate(l, margin);
        paint.setColor(unitTextColor);//clor
        paint.setTextSize(unitTextSize);//textsize
        Rect bound = new Rect();
        paint.getTextBounds(unit, 0, unit.length(), bound);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        int unitTextHeight = (int) (bound.height() + getPaddingTop() + labelOffset);
        unitTextHeight /= 2;
        int unitWidth = bound.width();

        float ty = unitTextHeight;
        float tx = getWidth() - unitWidth - getPaddingRight();

        float textY = ty + (fontMetrics.descent - fontMetrics.ascent) / 2;

        paint.setColor(unitTextColor);
        //画出文字
        canvas.drawText(unit, tx, textY, paint);
        canvas.restore();
        return new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + (int) (ty + labelOffset));
    }

    /**
     * Records the margin in extraFenceHeight and recomputes rightSpace from the widest label. It
     * then draws each label right-aligned and its line from the left padding to the label column.
     * The lines for entries 0 and last set bottomY and topY.
     */
    public final Rect drawFence(Canvas canvas, int l, int margin) {
        canvas.save();
        canvas.translate(l, margin);
        extraFenceHeight = margin;
        paint.setColor(yTextColor);
        paint.setTextSize(yTextSize);
        rightSpace = 0;
        for (String entry : fenceEntries) {
            rightSpace = Math.max(rightSpace, paint.measureText(entry));
        }
        rightSpace += rightLabelGap;
        for (int i = 0; i < fenceEntries.length; i++) {
            if (i == fenceEntries.length - 1) {
                paint.setColor(bottomLineColor);
            }
            String text = fenceEntries[i];
            float textWidth = paint.measureText(text);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float dh = getFenceY(fenceEntries.length - 1, margin);
            float lineY = getFenceY(i, margin) - dh / 2;
            float tx = getWidth() - getPaddingRight() - textWidth;
            float ty = lineY + (fontMetrics.descent - fontMetrics.ascent) / 2;
            paint.setColor(i == fenceEntries.length - 1 ? bottomLineColor : yTextColor);
            canvas.drawText(text, tx, ty, paint);
            paint.setColor(fenceColor);
            canvas.drawLine(getPaddingLeft(), lineY, getWidth() - rightSpace, lineY,
                    paint);

            if (i == 0) {
                bottomY = lineY;
            } else if (i == fenceEntries.length - 1) {
                topY = lineY;
            }
        }

        canvas.restore();
        // The returned rect covers the area below the fence offset down to the view bottom.
        return new Rect(getPaddingLeft(), (int) getFenceYOffset(margin), getWidth(), getHeight());
    }

    /**
     * Receives the first comma field of tipText and the tapped item's x value as an int.
     */
    public interface TipListener {
        public void onTip(String tipTitle, int pos);
    }
}
