// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) PieChart: draws the slices of
// its PieData in the data set's colours, starting at the rotation angle, with the hole, the
// transparent circle, the centre text and the value labels (outside the slice with a value line,
// or inside); a tap highlights a slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = (angle % 360 + 360) % 360;
    }

    /** Turning by touch is not offered here; the flag is only kept. */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    @Override
    protected int getDataSetCount() {
        return mData == null ? 0 : mData.getDataSetCount();
    }

    private float total(List<PieEntry> entries) {
        float sum = 0;
        for (PieEntry e : entries) sum += Math.abs(e.getValue());
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = getPaddingLeft() + mExtraLeftOffset, top = getPaddingTop() + mExtraTopOffset;
        float width = getWidth() - getPaddingRight() - mExtraRightOffset - left;
        float height = getHeight() - getPaddingBottom() - mExtraBottomOffset - top;
        // The highlight shift is fixed at 8dp here, while the library takes it from the data set's
        // selection shift.
        float shift = Utils.convertDpToPixel(8f);
        mRadius = Math.max(0f, Math.min(width, height) / 2f - shift);
        if (outside) mRadius /= 1f + (set.getValueLinePart1Length() + set.getValueLinePart2Length()) / 2f;
        mCenterX = left + width / 2f;
        mCenterY = top + height / 2f;
        float sum = total(entries);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.abs(entries.get(i).getValue());
            float sweep = sum == 0 ? 0 : value / sum * 360f * mPhaseY;
            if (sweep > 0) {
                float r = mRadius + (i == mHighlighted ? shift : 0);
                mCircleBox.set(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r);
                float gap = entries.size() > 1 ? (float) Math.toDegrees(set.getSliceSpace() / r) : 0;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(mCircleBox, angle + gap / 2f, Math.max(0f, sweep - gap), true, mPaint);
                drawValue(canvas, set, (float) Math.toRadians(angle + sweep / 2f),
                        mUsePercentValues ? value / sum * 100f : value, outside);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            // The centre text is split on line breaks and drawn as plain strings here, so spans
            // are lost; the library lays it out with StaticLayout, which keeps them and wraps long
            // lines.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mCenterTextPaint.getFontSpacing();
            float y = mCenterY - lineHeight * (lines.length - 1) / 2f - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, mCenterX, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawValue(Canvas canvas, PieDataSet set, float mid, float value, boolean outside) {
        String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
        float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
        mPaint.setTextSize(set.getValueTextSize());
        if (!outside) {
            float r = mDrawHole ? mRadius * (1f + mHoleRadiusPercent / 100f) / 2f : mRadius / 2f;
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, mCenterX + r * cos, mCenterY + r * sin, mPaint);
            return;
        }
        float r0 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
        float r1 = mRadius * (1f + set.getValueLinePart1Length() / 2f);
        float x1 = mCenterX + r1 * cos, y1 = mCenterY + r1 * sin;
        float x2 = x1 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mPaint.setColor(set.getValueLineColor());
        canvas.drawLine(mCenterX + r0 * cos, mCenterY + r0 * sin, x1, y1, mPaint);
        canvas.drawLine(x1, y1, x2, y1, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(text, x2 + (cos >= 0 ? 4 : -4), y1 - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTapEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mCenterX, dy = event.getY() - mCenterY;
            // A tap outside the pie keeps the current highlight here, while the library clears it.
            if (Math.hypot(dx, dy) > mRadius) return true;
            float a = ((float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle + 720f) % 360f;
            List<PieEntry> entries = mData.getDataSet().getEntries();
            float sum = total(entries), acc = 0;
            for (int i = 0; i < entries.size(); i++) {
                acc += sum == 0 ? 0 : Math.abs(entries.get(i).getValue()) / sum * 360f;
                if (a < acc) {
                    highlightValue(mHighlighted == i ? -1 : i, 0, true);
                    break;
                }
            }
        }
        return true;
    }
}
