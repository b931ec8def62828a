/*
 * Square ring badge for outdoor running that draws the outdoor running icon inset within the view,
 * then a full light track, then a darker arc from the top sweeping rate × 360 degrees. All three
 * constructors build the same round-capped stroke paint, with its width from d0.d(getContext(),
 * 5). setRate stores the fraction and posts an invalidate. Every size is taken from getWidth(), so
 * the height plays no part in drawing.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.health.yanhe.doctor.R;

import d.z.d0;

public class OutDoorRunningCircleView extends View {
    public Paint paint;
    public float strokeWidth;
    /**
     * A fraction of a full turn: 0.25 draws a quarter ring from the top.
     */
    public float rate=0;
    public LinearGradient gradient;
    public Drawable drawable;

    public OutDoorRunningCircleView(Context context) {
        super(context);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth=d0.d(getContext(),5);
        paint.setStrokeWidth(strokeWidth);

        drawable= getResources().getDrawable(R.drawable.icon_outdoor_running1,null);
    }

    public OutDoorRunningCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth=d0.d(getContext(),5);
        paint.setStrokeWidth(strokeWidth);

        drawable= getResources().getDrawable(R.drawable.icon_outdoor_running1,null);

    }

    public OutDoorRunningCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth=d0.d(getContext(),5);
        paint.setStrokeWidth(strokeWidth);

        drawable= getResources().getDrawable(R.drawable.icon_outdoor_running1,null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width=getWidth();

        // Icon side = width − 5 strokes, and it is translated by 2.5 strokes so the margins are
        // equal. For example, width 120 and stroke 6 give a 90-pixel icon at (15, 15).
        drawable.setBounds(0,0, (int)( getWidth()-5*strokeWidth),(int)( getWidth()-5*strokeWidth));
        canvas.save();
        canvas.translate(5*strokeWidth/2,5*strokeWidth/2);
        drawable.draw(canvas);
        canvas.restore();

        // Identical start and end colors make this gradient a solid fill.
        gradient=new LinearGradient(0,width,0,0,0xffe5fff8,0xffe5fff8,Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // A sweep of 390 covers the whole oval. Insetting by half a stroke keeps the stroke from
        // being clipped at the view edges.
        canvas.drawArc(strokeWidth/2,strokeWidth/2,width-strokeWidth/2,width-strokeWidth/2,-90,390,false,paint);

        gradient=new LinearGradient(0,width,0,0,0xff35dab2,0xff35dab2,Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // Drawn after the track, clockwise from −90 (the top), so it overlays the track.
        canvas.drawArc(strokeWidth/2,strokeWidth/2,width-strokeWidth/2,width-strokeWidth/2,-90,rate*360,false,paint);
        // Clears the shader so no gradient stays on the paint between frames.
        paint.setShader(null);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient=null;
    }

    /**
     * Does not redraw. onDraw calls setBounds on this drawable, so null makes it throw.
     */
    public void setDrawable(Drawable drawable){
        this.drawable=drawable;
    }

    public void setRate(float rate) {
        this.rate = rate;
        // postInvalidate lets callers set the rate from a background thread.
        postInvalidate();
    }
}
