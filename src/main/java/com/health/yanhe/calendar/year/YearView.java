/*
 * Draws a whole year as a 4×3 grid of month blocks and turns a tap on a block into a month-view
 * event for ScheduleManager. Each onDraw pass first recomputes the cell sizes from the measured
 * size. It then paints the month titles, an underline per month, the optional circle behind today
 * and finally each month's day numbers through drawDays. The year comes from displayTime and the
 * today marker from currentTime, both public fields a caller sets before invalidating. Touches go
 * to a GestureDetector whose DayTapListener maps a tap back to a month with the same column
 * geometry the drawing uses.
 */
package com.health.yanhe.calendar.year;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.health.yanhe.doctor.R;

import app.calendar.ScheduleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YearView extends View {
	//当前显示的时间
	public Time displayTime = new Time();
	public Paint monthPaint;
	public Paint linePaint;
	public Paint todayCirclePaint;
	public Paint dayPaint;
	public Paint headerPaint;
	/**
	 * Read only when highlightToday is true; its year is never compared, so today is marked in
	 * whatever year displayTime shows.
	 */
	public Time currentTime;

	public int columnGap;
	public int leftPadding;
	public int topPadding;

	public boolean highlightToday = false;
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Indexed by month - 1 for months 1 to 12, so the array needs at least twelve entries.
	 */
	public String[] monthNames = getResources().getStringArray(R.array.month_name);

	public int currentMonthTextColor = getResources().getColor(R.color.month_text_color);
	public int normalTextColor = getResources().getColor(R.color.schedule_menu_text);
	public int todayTextColor = getResources().getColor(R.color.today_text_color);
	public int dayTextColor = getResources().getColor(R.color.day_text_color);

	public ScheduleManager scheduleManager;
	/**
	 * 字体
	 */
	public Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/calendar_font.ttf");

	public GestureDetector gestureDetector;

	public float cellWidth;
	public float cellHeight;

	/**
	 * Set in onDraw to a quarter of the measured height; every vertical position in a block is a
	 * multiple of cellHeight plus (i - 1) * rowHeight.
	 */
	public int rowHeight;
	public float dayWidth;

	public Calendar currentCalendar;

	public YearView(Context context) {
		this(context, null);
	}

	public YearView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public YearView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		monthPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.DIMEN_39PX));
		monthPaint.setStyle(Paint.Style.STROKE);
		monthPaint.setTypeface(typeface);
		monthPaint.setAntiAlias(true);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(getResources().getColor(R.color.line_color));
		linePaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.DIMEN_1PX));
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setFakeBoldText(true);
		linePaint.setAntiAlias(true);

		todayCirclePaint = new Paint();
		todayCirclePaint.setAntiAlias(true);
		todayCirclePaint.setColor(getResources().getColor(R.color.month_text_color));

		dayPaint = new Paint();
		dayPaint.setAntiAlias(true);
		dayPaint.setTextAlign(Paint.Align.CENTER);
		dayPaint.setStyle(Paint.Style.FILL);
		dayPaint.setTypeface(typeface);
		dayPaint.setTextSize(getResources().getDimension(R.dimen.DIMEN_21PX));

		headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		headerPaint.setColor(getResources().getColor(R.color.month_text_color));
		headerPaint.setTypeface(typeface);
		headerPaint.setStyle(Paint.Style.FILL);
		headerPaint.setTextAlign(Paint.Align.CENTER);
		headerPaint.setFakeBoldText(true);
		headerPaint.setAntiAlias(true);

		Resources res = context.getResources();
		this.columnGap = res.getDimensionPixelSize(R.dimen.DIMEN_101PX);
		this.leftPadding = res.getDimensionPixelSize(R.dimen.DIMEN_32PX);
		this.topPadding = res.getDimensionPixelSize(R.dimen.DIMEN_81PX);

		currentTime = new Time();

		gestureDetector = new GestureDetector(context , new DayTapListener());

		scheduleManager = ScheduleManager.getInstance(context);
	}

	@Override
		public void onDraw(Canvas canvas) {
		// All operands are int, so the division truncates before the float assignment; e.g. width
		// 1080, columnGap 101 and leftPadding 32 give (1080 - 202 - 64) / 3 = 271, and dayWidth
		// becomes 271 / 7 ≈ 38.7.
		cellWidth = (getMeasuredWidth() - columnGap * 2 - leftPadding * 2) / 3;
		// For a height of 1600 this sets rowHeight to 400 and cellHeight to 50.
		cellHeight = (rowHeight = getMeasuredHeight() / 4) / 8f;
		dayWidth = cellWidth / 7f;
		//绘制标题
		for (int i = 1; i <= 4; i++) {
			for (int j = 1; j <= 3; j++) {    //初始月数,第一行：1,2,3;第二行：4,5,6;第三行：7,8,9,第四行：10,11,12
				int month = (i - 1) * 3 + j; 
				float x = leftPadding + (cellWidth + columnGap) * (j - 1);
				float y = topPadding + (i - 1) * rowHeight;
				// The title colour follows the system clock's month through Calendar, not
				// currentTime.
				if (month == Calendar.getInstance().get(Calendar.MONTH) + 1 && highlightToday) {
					monthPaint.setColor(currentMonthTextColor);
				} else {
					monthPaint.setColor(normalTextColor);
				}
				canvas.drawText(monthNames[month - 1], x, y, monthPaint);
			}
		}

		//绘制分隔线
		for (int i = 1; i <= 4; i++) {
			for (int j = 1; j <= 3; j++) {
				// The underline sits 1.9 lines down each row and spans exactly one block width,
				// since x2 reduces to x1 + cellWidth.
				float y = cellHeight * 1.9f + (i - 1) * rowHeight;
				float x1 = leftPadding + (cellWidth + columnGap) * (j - 1);
				float x2 = j * cellWidth + leftPadding + (j - 1) * columnGap;
				canvas.drawLine(x1, y, x2, y, linePaint);
			}
		}

		if (highlightToday) {
			// Example: month 4 (zero-based) gives i = 2 and j = 5 % 3 = 2, the middle block of the
			// second row; month 11 gives i = 4 and j = 0, which is mapped to 3.
			int month = currentTime.month;

			int i = month / 3 + 1; // i的取值为1到4
			int j = (month + 1) % 3;  
			if (j == 0) {
				j = 3; //j的取值为1,2,3 与 3个月份的排序相对应
			}

			int weekday = currentTime.weekDay;
			float x1 = leftPadding + (cellWidth + columnGap) * (j - 1);
			// weekDay counts from 0 for Sunday, so it is directly today's column offset.
			float x2 = x1 + dayWidth * weekday;
			float y1 = cellHeight * 2.65f + (i - 1) * rowHeight;
			// The zero-based line index is taken from currentTime in the Sunday-first grid, where
			// the 1st of the month sits in the column of its weekday.
			int row = (currentTime.monthDay - 1 + ((currentTime.weekDay - currentTime.monthDay + 1) % 7 + 7) % 7) / 7;
			// With cellHeight 50 and dayWidth 38.7 the radius is 25 minus the 4px dimension.
			float radius = Math.max(cellHeight, dayWidth) / 2 - getResources().getDimension(R.dimen.DIMEN_4PX);
			canvas.drawCircle(x2 + dayWidth / 2, cellHeight * row + y1 - radius / 2, radius, todayCirclePaint);
		}
		System.currentTimeMillis();
		currentCalendar = Calendar.getInstance();

		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= 4; i++) {
			for (int j = 1; j <= 3; j++) {
				int month = (i - 1) * 3 + j;
				try {
					sb.setLength(0);
					// Builds year-month-1 without zero padding, which the numeric MM field still
					// parses, so month 3 ends in "-3-1"; a parse failure returns from onDraw and
					// leaves the later months undrawn.
					Date date = dateFormat.parse(sb.append("").append(displayTime.year).append("-").append("").append(month).append("-1").toString());
					currentCalendar.setTime(date);
					int monthDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
					// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which drawDays uses as
					// the column of the 1st.
					int weekday = currentCalendar.get(Calendar.DAY_OF_WEEK);
					// These three steps land on the month's last day, whose DAY_OF_MONTH drawDays
					// uses as the day count; for February in a leap year that is the 29th, so 29
					// numbers are drawn.
					currentCalendar.add(Calendar.DATE, 1 - monthDay);
					currentCalendar.add(Calendar.MONTH, 1);
					currentCalendar.add(Calendar.DATE, -1);
					// Day numbers start 2.6 lines down each row.
					float startY = cellHeight * 2.6f + (i - 1) * rowHeight;
					drawDays(currentCalendar, weekday, j, month, canvas, startY);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	//绘制数字
	public final void drawDays(Calendar calendar, int weekday, int j, int month, Canvas canvas, float startY) {
		// The calendar must sit on the month's last day; weekday is the column (1 to 7) of the
		// 1st.
		int monthDay = calendar.get(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= monthDay; d++) {
			float x = leftPadding + (cellWidth + columnGap) * (j - 1) + dayWidth * (weekday - 1);
			weekday++;
			String dayString = d + "";
			float textWidth = dayPaint.measureText(dayString);
			if (highlightToday) {   //是否高亮显示今天
				// month is 1-based and currentTime.month zero-based, hence month - 1.
				if (d == currentTime.monthDay && (month - 1) == currentTime.month) {
					dayPaint.setColor(todayTextColor);
				} else {
					dayPaint.setColor(dayTextColor);
				}
			} else {
				dayPaint.setColor(dayTextColor);
			}
			// The x argument reduces to x + dayWidth / 2, which with centre alignment centres each
			// number in its column.
			canvas.drawText(d + "", x + (dayWidth - textWidth) / 2.0f + (textWidth / 2), startY, dayPaint);
			// After a Saturday weekday has reached 8, so it wraps to Sunday and the next number
			// moves down one line.
			if (weekday > 7) {
				weekday = 1;
				startY += cellHeight;
			}
		}
	}

	public class DayTapListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent event) {
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			int touchX = (int) event.getX();
			int touchY = (int) event.getY();
			for (int i = 1; i <= 4; i++) {
				for (int j = 1; j <= 3; j++) {
					int month = (i - 1) * 3 + j; 
					// Hit areas start at leftPadding for the first column and cover the full
					// rowHeight of each row.
					float x1 = leftPadding + (cellWidth + columnGap) * (j - 1);
					float x2 = x1 + cellWidth;
					float y1 = rowHeight * (i - 1);
					float y2 = y1 + rowHeight;
					RectF monthRect = new RectF(x1, y1, x2, y2);
					// The sizes are only set by onDraw, so before the first draw every rect is
					// empty and no tap matches; break leaves only the inner loop.
					if (monthRect.contains(touchX, touchY)) {
						displayTime.month = month - 1;
						ScheduleManager.EventInfo eventInfo = new ScheduleManager.EventInfo();
						eventInfo.eventType = 32L;
						eventInfo.startTime = displayTime;
						// startTime, selectedTime and endTime all reference the same displayTime
						// object.
						eventInfo.selectedTime = displayTime;
						eventInfo.endTime = displayTime;
						eventInfo.id = -1L;
						eventInfo.viewType = 4;
						eventInfo.eventTitle = null;
						eventInfo.componentName = null;
						eventInfo.extraLong = 2L;
						scheduleManager.sendEvent(YearView.this, eventInfo);
						break;
					}
				}
			}
			return true;
		}
	}

	@Override
		public boolean onTouchEvent(MotionEvent event) {
		// DOWN, MOVE, UP and CANCEL are always consumed after going to the detector; other actions
		// return true only when the detector handles them, otherwise View's own handling decides.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				gestureDetector.onTouchEvent(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				gestureDetector.onTouchEvent(event);
				break;
			case MotionEvent.ACTION_MOVE:
				gestureDetector.onTouchEvent(event);
				break;
			case MotionEvent.ACTION_UP:
				gestureDetector.onTouchEvent(event);
				break;
			default:
				if (gestureDetector.onTouchEvent(event))
					return true;
				return super.onTouchEvent(event);
		}
		return true;
	}
}
