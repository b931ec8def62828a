// Stand-in for haibin CalendarView (com.haibin:calendarview) BaseView: the paints, item sizes and
// day items that the month and week views draw with; a tap selects a day, a horizontal swipe
// turns the page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate;
    CalendarView mCalendarView;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
        // Text size and colours are fixed here; the library takes them from the CalendarView's XML
        // attributes through its delegate.
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        int[] colors = {0xFF333333, 0xFFCCCCCC, 0xFF333333, 0xFFFFFFFF, 0xFFFF5252};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(textSize);
            texts[i].setColor(colors[i]);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    void setup(CalendarView calendarView, CalendarViewDelegate delegate) {
        mCalendarView = calendarView;
        mDelegate = delegate;
        mSelectedPaint.setColor(delegate.mSelectedThemeColor);
        mSchemePaint.setColor(delegate.mSchemeThemeColor);
        mItemHeight = delegate.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    void update(List<Calendar> items) {
        mItems = items;
        invalidate();
    }

    /** Called before the items are drawn, once the item sizes are known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(mDelegate.mSelectedCalendar);
    }

    /** Sets the scheme colour on mSchemePaint before onDrawScheme, as the library does. */
    void prepareScheme(Calendar calendar) {
        mSchemePaint.setColor(calendar.schemeColor != 0 ? calendar.schemeColor : mDelegate.mSchemeThemeColor);
    }

    abstract Calendar getIndex(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX, dy = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The view turns the page itself on a swipe here; in the library the month and
                // week ViewPagers do it.
                if (Math.abs(dx) > slop * 4 && Math.abs(dx) > Math.abs(dy)) {
                    mCalendarView.turnPage(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    // Long presses are not told apart here; the library reports them separately.
                    Calendar calendar = getIndex(event.getX(), event.getY());
                    if (calendar != null) mCalendarView.select(calendar, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
