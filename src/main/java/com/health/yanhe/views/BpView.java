/*
 * Draws a vertical scale from maxValue down in six rows of 40, each split into ten minor ticks.
 * Beside the scale it draws a background block, a white track and a blue bar, whose heights come
 * from currentValue and targetValue. onMeasure stores the measured width that every x position is
 * based on. All heights derive from unitHeight, one tenth of a row.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import g.c.a.a.a;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BpView extends View {
    public int width;
    public int rowCount = 6;
    public Paint barPaint = new Paint();
    public Paint backgroundPaint = new Paint();
    public Paint highlightPaint = new Paint();
    public float currentValue=0.0f;

    /**
     * Labels step down by 40 per row, so with six rows the scale runs from 240 to 0.
     */
    public int maxValue=240;
    public int unitHeight;

    public float textSize = AutoSizeUtils.dp2px(getContext(),12.f);
    public float targetValue = 0.0f;
    public int padding;
    public Paint tickPaint;
    public Paint labelPaint;

    public int scaleRange;
    public int topOffset;
    public int contentWidth;
    public BpView(Context context) {
        this(context,null);
    }

    public BpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AutoSizeUtils.dp2px(getContext(),4f);
        AutoSizeUtils.dp2px(getContext(),5f);
        padding = AutoSizeUtils.dp2px(getContext(),10f);
        scaleRange = AutoSizeUtils.dp2px(getContext(),240f);
        // Integer division: a scaleRange of 720 pixels gives a unitHeight of 12 and rows 120 high.
        unitHeight = scaleRange / rowCount / 10;
        // Rows start twice topOffset below the top of the view.
        topOffset =  AutoSizeUtils.dp2px(getContext(),20f);

        barPaint.setColor(0xff376af4);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setColor(0xffe5f4ff);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        highlightPaint.setColor(0xffffffff);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(0xfff0f0f0);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(),1));


        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(0xff999999);
        labelPaint.setTextSize(textSize);
    }

    public Canvas canvas ;
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas=canvas;
        canvas.drawColor(Color.WHITE);
        // One row's height, ten units.
        float top = unitHeight*10;
        String text;
        for (int i = 0; i < rowCount; i++) {
            canvas.drawLine(a.a(this,20,contentWidth),top*i+topOffset*2,a.a(this,10,contentWidth),top*i+topOffset*2,tickPaint);
            // The label shifts left by 1.5, 1 or 0.01 text sizes for three-, two- or one-digit
            // values, so wider numbers start further left.
            if(maxValue-i*40>99){
                text =""+(maxValue-i*40);
                canvas.drawText(text,a.a(this,26,contentWidth)-labelPaint.getTextSize()*3/2,top*i+labelPaint.getTextSize()/2+topOffset*2,labelPaint);
            }else if(maxValue-i*40>9){
                text =""+(maxValue-i*40);
                canvas.drawText(text,a.a(this,26,contentWidth)-labelPaint.getTextSize(),top*i+labelPaint.getTextSize()/2+topOffset*2,labelPaint);
            }else if(maxValue-i*40>=0){
                text =""+(maxValue-i*40);
                canvas.drawText(text,a.a(this,26,contentWidth)-labelPaint.getTextSize()/100,top*i+labelPaint.getTextSize()/2+topOffset*2,labelPaint);
            }

            // Nine minor ticks sit inside each row, each shorter than the row line.
            for(int j=1;j<=9;j++){
                canvas.drawLine(a.a(this,15,contentWidth),unitHeight*j+top*i+topOffset*2,a.a(this,10,contentWidth),unitHeight*j+top*i+topOffset*2,tickPaint);
            }
            // After the last row, a closing line and label mark the bottom of the scale at
            // maxValue minus 240, which is 0 by default.
            if(i==rowCount-1){
                canvas.drawLine(a.a(this,20,contentWidth),top*(i+1)+topOffset*2,a.a(this,10,contentWidth),top*(i+1)+topOffset*2,tickPaint);
                canvas.drawText(""+(maxValue-(i+1)*40),a.a(this,26,contentWidth)-labelPaint.getTextSize(),top*(i+1)+labelPaint.getTextSize()/2+topOffset*2,labelPaint);
            }
        }

        // Heights count 40 of value as ten unitHeights. A currentValue of 0 gives 60 units, the
        // full scale, and 120 gives 30.
        canvas.drawRect(a.a(this,10,contentWidth),top*rowCount+topOffset*2-(240-currentValue)/40f*10*unitHeight,contentWidth,top*rowCount+ topOffset*2, backgroundPaint);
        // The white track always spans 60 units, all six rows.
        canvas.drawRect(a.a(this,7,contentWidth),top*rowCount+topOffset*2-60*unitHeight,a.a(this,3,contentWidth),top*rowCount+ topOffset*2, highlightPaint);
        // The bar rises from the bottom by targetValue minus currentValue; a target of 120 with
        // current 0 reaches halfway.
        canvas.drawRect(a.a(this,7,contentWidth),top*rowCount+topOffset*2-(targetValue-currentValue)/40f*10*unitHeight,a.a(this,3,contentWidth),top*rowCount+ topOffset*2, barPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // contentWidth stays 0 until the first measure, so x positions in onDraw depend on this
        // call.
        contentWidth=width = this.getMeasuredWidth();
    }

    /**
     * Clamps the value to 0 through maxValue, so 300 becomes 240. It only stores the value, which
     * appears on the next draw.
     */
    public void setTargetBpValue(float value){
        if (value < 0) {
            value = 0f;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        targetValue = value;
    }
}
