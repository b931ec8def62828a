/*
 * Hides the real text and cursor and paints its own boxes and digits in onDraw, while input stays
 * a numeric field capped by a length filter. onTextChanged picks a listener by the new length and
 * invalidates. onDraw sizes the boxes from the current view size, so any width works.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Verification-code field drawn as a row of boxes, one digit per box. The finish listener is
 * told when every box is filled, the unfinish listener on any other change.
 */
public class CodeEditText extends AppCompatEditText {

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    public interface OnTextUnFinishListener {
        void onTextUnFinish(CharSequence text, int length);
    }

    /**
     * The length filter reads this value once, in the constructor; the length checks and drawing
     * read it on every call.
     */
    public int maxLength = 6;
    public float boxSpace;
    public float boxRadius;
    public Paint boxPaint;
    public TextPaint digitPaint;
    public RectF boxRect = new RectF();
    public OnTextFinishListener onTextFinishListener;
    public OnTextUnFinishListener onTextUnFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxSpace = AutoSizeUtils.dp2px(context, 10);
        boxRadius = AutoSizeUtils.dp2px(context, 6);
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(AutoSizeUtils.dp2px(context, 1));
        digitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setColor(0xFF333333);
        digitPaint.setTextSize(AutoSizeUtils.dp2px(context, 22));
        digitPaint.setTextAlign(Paint.Align.CENTER);
        // A null background removes the default underline, which the drawn boxes replace.
        setBackground(null);
        // The hidden cursor and transparent text leave only the digits painted in onDraw visible.
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public void setOnTextUnFinishLister(OnTextUnFinishListener listener) {
        this.onTextUnFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the EditText constructor, before the fields above are set.
        if (text.length() == maxLength) {
            if (onTextFinishListener != null) {
                onTextFinishListener.onTextFinish(text, text.length());
            }
        } else if (onTextUnFinishListener != null) {
            onTextUnFinishListener.onTextUnFinish(text, text.length());
        }
        // Redraws so the highlighted box follows the new length.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // Each box is square, sized by the width left after the gaps and capped by the height. A
        // 360×60 px view with 10 px gaps gives min((360 − 50) / 6, 60) ≈ 51.7.
        float boxWidth = Math.min((getWidth() - boxSpace * (maxLength - 1)) / maxLength, getHeight());
        // Centres the row; this is 0 when the width, not the height, limits the boxes.
        float left = (getWidth() - boxWidth * maxLength - boxSpace * (maxLength - 1)) / 2;
        float top = (getHeight() - boxWidth) / 2;
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        // ascent is negative, so this puts the middle of the glyphs on the box centre.
        float baseline = top + boxWidth / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < maxLength; i++) {
            float x = left + i * (boxWidth + boxSpace);
            // Insetting by half the stroke keeps the outline inside the box edges.
            float inset = boxPaint.getStrokeWidth() / 2;
            boxRect.set(x + inset, top + inset, x + boxWidth - inset, top + boxWidth - inset);
            // The box waiting for the next digit is highlighted.
            boxPaint.setColor(i == length ? 0xFF386BF5 : 0xFFDDDDDD);
            // Once every box is filled, i never equals length, so no box is highlighted.
            canvas.drawRoundRect(boxRect, boxRadius, boxRadius, boxPaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), boxRect.centerX(), baseline, digitPaint);
            }
        }
    }
}
