/*
 * Draws a battery icon whose fill follows power as a percentage. With orientation 0 it lies flat
 * with the terminal on the right; any other value stands it up with the terminal on top.
 * Attributes from the Battery styleable set the colours, orientation and power, and onMeasure
 * caches the size that onDraw uses.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.health.yanhe.doctor.R;

public class BatteryView extends View {

	public int width;
	public int height;
	public int orientation;
	public int power = 100;
	public int fillColor;
	public int outlineColor;

	/**
	 * Styleable indexes 0 to 3 give fill colour, orientation, power and outline colour. A missing
	 * power attribute gives 0, while the one-argument constructor keeps 100. The size read here is
	 * 0 until onMeasure replaces it.
	 */
	public BatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.health.yanhenew.R.styleable.Battery);
		fillColor = a.getColor(0, 0xffffffff);
		outlineColor = a.getColor(3, 0xd8d8d8);
		orientation = a.getInt(1, 0);
		power = a.getInt(2, 0);
		// 获取View的宽度
		width = getMeasuredWidth();
		// 获取View的高度
		height = getMeasuredHeight();
		a.recycle();
	}

	public BatteryView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 获取View的宽度
		width = getMeasuredWidth();
		// 获取View的高度
		height = getMeasuredHeight();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		RectF rect1, rect2, rect3;
		Paint paint = null;
		float lineWidth;
		float halfLineWidth;
		float numWidth;

		if (orientation == 0) {
			paint = new Paint();
//			// 抗锯齿
			paint.setColor(outlineColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
//			// 边框线宽
			lineWidth = width / 20f;
			halfLineWidth = lineWidth / 2f;
			paint.setStrokeWidth(lineWidth);
//			// 边框
			rect1 = new RectF(halfLineWidth, halfLineWidth, width
					- lineWidth - halfLineWidth, height
					- halfLineWidth);
			paint.setColor(this.getResources().getColor(R.color.rectbattery));
			canvas.drawRoundRect(rect1, 5f, 5f, paint);
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
//			// 百分比
			numWidth = (width - lineWidth * 3f) * power / 100f;
			rect2 = new RectF(lineWidth + 4 / 2, lineWidth + 4 / 2, lineWidth + numWidth - 4 / 2,
					height - lineWidth - 4 / 2);
			// Below 30 percent the fill is red; at 30 and above it takes the battery colour.
			if (power < 30) {
				paint.setColor(0xffff0000);
			}
			if (power >= 30) {
				paint.setColor(this.getResources().getColor(R.color.battery));
			}
			canvas.drawRoundRect(rect2, 5f, 5f, paint);
//			// 正极
			rect3 = new RectF(width - lineWidth,height*0.25f,width,height*0.75f);
			paint.setColor(this.getResources().getColor(R.color.rectbattery));
			canvas.drawRect(rect3, paint);

		}

		else {
			paint = new Paint();
			// Every part of the standing layout uses fillColor.
			paint.setColor(fillColor);
			paint.setStyle(Paint.Style.STROKE);
//			// 边框线宽
			lineWidth = height / 20f;
			halfLineWidth = lineWidth / 2f;
			paint.setStrokeWidth(lineWidth);
//			// 侧面
			float rect3Height = (int) (0.5f + lineWidth);
			rect1 = new RectF(halfLineWidth, rect3Height + halfLineWidth,
					width - halfLineWidth, height - halfLineWidth);
			canvas.drawRect(rect1, paint);
			paint.setStrokeWidth(0);
//			// 百分比
			numWidth = ((height - rect3Height - lineWidth) * (100 - power) / 100f);
			rect2 = new RectF(lineWidth, rect3Height + lineWidth + numWidth,
					width - lineWidth, height - lineWidth);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(rect2, paint);
//			// 正极
			rect3 = new RectF((float) width / 4, 0, width * 0.75f, rect3Height);
			canvas.drawRect(rect3, paint);
		}
	}

	public void setColor(int color) {
		this.fillColor = color;
		this.invalidate();

	}

	/**
	 * Negative values become 100, and values above 100 are kept as they are. invalidate must be
	 * called on the UI thread.
	 */
	public void setPower(int value) {
		this.power = value;
		if (power < 0)
			power = 100;
		this.invalidate();

	}

	public int getPower() {
		return power;
	}

}
