/*
 * Draws a heart-rate chart: a grid with time and value labels, a filled and stroked curve through
 * the entries, and a cursor on one selected entry. setData copies the entries in and clears the
 * selection. onDraw then works out the pixel scales xStep and yScale from the current size. If
 * nothing is selected, it picks the last entry with a positive Oy, and then it draws everything.
 * Touch events go through selectAt, which uses the xStep and yScale stored by the latest draw to
 * move the cursor and report the entry to the TipListener.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.health.yanhe.fragments.DataBean.HeartEntry;
import com.health.yanhenew.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppGlobals;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class HeartView extends View {

    public int mode;   // 0 shows the start and end times, otherwise a 24-hour axis
    /**
     * Y pixel of the chart baseline, recomputed on every draw; the time labels sit 16dp below it.
     */
    public float plotBottom;

    /**
     * Stops for the cursor bar shader at positions 0, 0.5 and 1: transparent at both ends and pink
     * in the middle.
     */
    public int[] gradientColors = new int[]{0x00FFFFFF, 0xFFFC577A, 0x00FFFFFF};
    public int lineWidth = AutoSizeUtils.dp2px(AppGlobals.appContext, 1);
    public int textSize = AutoSizeUtils.dp2px(AppGlobals.appContext, 12);

    public Paint linePaint, curvePaint;
    public TextPaint textPaint;
    public LinearGradient fillGradient, cursorGradient;
    /**
     * Owned by the view; setData replaces its contents rather than the list itself.
     */
    public List<HeartEntry> entries = new ArrayList<>();
    public Path path;
    /**
     * Pixels per y unit: plotBottom / 279, so a y of 279 lands on the baseline and larger y values
     * draw lower.
     */
    public float yScale;

    /**
     * Starts at -1 so that the first draw with data always differs from fillTop and builds
     * fillGradient.
     */
    public float lastFillTop = -1;
    /**
     * Pixels per x unit, set in onDraw and left unchanged when entries is empty.
     */
    public float xStep;
    /**
     * Smallest y pixel, so highest on screen, that the curve reached in the latest draw; it is the
     * top of the fill gradient.
     */
    public float fillTop;
    public String startTime = "";
    public String endTime = "";
    public Paint pointPaint;
    public int pointRadius;
    public int innerRadius;
    /**
     * Cursor position in view pixels, from x * xStep + 10dp and y * yScale at the moment of
     * selection; null means nothing has been chosen yet.
     */
    public PointF selectedPoint;
    public boolean hasSelection;
    /**
     * Optional; every call site checks it for null.
     */
    public TipListener tipListener;


    /**
     * Each constructor sets the outer and inner cursor radii (7dp and 5dp, which leaves a 2dp
     * white ring) before init builds the paints.
     */
    public HeartView(Context context) {
        super(context);
        pointRadius = AutoSizeUtils.dp2px(AppGlobals.appContext, 7);
        innerRadius = AutoSizeUtils.dp2px(AppGlobals.appContext, 5);
        List<Float> heasList = new ArrayList<>();
        init(null, 0);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointRadius = AutoSizeUtils.dp2px(AppGlobals.appContext, 7);
        innerRadius = AutoSizeUtils.dp2px(AppGlobals.appContext, 5);
        List<Float> heasList = new ArrayList<>();
        init(attrs, 0);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pointRadius = AutoSizeUtils.dp2px(AppGlobals.appContext, 7);
        innerRadius = AutoSizeUtils.dp2px(AppGlobals.appContext, 5);
        List<Float> heasList = new ArrayList<>();
        init(attrs, defStyle);
    }

    /**
     * Reads mode from the first attribute of the HeartView styleable, defaulting to 0, and creates
     * the paints and the reusable path.
     */
    public final void init(AttributeSet attrs, int defStyle) {

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HeartView, defStyle, 0);
        mode = a.getInt(0, 0);
        // The TypedArray must be recycled once it has been read.
        a.recycle();

        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setTextAlign(Paint.Align.LEFT);
        linePaint.setColor(0xfff0f0f0);
        linePaint.setStrokeWidth(AutoSizeUtils.dp2px(AppGlobals.appContext, 1));
        linePaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xff666666);
        textPaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        curvePaint.setStrokeWidth(lineWidth);
        curvePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(0xFFFC577A);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        VelocityTracker velocityTracker = VelocityTracker.obtain();
        velocityTracker.recycle();
    }

    /**
     * Redraws everything on each call: scales, grid, labels, filled curve and cursor. The path and
     * paints are shared across frames, so their state is reset before each use.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Plot width: the grid starts 10dp from the left and leaves 24dp on the right for the
        // value labels. For example, 360px of content with 10dp = 30px and 24dp = 72px gives
        // 258px.
        float plotRight = contentWidth - AutoSizeUtils.dp2px(AppGlobals.appContext, 10) - AutoSizeUtils.dp2px(AppGlobals.appContext, 24);
        // Bottom of the plot area, leaving room for the time labels.
        plotBottom = contentHeight - AutoSizeUtils.dp2px(AppGlobals.appContext, 24);
        // The grid has four columns and four rows.
        float columnStep = plotRight / 4F;
        float rowStep = plotBottom / 4F;

        if (!entries.isEmpty()) {
            if (mode == 0) {
                // With one entry there is no spacing to divide, so every x maps to the left grid
                // line.
                if (entries.size() == 1) {
                    xStep = 0;
                } else {
                    // An x of size - 1 lands on the right grid line; five entries over 258px give
                    // 64.5px per step.
                    xStep = plotRight / (entries.size() - 1);
                }
            } else {
                // An x of 1439 lands on the right grid line, and each quarter column covers about
                // 360 x units, in line with the 0, 6, 12 and 18 hour labels.
                xStep = plotRight / 1439;
            }
        }
        // Pixels per heart-rate unit: chart height / 279
        yScale = plotBottom / 279F;


        // Built once and then reused, spanning from 0 to the plotBottom of the first draw.
        if (cursorGradient == null) {
            cursorGradient = new LinearGradient(getPaddingLeft(), 0, getPaddingLeft(),
                    plotBottom, gradientColors, new float[]{0.0F, 0.5F, 1.0F},
                    Shader.TileMode.CLAMP);
        }

        // Picks the last entry with a positive Oy; with Oy values 0, 72, 0, 80, 0 it picks the one
        // holding 80.
        HeartEntry selectHeart = null;
        for (HeartEntry e : entries){
            if(e.getOy()>0){
                selectHeart = e;
            }
        }


        // Auto-selection only happens while selectedPoint is null, which setData causes; a
        // selection made by touch is kept across redraws.
        if (selectedPoint == null && selectHeart !=null) {
            hasSelection = true;
            selectedPoint = new PointF(selectHeart.getX() * xStep + AutoSizeUtils.dp2px(AppGlobals.appContext, 10), selectHeart.getY() * yScale);
            if (tipListener != null)
                tipListener.onPointSelected(selectHeart.getOy() + "", selectHeart.getX());
        }


        // Horizontal grid lines span the whole content width, including the label area.
        canvas.drawLine(0, 0, contentWidth, 0, linePaint);
        canvas.drawLine(0, rowStep, contentWidth, rowStep, linePaint);
        canvas.drawLine(0, rowStep * 2, contentWidth, rowStep * 2, linePaint);
        canvas.drawLine(0, rowStep * 3, contentWidth, rowStep * 3, linePaint);
        // Bottom row line.
        canvas.drawLine(0, plotBottom, contentWidth, plotBottom, linePaint);
        // Left line.
        canvas.drawLine(AutoSizeUtils.dp2px(AppGlobals.appContext, 10), 0, AutoSizeUtils.dp2px(AppGlobals.appContext, 10), plotBottom, linePaint);
        // Vertical grid lines start 10dp from the left and are columnStep apart.
        canvas.drawLine(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + columnStep, 0, AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + columnStep, plotBottom, linePaint);
        canvas.drawLine(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + columnStep * 2, 0, AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + columnStep * 2, plotBottom, linePaint);
        canvas.drawLine(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + columnStep * 3, 0, AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + columnStep * 3, plotBottom, linePaint);
        // Right line.
        canvas.drawLine(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + plotRight, 0, AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + plotRight, plotBottom, linePaint);


        // The alignment is switched to RIGHT further down, so it is set back to CENTER at the
        // start of each draw.
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (mode == 0) {
            // startTime and endTime are drawn as they are, empty until they are set.
            canvas.drawText(startTime, AutoSizeUtils.dp2px(AppGlobals.appContext, 16), plotBottom + AutoSizeUtils.dp2px(AppGlobals.appContext, 16), textPaint);
            // The end label is centred 6dp to the right of the right grid line, since 10dp +
            // columnStep * 4 is that line.
            canvas.drawText(endTime, AutoSizeUtils.dp2px(AppGlobals.appContext, 16) + columnStep * 4, plotBottom + AutoSizeUtils.dp2px(AppGlobals.appContext, 16), textPaint);
        } else {
            // Hour labels for a full day.
            canvas.drawText("0", AutoSizeUtils.dp2px(AppGlobals.appContext, 16), plotBottom + AutoSizeUtils.dp2px(AppGlobals.appContext, 16), textPaint);
            canvas.drawText("6", AutoSizeUtils.dp2px(AppGlobals.appContext, 16) + columnStep, plotBottom + AutoSizeUtils.dp2px(AppGlobals.appContext, 16), textPaint);
            canvas.drawText("12", AutoSizeUtils.dp2px(AppGlobals.appContext, 16) + columnStep * 2, plotBottom + AutoSizeUtils.dp2px(AppGlobals.appContext, 16), textPaint);
            canvas.drawText("18", AutoSizeUtils.dp2px(AppGlobals.appContext, 16) + columnStep * 3, plotBottom + AutoSizeUtils.dp2px(AppGlobals.appContext, 16), textPaint);
        }
        // Value labels are right-aligned to the content edge and sit 6dp above the row lines they
        // name, 70 apart from bottom to top.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Heart-rate labels on the right edge.
        canvas.drawText("30", contentWidth, plotBottom - AutoSizeUtils.dp2px(AppGlobals.appContext, 6), textPaint);

        canvas.drawText("100", contentWidth, rowStep * 3 - AutoSizeUtils.dp2px(AppGlobals.appContext, 6), textPaint);

        canvas.drawText("170", contentWidth, rowStep * 2 - AutoSizeUtils.dp2px(AppGlobals.appContext, 6), textPaint);

        canvas.drawText("240", contentWidth, rowStep - AutoSizeUtils.dp2px(AppGlobals.appContext, 6), textPaint);


        int count = entries.size();

        // The grid and labels are drawn even with no data; only the curve and the cursor need
        // entries.
        if (0 == count) {
            return;
        }

        // Starts at the baseline, so fillTop never lies below it.
        fillTop = plotBottom - lineWidth;
        // Builds one open path from the baseline at the left grid line, through each entry, and
        // down to plotBottom under the last entry. A y of 0 is drawn on the baseline (plotBottom -
        // lineWidth), not at the top. Filling closes the path back to its start, so the fill
        // covers the area under the curve.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                path.reset();
                path.moveTo(AutoSizeUtils.dp2px(AppGlobals.appContext, 10), plotBottom - lineWidth);
                path.lineTo(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + entries.get(i).getX() * xStep,
                        (entries.get(i).getY() == 0 ? plotBottom - lineWidth : entries.get(i).getY() * yScale));
                fillTop = Math.min(fillTop, entries.get(i).getY() == 0 ? plotBottom - lineWidth : entries.get(i).getY() * yScale);
            } else {
                path.lineTo(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + entries.get(i).getX() * xStep, entries.get(i).getY() == 0 ? plotBottom - lineWidth : entries.get(i).getY() * yScale);

                // The drop to plotBottom is only added in this branch, so a single entry gives
                // just one segment and no closed area to fill.
                if (i == (count - 1)) {
                    path.lineTo(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + entries.get(i).getX() * xStep, plotBottom);
                }
                // Keeps the highest point on screen; for example, with plotBottom 558, yScale 2
                // and lineWidth 3, y values 150, 0, 120 give 300, 555, 240 and so fillTop 240.
                if (entries.get(i).getY() != 0) {
                    fillTop = Math.min(fillTop, entries.get(i).getY() * yScale);
                } else {
                    fillTop = Math.min(fillTop, plotBottom - lineWidth);
                }
            }
        }

        // The vertical fill gradient, opaque at the curve's peak and faint at the baseline, is
        // only rebuilt when the peak moves.
        if (fillTop != lastFillTop) {
            fillGradient = new LinearGradient(getPaddingLeft(), fillTop,
                    getPaddingLeft(), plotBottom - lineWidth,
                    0xFFFC577A, 0x20FC577A, Shader.TileMode.CLAMP);
        }

        lastFillTop = fillTop;
        // The same path is painted twice: first filled and stroked with the gradient, then stroked
        // in plain colour on top.
        curvePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        curvePaint.setShader(fillGradient);
        canvas.drawPath(path, curvePaint);
        // The shader is cleared so that the outline uses the paint's solid colour.
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setShader(null);

        // save and restore limit the clip to the outline, so the cursor drawn afterwards is not
        // cut.
        canvas.save();
        // In mode 0 the clip is inset by lineWidth from the left and right grid lines and ends at
        // plotBottom. When entries sit on those grid lines, this stops the outline's vertical end
        // edges from being stroked over them.
        if (mode == 0) {
            canvas.clipRect(AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + lineWidth,
                    getPaddingTop(),
                    contentWidth - AutoSizeUtils.dp2px(AppGlobals.appContext, 24) - lineWidth, plotBottom);
        }
        canvas.drawPath(path, curvePaint);
        canvas.restore();

        // The cursor is a vertical bar 2 * lineWidth wide using cursorGradient, then a white disc
        // of pointRadius, then a smaller disc with a horizontal gradient.
        if (selectedPoint != null && hasSelection) {
            pointPaint.setShader(cursorGradient);
            canvas.drawRect(selectedPoint.x - lineWidth, 0, selectedPoint.x + lineWidth, plotBottom, pointPaint);
            // The shader is removed first, because while a shader is set the paint's colour is not
            // used for the white disc.
            pointPaint.setShader(null);
            pointPaint.setColor(0xffffffff);
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, pointRadius, pointPaint);
            // Horizontal gradient across the inner disc, from lighter pink on the left to the
            // curve colour on the right.
            pointPaint.setShader(new LinearGradient(selectedPoint.x - innerRadius, selectedPoint.y - innerRadius / 2, selectedPoint.x + innerRadius, selectedPoint.y - innerRadius / 2,
                    0xFFFE9BB0, 0xFFFC577A, Shader.TileMode.REPEAT));
            pointPaint.setColor(0xFFFC577A);
            canvas.drawCircle(selectedPoint.x, selectedPoint.y, innerRadius, pointPaint);

        }

    }

    /**
     * Moves the cursor to an entry whose pixel x lies within half a range of the touch x, skipping
     * entries whose Oy is 0. The loop does not stop at a match, so where windows overlap the last
     * matching entry wins, and the listener and invalidate run once for each match.
     */
    public final void selectAt(MotionEvent event) {
        // In mode 0 a window is one step wide, so neighbouring windows touch; in the other mode it
        // is nine x units wide. For example, in mode 0 with xStep 50px and 10dp = 30px, an entry
        // at x 2 is centred at 130px and catches touches from 105 to 155px.
        float range = mode == 0 ? xStep : 9 * xStep;
        float rangeStep = range / 2;
        for (HeartEntry entry : entries) {
            if ((entry.getOy() != 0)
                    && event.getX() >= AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + entry.getX() * xStep - rangeStep
                    && event.getX() <= AutoSizeUtils.dp2px(AppGlobals.appContext, 10) + entry.getX() * xStep + rangeStep) {
                hasSelection = true;
                selectedPoint = new PointF(entry.getX() * xStep + AutoSizeUtils.dp2px(AppGlobals.appContext, 10), entry.getY() * yScale);
                if (tipListener != null)
                    tipListener.onPointSelected(entry.getOy() + "", entry.getX());
                invalidate();
            }
        }
    }


    /**
     * Returns true for every event so the view keeps receiving the MOVE and UP events of a
     * gesture. DOWN only asks for a redraw; MOVE and UP select by position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                event.getX();
                selectAt(event);
                break;
            case MotionEvent.ACTION_UP:
                selectAt(event);
                break;
        }
        return true;
    }


    /**
     * Clearing selectedPoint lets the next draw auto-select the last entry with a positive Oy; if
     * no entry has one, no cursor is drawn. The items are copied into the view's own list, so
     * adding or removing items in the caller's list later has no effect here.
     */
    public void setData(List<HeartEntry> entries) {
        selectedPoint = null;
        this.entries.clear();
        this.entries.addAll(entries);
        invalidate();
    }

    /**
     * Shown only in mode 0, and only at the next redraw, which this setter does not request.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Like setStartTime, this takes effect at the next redraw.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The first argument is the selected entry's Oy as a decimal string; the second is its x.
     */
    public interface TipListener {
        void onPointSelected(String currentTime, int progress);
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setTipListen(TipListener tipListen) {
        tipListener = tipListen;
    }
}
