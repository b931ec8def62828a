/*
 * Draws an Android chart of x/y data. It draws a unit title, a y-axis fence of labelled grid
 * lines, and x labels with tick marks, and leaves each point's own drawing to subclasses through
 * drawItem and getMinItemWidth. onDraw lays items out left to right, offset by scrollX, and
 * records each item's center x in itemXPositions. It computes the scroll range once after each
 * reset or size change. Touch drags move scrollX; computeScroll drives an OverScroller and, once
 * idle, posts snapRunnable, which centres the nearest item when centerBottom is on. Setters that
 * change layout call reset, which clears positions and scroll state before the next draw.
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
import com.health.yanhe.views.data.SleepScopeData;

import d.z.d0;

import app.ui.DataTouchListener;
import app.core.ContextProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * X and Y are the axis value types held by T; onDraw reads T's mXValue and mYValue lists directly,
 * so whenever chartData is set, both lists must be non-null and mYValue must be non-empty.
 */
public abstract class HealthBaseChartView<X, Y, T extends BaseData<X, Y>> extends View {
	public T chartData;
	public String unitText;
	public boolean scrollable;
	/**
	 * Y range of the fence, parsed in loadAttributes from the first and last fence entries;
	 * getUnitHeight and getScopeFence use their difference.
	 */
	public int minScopeValue, maxScopeValue;
	/**
	 * Pixel y of the bottom and top grid lines; onSizeChanged sets them from padding, and
	 * drawFence overwrites them on every fenced draw.
	 */
	public float topLineY, bottomLineY;

	public int xTextColor;
	public int yTextColor;

	public int xTextSize;
	public int yTextSize;
	public int unitTextSize;

	public int unitTextColor;

	public int bottomLineColor;
	/**
	 * Y labels from bottom to top: entry 0 goes on the lowest line, and the last entry goes on the
	 * highest line in bottomLineColor.
	 */
	public String[] fenceEntries;
	/**
	 * 宽度
	 */
	public float fenceWidth;
	/**
	 * y的偏移
	 */
	public float fenceOffsetY;

	public int fenceColor;
	/**
	 * X center of the label drawn at the middle in centerBottom mode; onDraw sets it and
	 * snapRunnable uses it as the snap target.
	 */
	public float centerX;
	/**
	 * 单位宽度一个标记
	 */
	public float unitWidth;

	/**
	 * When set, onDraw requires exactly two x values, drawn as start and end labels, and places
	 * items by Range fractions rather than by scrolling.
	 */
	public boolean scopeMode;

	public boolean centerBottom;
	/**
	 * Bounds for scrollX during drags; onDraw computes them only while maxScrollX is at most 0,
	 * which reset and onSizeChanged arrange by zeroing it.
	 */
	public float minScrollX, maxScrollX; // 最大最小滚动范围
	public float scrollX, moveX; // 手指滑动点
	public float downX, lastX; // 触摸监听

	/**
	 * Scrolls so the item nearest the middle lands on centerX. It acts only in centerBottom mode
	 * with data, and only when that item's recorded center is more than 0.001 px away.
	 */
	public Runnable snapRunnable = new Runnable() {
		@Override
		public void run() {
			if (centerBottom && chartData != null) {
				int center = getCenterPosition();
				Float pos = itemXPositions.get(center);
				if (pos != null && Math.abs(centerX - pos) > 1e-3f) {
					autoScrolling = true;
					// A positive dx means the item sits right of centerX, so scrollX grows and
					// content moves left.
					int dx = (int) (pos - centerX);
					int snapDuration = d0.d(getContext(), (float) Math.abs(dx));
					scroller.startScroll((int) scrollX, 0, dx, 0, 5 * snapDuration);
					invalidate();
				}
			}
		}
	};
	/**
	 * autoScrolling marks a scroll started by snapRunnable; while the scroller runs, computeScroll
	 * copies it into snapPending, so a finished snap does not post another snap.
	 */
	public boolean autoScrolling;
	public boolean snapPending;
	public boolean centerStartData;
	/**
	 * Makes centerStartData jump to minScrollX only on the first draw after each reset.
	 */
	private boolean startCentered;

	public DataTouchListener clickListener;
	public boolean averageDistribution;
	public String tipText;
	public boolean tipVisible = false;
	public PointF selectedPoint; // 例如用户选中的点
	public boolean needFence = true;

	public int tipBodyHeight = AutoSizeUtils.dp2px(getContext(), 47.0F);
	public int tipTextPadding = AutoSizeUtils.dp2px(getContext(), 6.0F);
	public float tipValueSize = AutoSizeUtils.dp2px(getContext(), 14.0F);
	public float tipLabelSize = AutoSizeUtils.dp2px(getContext(), 12.0F);
	public int tipArrowWidth = AutoSizeUtils.dp2px(getContext(), 8.0F);
	public int tipArrowHeight = AutoSizeUtils.dp2px(getContext(), 8.0F);
	public int tipOffset = AutoSizeUtils.dp2px(getContext(), 5.0F);
	public Path bubblePath = new Path();
	public int tipGapY = AutoSizeUtils.dp2px(getContext(), 10.0F);
	public int tipWidth = AutoSizeUtils.dp2px(getContext(), 76.0F);
	public boolean needShortLine = true;
	public float titleOffset;
	public float bottomMargin;
	public float fenceRightMargin;
	public int shortLineHeight;
	public int shortLineWidth;
	/**
	 * 是否需要最开始的空间
	 */
	public boolean needSpaceStart = true;
	/**
	 * 数据点之间的间隔
	 */
	public float edgeSpace;
	public Rect contentBounds = new Rect();
	public OverScroller scroller = new OverScroller(getContext());

	public VelocityTracker velocityTracker = VelocityTracker.obtain();
	public Paint textPaint;
	public Paint tipPaint;
	public Paint linePaint;
	/**
	 * 首尾平衡分布
	 */
	public boolean edgeAligned = false;
	/**
	 * Index to item center x in view coordinates after scrolling, rebuilt on every draw and read
	 * by snapRunnable; cachedPositions is only cleared alongside it.
	 */
	public Map<Object, Float> itemXPositions = new HashMap<>();
	public Map<Object, Float> cachedPositions = new HashMap<>();
	public Rect textBounds = new Rect();
	public RectF tipRect = new RectF();
	/**
	 * Replaced with a fresh array on every reset.
	 */
	public SparseArray<RectF> clickRects = new SparseArray<>();

	public HealthBaseChartView(Context context) {
		super(context);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		tipPaint.setStyle(Paint.Style.FILL);
		shortLineWidth = (int)AutoSizeUtils.dp2px(getContext(), 1.3f);
		shortLineHeight = (int)AutoSizeUtils.dp2px(getContext(), 6f);
		edgeSpace = ((int)AutoSizeUtils.dp2px(getContext(), 20f));
		textPaint.setStrokeWidth(d0.d(getContext(), 1));
		titleOffset = ((int)AutoSizeUtils.dp2px(getContext(), 23f));
		fenceRightMargin = ((int)AutoSizeUtils.dp2px(getContext(), 15f));
		bottomMargin = ((int)AutoSizeUtils.dp2px(getContext(), 25f));
		// With null attrs, the subclass's default style from getDefStyle still supplies the
		// attribute values.
		loadAttributes(null, getDefStyle());
	}

	public HealthBaseChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		tipPaint.setStyle(Paint.Style.FILL);
		shortLineWidth = (int)AutoSizeUtils.dp2px(getContext(), 1.3f);
		shortLineHeight = (int)AutoSizeUtils.dp2px(getContext(), 6f);
		edgeSpace = ((int)AutoSizeUtils.dp2px(getContext(), 20f));
		textPaint.setStrokeWidth(d0.d(getContext(), 1));
		titleOffset = ((int)AutoSizeUtils.dp2px(getContext(), 23f));
		fenceRightMargin = ((int)AutoSizeUtils.dp2px(getContext(), 15f));
		bottomMargin = ((int)AutoSizeUtils.dp2px(getContext(), 25f));
		loadAttributes(attrs, getDefStyle());
	}

	public HealthBaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		tipPaint.setStyle(Paint.Style.FILL);
		shortLineWidth = (int)AutoSizeUtils.dp2px(getContext(), 1.3f);
		shortLineHeight = (int)AutoSizeUtils.dp2px(getContext(), 6f);
		edgeSpace = ((int)AutoSizeUtils.dp2px(getContext(), 20f));
		textPaint.setStrokeWidth(d0.d(getContext(), 1));
		titleOffset = ((int)AutoSizeUtils.dp2px(getContext(), 23f));
		fenceRightMargin = ((int)AutoSizeUtils.dp2px(getContext(), 15f));
		bottomMargin = ((int)AutoSizeUtils.dp2px(getContext(), 25f));
		loadAttributes(attrs, defStyleAttr);
	}

	/**
	 * The numeric indices are positions in the BaseChartView styleable array. Resource colors and
	 * dimensions act as fallbacks when the attribute is absent.
	 */
	public final void loadAttributes(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.BaseChartView, 0,
				defStyle);
		unitText = a.getString(4);
		scrollable = a.getBoolean(3, true);

		xTextColor = a.getColor(7, getResources().getColor(R.color.def_x_text_color));
		yTextColor = a.getColor(9, getResources().getColor(R.color.def_y_text_color));
		xTextSize = a.getDimensionPixelSize(8,
				getResources().getDimensionPixelSize(R.dimen.def_x_text_size));
		yTextSize = a.getDimensionPixelSize(10,
				getResources().getDimensionPixelSize(R.dimen.def_y_text_size));
		unitTextSize = a.getDimensionPixelSize(6,
				getResources().getDimensionPixelSize(R.dimen.def_unit_text_size));
		fenceColor = a.getColor(1, getResources().getColor(R.color.def_fence_color));
		bottomLineColor = a.getColor(0,
				getResources().getColor(R.color.def_bottom_line_color));

		int entriesId = a.getResourceId(2, 0);
		unitTextColor = a.getColor(5,
				getResources().getColor(R.color.def_unit_text_color));
		try {
			String[] entries = getResources().getStringArray(entriesId);
			fenceEntries = entries;
			// A trailing "k" is stripped before parsing, so a last entry "10k" gives maxScopeValue
			// 10 and "120" gives 120.
			if (entries[entries.length - 1].contains("k"))
				maxScopeValue = Integer
						.parseInt(entries[entries.length - 1].substring(0, entries[entries.length - 1].length() - 1));
			else
				maxScopeValue = Integer.parseInt(entries[entries.length - 1]);
			minScopeValue = Integer.parseInt(entries[0]);
		} catch (Exception e) {
		}
		a.recycle();
	}

	public abstract int getDefStyle();

	/**
	 * Zeroing maxScrollX makes the next onDraw recompute the scroll range. cancelScroll also hides
	 * the tip and drops any pending snap.
	 */
	public void reset() {
		minScrollX = maxScrollX = scrollX = 0;
		startCentered = false;
		itemXPositions.clear();
		cachedPositions.clear();
		cancelScroll();
		postInvalidate();
		clickRects.clear();// 清理掉
		clickRects = null;
		clickRects = new SparseArray<>();
	}

	@Override
	public void computeScroll() {
		// While the scroller runs, scrollX follows it each frame. Once it stops, one snap is
		// posted 50 ms later, and snapPending blocks repeats until a drag release or startup
		// clears it again.
		if (scroller.computeScrollOffset()) {
			snapPending = autoScrolling;
			scrollX = scroller.getCurrX();
			invalidate();
		} else {
			if (snapPending==true)
				return;
			snapPending = true;
			postDelayed(snapRunnable, 50);
		}
	}

	public float getAverageWidth() {
		float total = getTotalWidth();
		// With edgeAligned, the first and last items sit on the edges, so the width splits into
		// n-1 gaps: 300 px over 7 values gives 50 px, against about 42.9 px otherwise.
		int size = edgeAligned ? getXValue().size() - 1 : getXValue().size();
		return total / size;
	}

	/**
	 * 获得底线y
	 */
	public float getBottomLineY() {
		return bottomLineY + getExtraFenceHeight();
	}

	/**
	 * 获取外层fence占用空间
	 */
	public float getExtraFenceHeight() {
		return fenceOffsetY;
	}

	/**
	 * 底线和x轴文字需要的高度
	 */
	public float getBottomNeedHeight() {
		textPaint.setTextSize(xTextSize);
		// With no data, an empty string is measured, so only bottomMargin adds real height.
		String sample = chartData == null ? "" : getXValueAt(0).toString();
		textPaint.getTextBounds(sample, 0, sample.length(), textBounds);
		return textBounds.height() + bottomMargin;
	}

	/**
	 * Example: width 400, fenceWidth 40, step (unitWidth + edgeSpace) 60, scrollX 120,
	 * needSpaceStart true: 180/60 + 120/60 + 0.5 = 5.5, truncated to index 5.
	 */
	public int getCenterPosition() {
		float unitWidth = getUnitWidth() + edgeSpace;
		if (unitWidth < 0.01f) {
			return 0;
		}
		int width = getWidth();
		int extra = (int) (((width - fenceWidth - getPaddingLeft() - getPaddingRight()) / 2)
				/ unitWidth + (scrollX - (needSpaceStart ? 0 : edgeSpace / 2)) / unitWidth + 0.5f);
		// Clamps to the last y index; a small or negative scrollX can still give 0 or below.
		return Math.min(extra, getYValue().size() - 1);
	}

	public Rect getContentBounds() {
		contentBounds.set(getPaddingLeft(), (int) topLineY,
				(int) (getWidth() - fenceRightMargin - getPaddingRight() - fenceWidth), (int) bottomLineY);
		return contentBounds;
	}

	public T getData() {
		return chartData;
	}

	public X getXValueAt(int pos) {
		return chartData.mXValue.get(pos);
	}

	public float getScopeFence() {
		return maxScopeValue - minScopeValue;
	}

	/**
	 * 获得内容区域上边界，即为上网线
	 */
	public float getTopLineY() {
		return topLineY + getExtraFenceHeight();
	}

	public float getTotalHeight() {
		return getBottomLineY() - getTopLineY();
	}

	/**
	 * 内容占用宽度
	 */
	public float getTotalWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight() - fenceWidth;
	}

	/**
	 * 单位数值对应的高度
	 */
	public float getUnitHeight() {
		// Pixels per value unit: lines at 300 and 100 with a scope of 0 to 200 give 1 px per unit.
		return (bottomLineY - topLineY) / (maxScopeValue - minScopeValue);
	}

	/**
	 * 获得单位宽度（一个数据点占用的宽度）
	 */
	public float getUnitWidth() {
		return unitWidth;
	}

	public List<X> getXValue() {
		return chartData.mXValue;
	}

	public List<Y> getYValue() {
		return chartData.mYValue;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelScroll();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without data, only the title and empty fence are drawn, if enabled.
		if (chartData == null) {
			if (needFence) {
				int y = 0;
				Rect title = drawTitle(canvas, 0, y);
				y += title.height();
				drawFence(canvas, 0, y);
			}
			return;
		}
		if (chartData == null || chartData.mXValue == null || chartData.mYValue == null || chartData.mYValue.isEmpty()
				|| chartData.mYValue.isEmpty()) {
			throw new RuntimeException("data error.");
		}
		if (scopeMode) {
			if (getXValue().size() != 2) {
				throw new RuntimeException("data error.");
			}
		}
		// The fence must be drawn before layout because drawFence sets fenceWidth and the grid
		// line positions that getTotalWidth and item drawing read.
		Rect rect = null;
		if (needFence) {
			int y = 0;
			Rect title = drawTitle(canvas, 0, y);
			y += title.height();
			rect = drawFence(canvas, 0, y);
		}
		// The height of the fence's returned rect shifts the x axis area down in the scrolling
		// branch.
		int paddingTop = (rect == null ? 0 : rect.height());
		itemXPositions.clear();
		if (scopeMode) {
			canvas.save();
			textPaint.setColor(xTextColor);
			textPaint.setTextSize(xTextSize);
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			// Scope layout: item 0 sits at start, and each later item moves right by the previous
			// Range's low times the total width.
			float start = needSpaceStart ? getPaddingLeft() + edgeSpace * 1.0f / 2 : getPaddingLeft();
			float baseline = (AutoSizeUtils.dp2px(ContextProvider.getContext(), 34));
			String lastXString = getXValueAt(1).toString();
			String startXString = getXValueAt(0).toString();
			float lastWidth = textPaint.measureText(lastXString);
			// draw x alternate text
			canvas.drawText(startXString, start + d0.d(getContext(), 3), baseline, textPaint);
			canvas.drawText(lastXString, getTotalWidth() - lastWidth - d0.d(getContext(), 3), baseline, textPaint);
			float baseX = start;
			List<Y> ranges = getYValue();
			itemXPositions.put(0, (baseX));
			drawItem(canvas, 0);
			for (int i = 1; i < ranges.size(); i++) {
				// With total width 300 and lows 0.2 and 0.5, items 1 and 2 land at start+60 and
				// start+210.
				float nowX = ((SleepScopeData.Range) ranges.get(i - 1)).low;
				baseX += getTotalWidth() * nowX;
				itemXPositions.put(i, (baseX));
				drawItem(canvas, i);
			}
		} else {
			// lay out the x axis items
			canvas.save();
			canvas.translate(0, paddingTop);
			canvas.save();
			// Clipping keeps scrolled labels and items out of the fence label column on the right.
			canvas.clipRect(getPaddingLeft(), -paddingTop, getWidth() - fenceWidth - getPaddingLeft(), getHeight());
			textPaint.setColor(xTextColor);
			textPaint.setTextSize(xTextSize);
			T chartData = this.chartData;
			List<X> xValue = chartData.mXValue;
			List<Y> yValue = chartData.mYValue;
			float baseX = needSpaceStart && !averageDistribution ? getPaddingLeft() + edgeSpace * 1.0f / 2
					: getPaddingLeft();
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			float textY = (AutoSizeUtils.dp2px(ContextProvider.getContext(), 40));
			// In centerBottom mode, only the label of the item nearest the middle is drawn, with
			// one tick, centred on the view.
			if (centerBottom) {
				// only the centered x value is drawn
				String centerString = xValue.get(getCenterPosition()).toString();
				float width = textPaint.measureText(centerString);
				float itemWidth = Math.max(textPaint.measureText(centerString), getMinItemWidth());
				float x = (getWidth() - getPaddingLeft()) / 2 - itemWidth / 2f;
				canvas.drawText(centerString, x, textY, textPaint);
				linePaint.setColor(bottomLineColor);
				this.centerX = width / 2.0f + x;
				if (needShortLine) {
					canvas.drawRect(centerX - shortLineWidth / 2, bottomLineY, centerX + shortLineWidth / 2,
							bottomLineY + shortLineHeight, linePaint);
				}
			}
			float itemW = 0;
			for (int i = 0; i < yValue.size(); i++) {
				float itemTextWidth = 0;
				// Items past the x list's end get no label and take the minimum item width.
				if (!centerBottom && (i < getXValue().size())) {// calculate each item center point
					String xString = xValue.get(i).toString();
					itemTextWidth = textPaint.measureText(xString);
					itemW = averageDistribution ? getAverageWidth() : Math.max(textPaint.measureText(xString), getMinItemWidth());
					float itemX;
					// Edge-aligned labels sit at baseX itself, with the first nudged right and the
					// last nudged left so they stay inside the content.
					if (edgeAligned) {
						itemX = i == 0 ? (baseX - scrollX + d0.d(getContext(), 7))
								: i == yValue.size() - 1 ? (baseX - scrollX - d0.d(getContext(), 7)) : (baseX - scrollX);
					} else {
						itemX = (baseX - scrollX) + itemW / 2;
					}
					// draw item each X axial text
					canvas.drawText(xString, itemX - itemTextWidth / 2, textY, textPaint);
					linePaint.setColor(bottomLineColor);
					if (needShortLine) {
						canvas.drawRect(itemX - shortLineWidth / 2, bottomLineY, itemX + shortLineWidth / 2,
								bottomLineY + shortLineHeight, linePaint);
					}
				} else {
					itemW = getMinItemWidth();
				}
				// set item center point
				itemXPositions.put(i, (baseX - scrollX + itemW / 2));
				drawItem(canvas, i);
				// baseX is not advanced after the last x item, so after the loop it holds that
				// item's left edge; the scroll range below depends on this.
				if (i != xValue.size() - 1) {
					baseX += itemW + (needSpaceStart && !averageDistribution ? edgeSpace : 0);
				}
			}
			// unitWidth ends as the width of the last item laid out, which getCenterPosition then
			// uses as the item step.
			this.unitWidth = itemW;
			canvas.restore();
			if (maxScrollX <= 0) {
				// scroll range not computed yet
				float pad = !centerBottom ? 0 : d0.d(getContext(), 23);
				float add = !averageDistribution ? 0 : edgeSpace;
				float content = getWidth() - getPaddingLeft() - getPaddingRight() - fenceWidth;
				// In centerBottom mode, the range starts half the content width to the left, so
				// the first item can reach the middle.
				minScrollX = getPaddingLeft() + (centerBottom ? -content * 0.5f : 0) - pad;
				maxScrollX = Math.max(0f, (add * 1.0f / 2.0f + baseX)
						- (centerBottom ? content * 0.5f : content));
				if (pad == 0) {
					maxScrollX = itemW / 2.0f + pad + maxScrollX;
				}
				// The first draw after reset jumps to minScrollX and clears snapPending, so the
				// next idle computeScroll snaps to the nearest item.
				if (centerStartData && !startCentered) {
					startCentered = true;
					snapPending = false;
					scrollX = minScrollX;
					invalidate();
				}
			}
		}
		canvas.restore();
		PointF tmpPoint = this.selectedPoint;
		// The tip is drawn last, outside any clip, as a white bubble above selectedPoint whose
		// arrow tip sits tipGapY above the point.
		if (tipVisible && tmpPoint != null) {
			tipOffset = 0;
			float left = tmpPoint.x - tipWidth / 2 - tipOffset;
			float right = tmpPoint.x + tipWidth / 2 + tipOffset;
			float top = tmpPoint.y - tipGapY - tipBodyHeight - tipOffset;
			float bottom = tmpPoint.y - tipGapY + tipOffset - tipArrowHeight;
			tipRect.set(left, top, right, bottom);
			// A blurred grey rectangle is painted first as an outer shadow, then the mask filter
			// is cleared so the bubble and text are sharp.
			tipPaint.setColor(0xFFDDDDDD);
			tipPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.OUTER));
			canvas.drawRoundRect(tipRect, 0, 0, tipPaint);
			bubblePath.reset();
			tipPaint.setMaskFilter(null);
			tipPaint.setColor(0xFFFFFFFF);
			// The path traces the body's top edge, down the right side, in to the arrow base, down
			// to the arrow tip, back up, and around to the start.
			bubblePath.moveTo(tmpPoint.x - tipWidth / 2, tmpPoint.y - tipGapY - tipBodyHeight);
			bubblePath.lineTo(tmpPoint.x + tipWidth / 2, tmpPoint.y - tipGapY - tipBodyHeight);
			bubblePath.lineTo(tmpPoint.x + tipWidth / 2, tmpPoint.y - tipGapY - tipArrowHeight);
			bubblePath.lineTo(tmpPoint.x + tipArrowWidth / 2, tmpPoint.y - tipGapY - tipArrowHeight);
			bubblePath.lineTo(tmpPoint.x, tmpPoint.y - tipGapY);
			bubblePath.lineTo(tmpPoint.x - tipArrowWidth / 2, tmpPoint.y - tipGapY - tipArrowHeight);
			bubblePath.lineTo(tmpPoint.x - tipWidth / 2, tmpPoint.y - tipGapY - tipArrowHeight);
			bubblePath.lineTo(tmpPoint.x - tipWidth / 2, tmpPoint.y - tipGapY - tipBodyHeight);
			bubblePath.close();
			canvas.drawPath(bubblePath, tipPaint);
			// tipText must hold at least one comma: the text before it is the value line and the
			// text after it is the smaller label line.
			String[] strs = tipText.split(",");
			String valueStr = strs[0];
			String labelStr = strs[1];
			tipPaint.setColor(0xFF333333);
			tipPaint.setTextSize(tipValueSize);
			Paint.FontMetrics fm = tipPaint.getFontMetrics();
			float w = tipPaint.measureText(valueStr, 0, valueStr.length());
			float start = tmpPoint.x - w / 2;
			float valueCenterY = tmpPoint.y - tipGapY - tipBodyHeight + tipPaint.getTextSize() / 2 + tipTextPadding;
			// The baseline is offset by half the font height minus descent, so the text is
			// vertically centred on valueCenterY.
			canvas.drawText(valueStr, 0, valueStr.length(), start,
					(fm.descent - fm.ascent) / 2f - fm.descent + valueCenterY, tipPaint);
			tipPaint.setColor(0xFF666666);
			tipPaint.setTextSize(tipLabelSize);
			fm = tipPaint.getFontMetrics();
			w = tipPaint.measureText(labelStr, 0, labelStr.length());
			start = tmpPoint.x - w / 2;
			float labelCenterY = tmpPoint.y - tipGapY - tipBodyHeight + tipPaint.getTextSize() * 1.75f + tipTextPadding;
			canvas.drawText(labelStr, 0, labelStr.length(), start,
					(fm.descent - fm.ascent) / 2f - fm.descent + labelCenterY, tipPaint);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only AT_MOST specs are replaced, with an exact 300 dp width and two-thirds of that as
		// height; EXACTLY and UNSPECIFIED pass through unchanged.
		int width = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getMode(heightMeasureSpec);
		int defaultSize = AutoSizeUtils.dp2px(getContext(), 300);
		if (width == MeasureSpec.AT_MOST) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY);
		}
		if (height == MeasureSpec.AT_MOST) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (defaultSize / 1.5f + 0.5f), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A size change hides the tip, clears positions and zeroes maxScrollX, so the next draw
		// rebuilds the layout and scroll range for the new width.
		super.onSizeChanged(w, h, oldw, oldh);
		tipVisible = false;
		itemXPositions.clear();
		cachedPositions.clear();
		maxScrollX = 0;
		topLineY = getPaddingTop();
		bottomLineY = getHeight() - getPaddingBottom() - d0.d(getContext(), 30);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event feeds the velocity tracker; returning true below keeps the whole gesture
		// coming to this view.
		velocityTracker.addMovement(event);
		boolean needFling = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			cancelScroll();
			downX = event.getX();
			lastX = downX;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scrollable)
				return super.onTouchEvent(event);
			moveX = (int) event.getX();
			// Dragging left gives a positive dx, so scrollX grows and content moves left.
			float dx = (lastX - moveX);
			scrollX = scrollX + dx;
			// At a bound, scrollX is clamped and lastX is not advanced, so later moves are
			// measured from the last position inside the range.
			if (scrollX <= minScrollX) {// check if out of bounds
				scrollX = minScrollX;
				needFling = false;
			} else if (scrollX >= maxScrollX) {
				scrollX = maxScrollX;
				needFling = false;
			}
			if (needFling) {
				lastX = moveX;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Taps within touch slop leave autoScrolling unchanged. No fling animation is started
			// here: a release past touch slop clears snapPending, which lets the next idle
			// computeScroll post a snap.
			if (!(Math.abs(lastX - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
				if (!scroller.isFinished()) {
					removeCallbacks(snapRunnable);
					scroller.abortAnimation();
				}
				// a quick roll
				velocityTracker.computeCurrentVelocity(1000,
						ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
				int minimumFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
				// A release faster than the minimum fling velocity clears autoScrolling.
				if (Math.abs(velocityTracker.getXVelocity()) > minimumFlingVelocity) {
					autoScrolling = false;
				}
				snapPending = false;
				invalidate();
			}
			break;
		}
		return true;
	}

	public void setAverageDistribution(boolean averageDistribution) {
		// Even distribution turns off edgeAligned, centerBottom and scrolling, since items then
		// fill the width.
		this.averageDistribution = averageDistribution;
		this.edgeAligned = false;
		this.centerBottom = averageDistribution ? false : this.centerBottom;
		this.scrollable = this.averageDistribution ? false : this.scrollable;
		reset();
	}

	public void setCenterBottom(boolean centerBottom) {
		this.centerBottom = centerBottom;
		// centerBottom and even distribution exclude each other: turning centerBottom on clears it.
		this.averageDistribution = centerBottom ? false : this.averageDistribution;
		reset();
	}

	public void setCenterStartData(boolean centerStartData) {
		this.centerStartData = centerStartData;
		reset();
	}

	/**
	 * reset runs only when the new data differs by equals, so setting equal data keeps the current
	 * scroll position.
	 */
	public void setData(T data) {
		if (this.chartData == null || !this.chartData.equals(data)) {
			this.chartData = data;
			reset();
		}
	}

	public void setFenceEntries(String[] fenceEntries) {
		this.fenceEntries = fenceEntries;
		reset();
	}

	public void setNeedFence(boolean needFence) {
		this.needFence = needFence;
	}

	public void setNeedShortLine(boolean needShortLine) {
		this.needShortLine = needShortLine;
		reset();
	}

	public void setNeedSpaceStart(boolean needSpaceStart) {
		this.needSpaceStart = needSpaceStart;
		// 这里只影响绘制
		invalidate();
	}

	public void setOnChartClickListener(DataTouchListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Scope mode turns off centerBottom, the leading space and even distribution. scrollable is
	 * cleared only if even distribution was already on before this call.
	 */
	public void setScope(boolean scopeMode) {
		this.scopeMode = scopeMode;
		this.centerBottom = this.scopeMode ? false : this.centerBottom;
		this.needSpaceStart = this.scopeMode ? false : this.needSpaceStart;
		this.scrollable = this.averageDistribution ? false : this.scrollable;
		this.averageDistribution = this.scopeMode ? false : this.averageDistribution;
		reset();
	}

	/**
	 * Height left for the grid below startY after padding and the x label area.
	 */
	public final float getAxisY(int startY) {
		return getHeight() - getPaddingTop() - getPaddingBottom() - getBottomNeedHeight() - startY;
	}

	/**
	 * fenceWidth becomes the widest label plus fenceRightMargin; layout and clipping elsewhere
	 * subtract it from the view width. fenceEntries must be non-null.
	 */
	public final Rect drawFence(Canvas canvas, int i, int i1) {
		canvas.save();
		canvas.translate(i, i1);
		fenceOffsetY = i1;
		textPaint.setColor(yTextColor);
		textPaint.setTextSize(yTextSize);
		fenceWidth = 0;
		for (String fenceEntry : fenceEntries) {
			fenceWidth = Math.max(fenceWidth, textPaint.measureText(fenceEntry));
		}
		fenceWidth += fenceRightMargin;
		for (int j = 0; j < fenceEntries.length; j++) {
			if (j == fenceEntries.length - 1) {
				textPaint.setColor(bottomLineColor);
			}
			String text = fenceEntries[j];
			float width = textPaint.measureText(text);
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			float height = getFenceY(fenceEntries.length - 1, i1);
			float fenceY = getFenceY(j, i1) - height / 2;
			float x = getWidth() - getPaddingRight() - width;
			// baseline that vertically centers the text on the fence line
			float y = (fm.descent - fm.ascent) / 2f - fm.descent + fenceY;
			textPaint.setColor(j == fenceEntries.length - 1 ? bottomLineColor : yTextColor);
			canvas.drawText(text, x, y, textPaint);
			textPaint.setColor(fenceColor);
			canvas.drawLine(getPaddingLeft(), fenceY, getWidth() - fenceWidth, fenceY, textPaint);
			// Entry 0 defines bottomLineY and the last entry defines topLineY, in the translated
			// coordinates of this canvas.
			if (j == 0) {
				bottomLineY = fenceY;
			} else if (j == fenceEntries.length - 1) {
				topLineY = fenceY;
			}
		}
		canvas.restore();
		// The top of the returned rect is the axis height, so its height is what onDraw uses as
		// paddingTop.
		return new Rect(getPaddingLeft(), (int) getAxisY(i1), getWidth(), getHeight());
	}

	/**
	 * Lines are spread evenly from the axis height down to 0: with 5 entries and an axis of 200,
	 * entry 0 is at 200 and entry 4 is at 0.
	 */
	public float getFenceY(int i, int i1) {
		float y = fenceEntries.length - i - 1;
		return y * getAxisY(i1) / (fenceEntries.length - 1);
	}

	public abstract void drawItem(Canvas canvas, int i);

	public abstract int getMinItemWidth();

	/**
	 * Also hides the tip and removes any pending snap, so a new touch or reset starts from a still
	 * view.
	 */
	public void cancelScroll() {
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
		tipVisible = false;
		selectedPoint = null;
		removeCallbacks(snapRunnable);
	}

	@Override
	public int getPaddingLeft() {
		return 0;
	}

	@Override
	public int getPaddingRight() {
		return 0;
	}

	/**
	 * Draws unitText right-aligned and vertically centred at (text height + paddingTop +
	 * titleOffset)/2; unitText must be non-null.
	 */
	public final Rect drawTitle(Canvas canvas, int x, int y) {
		canvas.save();
		canvas.translate(x, y);
		textPaint.setColor(unitTextColor);
		textPaint.setTextSize(unitTextSize);
		Rect textBound = new Rect();
		textPaint.getTextBounds(unitText, 0, unitText.length(), textBound);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		int width = textBound.width();
		y = getPaddingTop();
		Integer groundY = (int) (textBound.height() + y + titleOffset) / 2;
		float xStart = getWidth() - width - getPaddingRight();
		float yStart = groundY;
		float offset = (fm.descent - fm.ascent) / 2f - fm.descent + yStart;
		textPaint.setColor(unitTextColor);
		canvas.drawText(unitText, xStart, offset, textPaint);
		canvas.restore();
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getWidth() - getPaddingRight();
		// The returned bottom is that centre plus titleOffset and paddingTop; onDraw uses the
		// rect's height as the fence's y offset.
		int bottom = (int) (yStart + titleOffset) + getPaddingTop();
		return new Rect(left, top, right, bottom);
	}
}
