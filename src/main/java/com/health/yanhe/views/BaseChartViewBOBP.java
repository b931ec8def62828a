/*
 * Draws a scrollable chart with a Y scale ("fence") on the right, a unit title, X labels with
 * optional tick marks, and one item per data point, which subclasses draw through drawItem from
 * the pixel positions kept in xPositions and yPositions. The fence labels come from a string-array
 * attribute or from setFenceEntries, and their first and last entries set fenceMin and fenceMax;
 * together with topY and bottomY, which drawFence sets, these give the pixels-per-unit used by
 * getYPosition. Dragging changes scrollOffset within minScrollX..maxScrollX, and onDraw recomputes
 * those limits whenever maxScrollX is not positive, as it is after resetChart. A tap within touch
 * slop is matched against pointRects, which subclasses fill through getPointRect, and either goes
 * to a DataTouchListener or shows a tip bubble drawn at the end of onDraw. Setters change layout
 * flags and most call resetChart, which clears caches and scroll limits so that the next draw
 * rebuilds them.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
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
import com.health.yanhenew.R.styleable;

import app.util.UiUtil;

import g.c.a.a.a;
import app.ui.DataTouchListener;
import app.core.ContextProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * X is the label type, Y the value type, and T a BaseData holding the parallel lists mXValue and
 * mYValue; subclasses supply the minimum item width, the default style, the Y scaling and the
 * per-item drawing.
 */
public abstract class BaseChartViewBOBP<X, Y, T extends BaseData<X, Y>> extends View {
    /**
     * Filled by readAttributes from styled attributes, falling back to resource defaults.
     */
    public int xTextSize,yTextSize,unitTextColor,unitTextSize,fenceColor,bottomLineColor;
    /**
     * Scale labels ordered from the minimum at index 0, drawn at the bottom, to the maximum at the
     * last index, drawn at the top.
     */
    public String[] fenceEntries;
    public int xTextColor,yTextColor;

    /**
     * Recomputed by drawFence as the widest label plus rightPadding, and zero until the fence is
     * first drawn.
     */
    public float rightSpace;//右侧标尺宽度
    public boolean needShortLine = true; //是否显示短线
    /**
     * When true, every item gets getAverageWidth and no start gap; its setter also turns off
     * centering and scrolling.
     */
    public boolean averageDistribution;

    /**
     * centerBottom draws only the label of the item nearest the center; scopeMode needs exactly
     * two X values and labels only both ends.
     */
    public boolean centerBottom,scrollable,centerStartData,scopeMode;
    /**
     * lastX is the drag anchor for the next move, and downX is kept to tell a tap from a drag on
     * release.
     */
    public float lastX;
    public float currentX;
    public float downX;
    public T data;
    /**
     * topY and bottomY are the pixel rows of the max and min fence lines, measured on the canvas
     * after it is shifted down by the title.
     */
    public float topY;
    public float bottomY;
    /**
     * Title height that drawFence was shifted by; touch and tip code add or subtract it to convert
     * between view and fence coordinates.
     */
    public float extraFenceHeight;

    public String unitText;
    public int fenceMax, fenceMin;

    public boolean needFence = true;

    public RectF tipRect = new RectF();
    public Path tipPath = new Path();

    public boolean needSpaceStart = true;

    public boolean scrollSettled;

    public Rect contentRect = new Rect();
    public boolean endsAligned = false;
    /**
     * Keyed by the boxed item index and rebuilt on every draw, so each x already includes the
     * current scrollOffset.
     */
    public Map<Object,Float> xPositions = new HashMap<Object, Float>();
    /**
     * Cache of computed y pixels, cleared only by onSizeChanged and resetChart.
     */
    public Map<Object, Float> yPositions = new HashMap<Object, Float>();
    public Rect textBounds = new Rect();
    public DataTouchListener clickListener;
    public PointF touchPoint;
    public boolean tipVisible = false;
    public String tipText;
    /**
     * Index-to-rect map of drawn points that subclasses fill through getPointRect; release events
     * hit-test against it.
     */
    public SparseArray<RectF> pointRects = new SparseArray<>();

    /**
     * Tip bubble sizes in pixels; onDraw overwrites tipOffset and tipShift each time it draws a
     * tip.
     */
    public int tipOffset = AutoSizeUtils.dp2px(getContext(),10);
    public int tipWidth = AutoSizeUtils.dp2px(getContext(),76);
    public int tipHeight = AutoSizeUtils.dp2px(getContext(),47);
    public int tipShift = AutoSizeUtils.dp2px(getContext(),5);
    public int tipPadding = AutoSizeUtils.dp2px(getContext(),6);
    public float tipTitleSize = AutoSizeUtils.dp2px(getContext(),14);
    public float tipValueSize = AutoSizeUtils.dp2px(getContext(),12);
    public int arrowWidth = AutoSizeUtils.dp2px(getContext(),8);
    public int arrowHeight = AutoSizeUtils.dp2px(getContext(),8);

    public OverScroller scroller = new OverScroller(getContext());
    public VelocityTracker velocityTracker = VelocityTracker.obtain();

    /**
     * Scroll limits for scrollOffset; onDraw sets them only while maxScrollX is not positive.
     */
    public float minScrollX;
    public float maxScrollX;
    public float scrollOffset;
    /**
     * Width of the last item laid out by onDraw, used as the step in getCenterPosition.
     */
    public float unitWidth;

    public Paint textPaint;
    public Paint linePaint;
    public Paint tipPaint;

    public int shortLineWidth;
    public int shortLineHeight;
    /**
     * spaceStart is the horizontal gap between items; labelSpace is the vertical room kept for the
     * X labels and the title.
     */
    public float spaceStart;
    public float labelSpace;
    public float rightPadding ;
    public float bottomPadding ;
    /**
     * Set during a centerBottom draw and compared by centerRunnable with the center item's x to
     * decide how far to scroll.
     */
    public float centerX;
    public boolean autoScrolling;

    /**
     * Each constructor builds the paints and dp-based sizes before reading attributes; this one
     * passes no AttributeSet, so only the subclass default style and resource defaults apply.
     */
    public BaseChartViewBOBP(Context context) {
        super(context);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        tipPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = AutoSizeUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = AutoSizeUtils.dp2px(getContext(), 6);
        spaceStart = AutoSizeUtils.dp2px(getContext(), 20);
        textPaint.setStrokeWidth(UiUtil.dp2px(getContext(), 1));

        labelSpace = AutoSizeUtils.dp2px(getContext(), 23);
        rightPadding = AutoSizeUtils.dp2px(getContext(), 15);
        bottomPadding = AutoSizeUtils.dp2px(getContext(), 25);

        readAttributes(null, getDefStyle());
    }

    /**
     * Uses the subclass getDefStyle as the default style resource.
     */
    public BaseChartViewBOBP(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        tipPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = AutoSizeUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = AutoSizeUtils.dp2px(getContext(), 6f);
        spaceStart = AutoSizeUtils.dp2px(getContext(), 20f);
        textPaint.setStrokeWidth(UiUtil.dp2px(getContext(), 1));

        labelSpace = AutoSizeUtils.dp2px(getContext(), 23);
        rightPadding = AutoSizeUtils.dp2px(getContext(), 15);
        bottomPadding = AutoSizeUtils.dp2px(getContext(), 25);

        readAttributes(attrs, getDefStyle());
    }

    /**
     * defStyle is passed to obtainStyledAttributes as the default style resource, with 0 as the
     * default style attribute.
     */
    public BaseChartViewBOBP(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        tipPaint.setStyle(Paint.Style.FILL);
        shortLineWidth = AutoSizeUtils.dp2px(getContext(), 1.3f);
        shortLineHeight = AutoSizeUtils.dp2px(getContext(), 6f);
        spaceStart = AutoSizeUtils.dp2px(getContext(), 20f);

        textPaint.setStrokeWidth(UiUtil.dp2px(getContext(), 1));

        labelSpace = AutoSizeUtils.dp2px(getContext(), 23);
        rightPadding = AutoSizeUtils.dp2px(getContext(), 15);
        bottomPadding = AutoSizeUtils.dp2px(getContext(), 25);

        readAttributes(attrs, defStyle);
    }

    /**
     * Lower bound, in pixels, on the width given to an item.
     */
    public abstract int getMinItemWidth();
    public abstract int getDefStyle();
    /**
     * Maps a value into fence units between min and max; getYPosition raises a negative result to
     * 0.
     */
    public abstract int computeYScale(Y value, int min, int max);
    /**
     * Called after xPositions holds index, so implementations can read getXPosition(index) and
     * compute getYPosition(index).
     */
    public abstract void drawItem(Canvas canvas, int index);

    /**
     * The last fence label may carry a trailing "k", which is cut off before parsing; for example
     * {"0","50","100k"} gives fenceMax 100 and fenceMin 0. Any exception, such as a missing array
     * resource or a non-numeric label, is swallowed, and fenceMax and fenceMin keep their earlier
     * values.
     */
    public final void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray ta =  getContext().obtainStyledAttributes(attrs, styleable.BaseChartView, 0, defStyle);
        unitText=ta.getString(styleable.BaseChartView_text_unit);
        scrollable = ta.getBoolean(styleable.BaseChartView_info_scrollable,true);
        xTextColor = ta.getColor(styleable.BaseChartView_x_text_color, getResources().getColor(R.color.def_x_text_color));
        yTextColor = ta.getColor(styleable.BaseChartView_y_text_color, getResources().getColor(R.color.def_y_text_color));
        xTextSize = ta.getDimensionPixelSize(styleable.BaseChartView_x_text_size, getResources().getDimensionPixelSize(R.dimen.def_x_text_size));
        yTextSize = ta.getDimensionPixelSize(styleable.BaseChartView_y_text_size, getResources().getDimensionPixelSize(R.dimen.def_y_text_size));
        unitTextSize = ta.getDimensionPixelSize(styleable.BaseChartView_text_unit_size, getResources().getDimensionPixelSize(R.dimen.def_unit_text_size));

        fenceColor=ta.getColor(styleable.BaseChartView_fence_color, getResources().getColor(R.color.def_fence_color));
        bottomLineColor=ta.getColor(styleable.BaseChartView_bottom_line_color, getResources().getColor(R.color.def_bottom_line_color));
        unitTextColor=ta.getColor(styleable.BaseChartView_text_unit_color, getResources().getColor(R.color.def_unit_text_color));
        try{
            fenceEntries=getResources().getStringArray(ta.getResourceId(styleable.BaseChartView_fence_label,0));
            if(fenceEntries[fenceEntries.length-1].contains("k")){
                fenceMax=Integer.parseInt(fenceEntries[fenceEntries.length-1].substring(0,fenceEntries[fenceEntries.length-1].length()-1));
            }else {
                fenceMax=Integer.parseInt(fenceEntries[fenceEntries.length-1]);
            }
            fenceMin=Integer.parseInt(fenceEntries[0]);
        } catch (Exception e){

        }
        // Recycled only after every attribute has been read.
        ta.recycle();
    }

    /**
     * Setting maxScrollX to 0 makes the next onDraw recompute the scroll limits. A fresh
     * pointRects replaces the old one, so rects from earlier data no longer match taps.
     */
    public void resetChart() {
        scrollOffset = 0;
        minScrollX = 0;
        maxScrollX = 0;
        xPositions.clear();
        yPositions.clear();
        cancelPending();
        postInvalidate();
        pointRects.clear();
        pointRects = null;
        pointRects = new SparseArray<>();
    }

    public float getXPosition(int index) {
        // Returns -1 for an index that the last draw did not lay out.
        return xPositions.get(index) == null ? -1 : xPositions.get(index);
    }

    public X getXValueAt(int index) {
        return data.mXValue.get(index);
    }

    public Y getYValueAt(int index) {
        return data.mYValue.get(index);
    }

    /**
     * While the scroller runs, scrollOffset follows its current x and invalidate asks for the next
     * frame; scrollSettled copies autoScrolling during the animation and turns true once the
     * animation has ended.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollSettled = autoScrolling;
            scrollOffset = scroller.getCurrX();
            invalidate();
        } else if(!scrollSettled) {
            scrollSettled = true;
        }
    }

    /**
     * Caches y = bottomY minus unit height times the scaled value. For example, with fence 0..100,
     * topY 20 and bottomY 220 the unit height is 2 px, so a scale of 30 gives 220 - 60 = 160.
     */
    public float getYPosition(int index) {
        Float result = yPositions.get(index);
        if(result==null) {
            Y value=data.mYValue.get(index);
            float yPixUnit=getUnitHeight();
            result = bottomY-yPixUnit*Math.max(0,computeYScale(value,fenceMin,fenceMax));
            yPositions.put(index,result);
        }
        return result;
    }
    /**
     * Both branches give the same value: the view width minus both 18dp paddings and rightSpace.
     */
    public float getTotalWidth(){
        if (endsAligned){
            return getWidth() - getPaddingLeft() - getPaddingRight()-rightSpace;
        }
        return getWidth() - getPaddingLeft() - getPaddingRight()-rightSpace;
    }
    /**
     * With endsAligned the width is split into n-1 gaps so that the first and last items sit on
     * the edges; for example, 300 px and 6 values give 60 instead of 50. Float division by zero
     * values, or by one value with endsAligned, yields Infinity.
     */
    public float getAverageWidth(){
        if (endsAligned){
            return getTotalWidth()/(getXValue().size()-1);
        }
        return getTotalWidth()/getXValue().size();
    }
    /**
     * 获取Y轴左右刻度线高度
     */
    public float getTotalHeight(){
        // extraFenceHeight is added to both lines, so it cancels and the result equals bottomY -
        // topY.
        return getBottomLineY()-getTopLineY();
    }
    /**
     * 获取刻度线单位高度
     */
    public float getUnitHeight(){
        // Pixels per fence unit; equal fenceMax and fenceMin make the float division return
        // Infinity or NaN.
        return (bottomY-topY)/(fenceMax-fenceMin);
    }

    /**
     * Converts the fence-canvas rows into view coordinates by adding back the title shift.
     */
    public float getBottomLineY(){
        return bottomY+extraFenceHeight;
    }

    public float getTopLineY(){
        return topY+extraFenceHeight;
    }

    public List<X> getXValue(){
        return data.mXValue;
    }

    public List<Y> getYValue(){
       return  data.mYValue;
    }
    /**
     * Height of the first X label plus bottomPadding, or of the empty string when there is no
     * data; getFenceY subtracts it so the fence leaves room for labels.
     */
    public float getBottomNeedHeight(){
        textPaint.setTextSize(xTextSize);
        String bottomText="";
        if(data!=null){
            bottomText=getXValueAt(0).toString();
        }
        textPaint.getTextBounds(bottomText, 0, bottomText.length(), textBounds);
        return textBounds.height()+bottomPadding;
    }
    /**
     * Each step is the item width plus spaceStart. For example, with a 300 px content width, a 40
     * px item and a 20 px gap (step 60) and scrollOffset 60: 150/60 + 60/60 + 0.5 = 4.0, so index
     * 4. The result is capped at the last index, and it is 0 before the first layout, when the
     * step is near zero.
     */
    public int getCenterPosition() {
        final float unitWidth = getUnitWidth() + spaceStart;//每个item名字宽度+item间距
        if (unitWidth < 0.01f) {
            return 0;
        }
        float divider = needSpaceStart ? 0 : spaceStart/2F;
        return Math.min((int)((getWidth() - rightSpace - getPaddingLeft() - getPaddingRight()) / 2F / unitWidth + (scrollOffset - divider) / unitWidth + 0.5f), getYValue().size() - 1);
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    public Rect getContentBounds() {
        // The same contentRect instance is returned on every call, so callers see later changes to
        // it.
        contentRect.set(getPaddingLeft(), (int) topY, (int) (getWidth() - rightPadding - getPaddingRight() - rightSpace),
                (int) bottomY);
        return contentRect;
    }

    public T getData() {
        return data;
    }

    public float getExtraFenceHeight() {
        return extraFenceHeight;
    }

    /**
     * Fixed at 18dp, so padding set on the view is ignored by every layout computation here.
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
     * When run with centerBottom set and data present, it scrolls by the distance between the
     * center item's x and centerX. The duration is five times that distance converted as dp, for
     * example 5 × dp2px(20) for a 20 px offset.
     */
    public Runnable centerRunnable = new Runnable() {
        @Override
        public void run() {
            if (centerBottom && data != null) {
                int centerPosition = getCenterPosition(); //获取中间X轴值
                Float xNew = xPositions.get(centerPosition);  //获取中间x轴值的位置(距离左侧)
                if (xNew != null && Math.abs(centerX - xNew) > 0.001f) {
                    autoScrolling = true;
                    int xOffset = (int) (xNew - centerX);
                    int duration = UiUtil.dp2px(getContext(), Math.abs(xOffset));
                    scroller.startScroll((int) scrollOffset, 0, xOffset, 0, 5*duration);
                    invalidate();
                }

            }
        }
    };


    /**
     * Stops any scroll animation, hides the tip and drops a queued centering; called on touch
     * down, on detach and by resetChart.
     */
    public void cancelPending() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        tipVisible = false;
        touchPoint = null;
        removeCallbacks(centerRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPending();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without data only the title and the fence are drawn, and only when needFence is set.
        if (data == null) {
            if(needFence) {
                Rect titleBound = drawTitle(canvas, 0, 0);
                drawFence(canvas, 0, titleBound.height());
            }
            return;
        }
        // Null lists or an empty Y list abort drawing with an exception.
        if (data == null || data.mXValue == null || data.mYValue == null || data.mYValue.isEmpty() || data.mYValue.isEmpty()) {
            throw new RuntimeException("data error.");
        }
        if(scopeMode && getXValue().size()!=2) {
            throw new RuntimeException("data error.");
        }

        //绘制标题栏以及刻度线
        Rect titleBound = null;
        int topTitleOffset = 0; //偏移量
        // The fence must be drawn before the items because drawFence sets topY, bottomY,
        // rightSpace and extraFenceHeight, which the layout below reads; without the fence these
        // keep their values from onSizeChanged or from the last fence draw.
        if(needFence) {//绘制刻度线
            titleBound = drawTitle(canvas, 0, 0);
            drawFence(canvas, 0, titleBound.height());
        }

        if (titleBound == null) {
            topTitleOffset = 0;
        } else {
            topTitleOffset = titleBound.height();
        }
        xPositions.clear();

        if(scopeMode)
        {
            //范围模式：只在两端绘制首尾X轴标签
            canvas.save();
            textPaint.setColor(xTextColor);
            textPaint.setTextSize(xTextSize);
            Paint.FontMetrics fm=textPaint.getFontMetrics();
            // The start label sits 3dp inside the left offset, and the end label is right-aligned
            // 3dp before getTotalWidth.
            float offsetX = needSpaceStart ? spaceStart / 2F + getPaddingLeft() : getPaddingLeft();
            float xText = a.f(labelSpace, 7F, 5F, bottomY);
            float baseline = a.a(fm.descent, fm.ascent, 2F, xText);
            String endText = getXValueAt(1).toString();
            String startText = getXValueAt(0).toString();
            float endTextW = textPaint.measureText(endText);
            canvas.drawText(startText, UiUtil.dp2px(getContext(), 3) + offsetX, baseline, textPaint);
            canvas.drawText(endText, getTotalWidth() - endTextW - UiUtil.dp2px(getContext(), 3), baseline, textPaint);
            List<Y> yValues = getYValue();
            xPositions.put(0, offsetX);
            drawItem(canvas, 0);
            for (int i = 1; i < yValues.size(); i++) {
                yValues.get(i - 1);
                offsetX += getTotalWidth() * 0F;
                xPositions.put(i, offsetX);
                drawItem(canvas, i);
            }
        }
        else
        {
            //从此开始绘制波形
            canvas.save(); //保存画布
            // Shifting the canvas down by the title height lines the fence rows (topY, bottomY) up
            // with the items; the clip then keeps items between the left padding and the scale.
            canvas.translate(0, topTitleOffset); //将画布向下移动标题高度
            canvas.save(); //保存画布
            canvas.clipRect(getPaddingLeft(), -topTitleOffset, getWidth() - rightSpace - getPaddingLeft(), getHeight());  //裁剪画布


            textPaint.setColor(xTextColor);
            textPaint.setTextSize(xTextSize);

            List<X> xValues = data.mXValue;
            List<Y> yValues = data.mYValue;

            // The first item starts half a spaceStart in from the left padding, unless
            // needSpaceStart is off or averageDistribution is set.
            float offsetX = needSpaceStart&&averageDistribution==false ? spaceStart / 2F : 0;
            offsetX = getPaddingLeft()+offsetX;
            //绘制item
            Paint.FontMetrics fm=textPaint.getFontMetrics();
            // Label rows sit 5/7 of labelSpace below bottomY when tick marks are shown, and half
            // of it otherwise; with 23dp that is about 16.4dp or 11.5dp.
            float xText=needShortLine?bottomY+(labelSpace/7)*5: bottomY+labelSpace/2;
            float baseline = a.a(fm.descent, fm.ascent, 2F, xText);
            // In centering mode only the center item's label is drawn, centered on half the width
            // and at least getMinItemWidth wide.
            if(centerBottom){//居中
                float xCenter=(getWidth()-getPaddingLeft())/2;

                String xV = xValues.get(getCenterPosition()).toString();//获取中间值
                float textWidthAll = textPaint.measureText(xV); //中间值宽度
                float startXPosition = Math.max(textWidthAll, getMinItemWidth()); //最小值
                float x = xCenter - startXPosition / 2F;
                canvas.drawText(xV, x, baseline, textPaint);
                centerX=a.a(linePaint,bottomLineColor, textWidthAll, 2F, x);
                if(needShortLine){
                    int shortLinePosition=shortLineWidth/2;
                    canvas.drawRect(centerX-shortLinePosition,bottomY,centerX+shortLinePosition,bottomY+shortLineHeight,linePaint);
                }
            }

            float additionalSpace = needSpaceStart && !averageDistribution ? spaceStart : 0;
            float itemW = 0 ;
            for (int i = 0; i < yValues.size(); i++) {

                // Labels and ticks are drawn per item only when not centering and an X value
                // exists for the index; otherwise the width falls back to getMinItemWidth.
                if(centerBottom==false && i<xValues.size()){
                    String xV = xValues.get(i).toString();
                    float textW = textPaint.measureText(xV);
                    float itemWidth=0;
                    if(averageDistribution==false){
                        itemWidth = Math.max(textPaint.measureText(xV), getMinItemWidth()) ;  //最小总线条
                        itemW=itemWidth;
                    }else {
                        itemW=getAverageWidth();
                    }
                    float x=0;
                    // The label is centered at offset plus half the width. With endsAligned the
                    // first label is moved 7dp right of the offset, the last 7dp left, and the
                    // middle ones sit at the offset.
                    if(endsAligned==false){
                        x=offsetX - scrollOffset+itemW/2;
                    }else{
                        if(i==0){
                            x=offsetX - scrollOffset+ UiUtil.dp2px(getContext(),7);
                        }else if(i==yValues.size()-1 ){
                            x=offsetX - scrollOffset- UiUtil.dp2px(getContext(),7);
                        }else {
                            x=offsetX - scrollOffset;
                        }
                    }
                    float startXPosition = x-textW/2;
                    canvas.drawText(xV, startXPosition, baseline, textPaint); //绘制文字
                    linePaint.setColor(bottomLineColor); //画笔颜色为底部线颜色
                    if(needShortLine) {
                        int shortLinePosition=shortLineWidth/2;
                        canvas.drawRect(x-shortLinePosition, bottomY, x+shortLinePosition, bottomY + shortLineHeight, linePaint);
                    }
                }else {
                    itemW = getMinItemWidth();
                }

                // The recorded x is always the half-width center, even where endsAligned moved the
                // label.
                xPositions.put(i, offsetX - scrollOffset + itemW / 2f); //将X轴坐标放到集合里面
                drawItem(canvas, i);
                // The next item starts 0.8 of the item width plus the gap further on; for a 50 px
                // item and a 40 px gap that is 80 px. There is no advance after the last X index.
                if (i != xValues.size() - 1) {
                    offsetX += itemW * 0.8 + additionalSpace;
                }
            }

            unitWidth = itemW;
            canvas.restore();

            // Because maxScrollX stays 0 while all content fits, the limits are then recomputed on
            // every frame; once it is positive they stay fixed until resetChart.
            if(maxScrollX<=0){
                float averageItemSpace = averageDistribution ? spaceStart : 0;
                float x;
                if(centerBottom){
                    x = UiUtil.dp2px(getContext(), 23);
                }else {
                    x = 0;
                }
                float realWidth = (getWidth() - getPaddingLeft() - getPaddingRight()-rightSpace);
                // In centering mode the offset may go below zero by half the visible width plus
                // 23dp so that the first item can reach the center; otherwise the minimum is 0.
                minScrollX = (centerBottom ? -realWidth * 0.5f : 0) - x;

                // 总长度
                maxScrollX = Math.max(0, a.e(averageItemSpace, 1F, 2F, offsetX) - (centerBottom ? realWidth * 0.5f : realWidth));
                if(x==0){
                    maxScrollX = a.d(itemW, 2F, x, maxScrollX);
                }
                // Starts at the left scroll limit and marks the scroll as unsettled.
                if(centerStartData){
                    scrollSettled=false;
                    scrollOffset = minScrollX;
                    invalidate();
                }

            }


        }

        // Restores the outermost save, so the tip is drawn in view coordinates; touchPoint already
        // includes extraFenceHeight.
        canvas.restore();


        PointF p =  touchPoint;
        // The bubble sits 10dp above the point with its arrow pointing down to it. If its top
        // would be above the view, tipOffset becomes -10dp, moving it 20dp lower; for example at
        // p.y = 40dp the top goes from -17dp to 3dp.
        if (tipVisible && p != null ) {
            tipShift=0;
            float left = p.x - tipWidth / 2-0;
            tipOffset = AutoSizeUtils.dp2px(getContext(),10);
            float top = p.y - tipOffset - tipHeight-tipShift;
            if(top<0){//点弹出框顶部上移
                tipOffset = AutoSizeUtils.dp2px(getContext(),-10);
                top = p.y - tipOffset - tipHeight-tipShift;
            }
            float right = p.x + tipWidth / 2+tipShift;
            float bottom = p.y - tipOffset - arrowHeight+tipShift;
            tipRect.set(left, top, right, bottom);
            // A grey rect with an outer blur is drawn first as a shadow, then the white
            // bubble-and-arrow path over it.
            tipPaint.setColor(0xffdddddd);
            tipPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.OUTER));
            canvas.drawRoundRect(tipRect, 0, 0, tipPaint);
            tipPath.reset();

            tipPaint.setMaskFilter(null);
            tipPaint.setColor(0xffffffff);

            tipPath.moveTo(p.x - tipWidth / 2, p.y - tipOffset - tipHeight);
            tipPath.lineTo(p.x + tipWidth / 2, p.y - tipOffset - tipHeight);
            tipPath.lineTo(p.x + tipWidth / 2, p.y - tipOffset - arrowHeight);

            tipPath.lineTo(p.x + arrowWidth / 2, p.y - tipOffset - arrowHeight);
            tipPath.lineTo(p.x, p.y - tipOffset);
            tipPath.lineTo(p.x - arrowWidth / 2, p.y - tipOffset - arrowHeight);

            tipPath.lineTo(p.x - tipWidth / 2, p.y - tipOffset - arrowHeight);
            tipPath.lineTo(p.x - tipWidth / 2, p.y - tipOffset - tipHeight);

            tipPath.close();

            canvas.drawPath(tipPath, tipPaint);

            // tipText is built in onTouchEvent as "value,unit": the first part becomes the bold
            // title line and the second the smaller line below it.
            String[] texts = tipText.split(",");
            String title = texts[0];
            String value = texts[1];
            tipPaint.setColor(0xff333333);
            tipPaint.setTextSize(tipTitleSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float titleW = tipPaint.measureText(title, 0, title.length());
            canvas.drawText(title, 0, title.length(), p.x - titleW / 2,
                    a.a(fontMetrics.descent, fontMetrics.ascent, 2f, p.y - tipOffset - tipHeight+ tipPaint.getTextSize()/2 + tipPadding), tipPaint);


            tipPaint.setColor(0xff666666);
            tipPaint.setTextSize(tipValueSize);
            float valueW = tipPaint.measureText(value, 0, value.length());
            // The second line sits 1.75 text sizes below the bubble top, plus the padding.
            canvas.drawText(value, 0, value.length(), p.x - valueW / 2, a.a(fontMetrics.descent, fontMetrics.ascent, 2f, p.y - tipOffset - tipHeight+ tipPaint.getTextSize()*1.75F + tipPadding), tipPaint);
        }
    }

    /**
     * Default text for the tip value; onTouchEvent falls back to toString if an override throws
     * ClassCastException.
     */
    public String formatY(Y y) {
        return y.toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = AutoSizeUtils.dp2px(getContext(), 300);
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / 1.5f + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached positions depend on the size, so they are dropped; bottomY starts 30dp above the
        // bottom padding until drawFence overwrites it.
        super.onSizeChanged(w, h, oldw, oldh);
        tipVisible = false;
        xPositions.clear();
        yPositions.clear();
        topY = getPaddingTop();
        bottomY = getHeight() - getPaddingBottom()-UiUtil.dp2px(getContext(), 30);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the velocity tracker so the release can measure fling speed.
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelPending();
                lastX = downX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left increases scrollOffset by lastX - currentX; for example a move
                // from 100 to 80 adds 20. When the offset is clamped at a limit, lastX is kept, so
                // later moves are measured from the old anchor.
                if (scrollable) {
                    currentX = (int) event.getX();
                    float s = (lastX - currentX);
                    boolean canScroll = true;
                    scrollOffset += s;
                    if (scrollOffset <= minScrollX) {
                        scrollOffset = minScrollX;
                        canScroll = false;
                    } else if (scrollOffset >= maxScrollX) {
                        scrollOffset = maxScrollX;
                        canScroll = false;
                    }
                    if (canScroll) {
                        lastX = currentX;
                    }
                    invalidate();
                } else {
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 手指离开屏幕时，如果水平方向滑动不超过阀值则视为点击
                if (Math.abs(lastX - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    float x = event.getX();//抬起屏幕时触摸点的x坐标
                    float y = event.getY();
                    int position = -1;
                    if(pointRects.size()!=0) {
                        // Converts the y to fence coordinates, because point rects are stored
                        // relative to the canvas shifted by the title.
                        y -= extraFenceHeight;
                        RectF rectf = null;
                        int lp = pointRects.size();
                        // Each rect is widened by half its width on each side and by twice its
                        // width above and below; a 10 px wide rect therefore accepts taps 5 px
                        // beyond each side and 20 px above and below. Indices from 0 up to size +
                        // 999 are checked, absent ones are skipped, and the first match wins.
                        for (int i = 0; i < lp+1000; i++) {
                            try {
                                rectf = pointRects.get(i);
                                if(rectf != null){
                                    float addAx = (rectf.right-rectf.left)/2;
                                    float ax = rectf.left - addAx;
                                    float addBx = (rectf.right-rectf.left)/2;
                                    float bx = rectf.right + addBx;
                                    if (x >= ax && x <= bx) {
                                        float addcy = 2*(rectf.right-rectf.left);
                                        float cy = rectf.top - addcy;
                                        float adddy =2*(rectf.right-rectf.left);
                                        float dy = rectf.bottom + adddy;
                                        if (y >= cy && y <= dy) {
                                            position = i;
                                            break;
                                        }
                                    }
                                }
                            }catch (Exception e){}

                        }
                    }

                    if (position >= 0) {

                        // A listener that returns true takes the tap; otherwise the tip is shown.
                        if (clickListener != null && clickListener.onItemTouch(event, data, position )) {

                        } else {

                            Y yValue = data.mYValue.get(position);

                            RectF r = getPointRect(position);
                            String tipText = null;
                            try {
                                tipText = formatY(yValue);
                            } catch (ClassCastException e) {
                                tipText = yValue.toString();
                            }
                            tipText = tipText + ',' + unitText;

                            // The tip is anchored at the top center of the point rect and moved
                            // down by extraFenceHeight into view coordinates.
                            PointF p = new PointF(r.left + r.width() / 2, r.top);
                            this.tipVisible = true;
                            this.tipText = tipText;
                            this.touchPoint = p;
                            touchPoint.y=touchPoint.y+extraFenceHeight;
                            invalidate();

                        }
                    }
                } else {
                    // After a drag, any running animation and queued centering are stopped.
                    if (!scroller.isFinished()) {
                        removeCallbacks(centerRunnable);
                        scroller.abortAnimation();
                    }

                    // 计算水平滑动的速度
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                    // Velocity is in pixels per second, capped at the system maximum; a fling
                    // faster than the system minimum clears autoScrolling.
                    float mXVelocity = velocityTracker.getXVelocity();
                    // 如果是自动居中的情况，滑动速度大于一个阀值就不会自动居中,快滑动
                    if (Math.abs(mXVelocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        autoScrolling = false;
                    }
                }
                break;
        }
        // Every event is reported as consumed, including events after a non-scrollable move.
        return true;
    }

    /**
     * Creates and stores an empty rect on first use; subclasses fill the returned rect in place,
     * and the hit test reads it.
     */
    public RectF getPointRect(int pos) {
        RectF rf = pointRects.get(pos);
        if (rf == null) {
            rf = new RectF();
            pointRects.put(pos, rf);
        }
        return rf;
    }

    /**
     * Vertical span of the fence: the height minus the top and bottom paddings, the X label height
     * and lableSpace, which drawFence passes as the title height.
     */
    public final float getFenceY(int lableSpace) {
        return getHeight() - getPaddingTop() - getPaddingBottom() - getBottomNeedHeight()-lableSpace;
    }

    /**
     * Index 0 gets the full span (the bottom) and the last index gets 0 (the top); for example,
     * with 5 entries and a 200 px span, index 1 sits at 3 × 200 / 4 = 150.
     */
    public float getFenceOffset(int i,int lableSpace) {
        return ((fenceEntries.length - 1 - i) * getFenceY(lableSpace) / (fenceEntries.length - 1));
    }

    public final Rect drawFence(Canvas canvas, int x, int y) {
        canvas.save();
        canvas.translate(x, y); //画布移动
        extraFenceHeight=y;

        textPaint.setColor(yTextColor);
        textPaint.setTextSize(yTextSize);
        // rightSpace is rebuilt from the widest label on every fence draw, so a label change also
        // changes the width available to items.
        rightSpace=0;

        for(String fenceEntry:fenceEntries)
            rightSpace=Math.max(rightSpace,textPaint.measureText(fenceEntry));
        rightSpace+=rightPadding;
        for (int i = 0; i < fenceEntries.length; i++) {
            if(i==fenceEntries.length-1){
                textPaint.setColor(bottomLineColor);
            }
            String label = fenceEntries[i];
            float w = textPaint.measureText(label);
            Paint.FontMetrics fm=textPaint.getFontMetrics();

            // This local bottomY is the offset of the last entry, which is 0, so yPos equals
            // getFenceOffset(i).
            float bottomY = getFenceOffset(fenceEntries.length-1,y);
            float topY = getFenceOffset(i,y);
            float yPos = topY - bottomY/2;

            // Labels are right-aligned at the right padding, and lines run from the left padding
            // to the start of the scale column.
            float xPos = (getWidth() - getPaddingRight()) - w;
            float baseline = ( a.a(fm.descent, fm.ascent, 2f, yPos));

            textPaint.setColor(0xff000000);
            canvas.drawText(label, xPos, baseline, textPaint);
            textPaint.setColor(fenceColor);
            canvas.drawLine(getPaddingLeft(), yPos, getWidth()-rightSpace, yPos, textPaint);

            // The first entry's row becomes the chart bottom and the last entry's row the chart
            // top; getUnitHeight and getYPosition read both.
            if(i==0){
                this.bottomY=yPos;
            }else if(i==fenceEntries.length-1){
                this.topY=yPos;
            }
        }

        canvas.restore();
        Rect bound = new Rect(getPaddingLeft(), (int) getFenceY(y), getWidth(), getHeight());
        return bound;
    }

    /**
     * Draws unitText right-aligned near the top. The returned rect's height, the label row plus
     * labelSpace, is the shift applied to the fence and the items.
     */
    public final Rect drawTitle(Canvas canvas, int x, int y) {
        canvas.save();
        canvas.translate(x, y);

        textPaint.setColor(unitTextColor);
        textPaint.setTextSize(unitTextSize);

        Rect bound = new Rect();
        textPaint.getTextBounds(unitText, 0, unitText.length(), bound);
        Paint.FontMetrics fm=textPaint.getFontMetrics();

        int w = bound.width();

        x = (getWidth() - getPaddingRight()) - w;
        int yPos = (int)((getPaddingTop()+bound.height()+labelSpace)/2);
        float baseline=a.a(fm.descent, fm.ascent, 2f, yPos);

        textPaint.setColor(0xff000000);
        canvas.drawText(unitText, x, baseline, textPaint);
        canvas.restore();

        bound = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), (int) (yPos+labelSpace)+getPaddingTop());
        return bound;
    }

    /**
     * Resets only when the new data is not equal to the current data, so setting equal data keeps
     * the scroll position and tip.
     */
    public void setData(T data) {
        if(this.data == null || !this.data.equals(data)) {
            this.data = data;
            resetChart();
        }
    }
    /**
     * 设置图表的刻度
     */
    public void setFenceEntries(String[] entries) {
        this.fenceEntries = entries;
        if(fenceEntries[fenceEntries.length-1].contains("k")){
            fenceMax=Integer.parseInt(fenceEntries[fenceEntries.length-1].substring(0,fenceEntries[fenceEntries.length-1].length()-1));
        }else {
            fenceMax=Integer.parseInt(fenceEntries[fenceEntries.length-1]);
        }
        fenceMin=Integer.parseInt(fenceEntries[0]);
        resetChart();
    }
    /**
     * No redraw is requested here; the change shows on the next draw.
     */
    public void setNeedFence(boolean needFence) {
        this.needFence = needFence;
    }


    /**
     * Size of the scale range in fence units, for example 100 - 0 = 100.
     */
    public float getScopeFence(){
        return fenceMax-fenceMin;
    }

    public void setNeedSpaceStart(boolean needSpaceStart) {
        this.needSpaceStart = needSpaceStart;
        invalidate();
    }

    /**
     * Average spacing turns off endsAligned, centering and scrolling.
     */
    public void setAverageDistribution(boolean averageDistribution) {
        this.averageDistribution = averageDistribution;
        this.endsAligned=false;
        this.centerBottom=this.averageDistribution?false:this.centerBottom;
        this.scrollable=this.averageDistribution?false:this.scrollable;
        this.resetChart();
    }

    public void setNeedShortLine(boolean needShortLine) {
        this.needShortLine = needShortLine;
        resetChart();
    }

    /**
     * scrollable is turned off only if averageDistribution was already set, because
     * averageDistribution is cleared on the line after that check.
     */
    public void setScope(boolean scopeMode) {
        this.scopeMode=scopeMode;
        centerBottom=this.scopeMode?false:centerBottom;
        needSpaceStart=this.scopeMode?false:needSpaceStart;
        scrollable=this.averageDistribution?false:scrollable;
        averageDistribution=this.scopeMode?false:averageDistribution;
        resetChart();
    }

    public void setCenterStartData(boolean centerStartData) {
        this.centerStartData = centerStartData;
        resetChart();
    }
    /**
     * Centering turns off averageDistribution; turning centering off leaves it unchanged.
     */
    public void setCenterBottom(boolean centerBottom) {
        this.centerBottom=centerBottom;
        averageDistribution=this.centerBottom?false:averageDistribution;
        resetChart();
    }

    public void setOnChartClickListener(DataTouchListener listener) {
        this.clickListener = listener;
    }
}
