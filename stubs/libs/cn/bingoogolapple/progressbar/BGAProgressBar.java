// Stand-in for BGAProgressBar (cn.bingoogolapple:bga-progressbar): a ProgressBar that draws
// itself as a horizontal bar (reached / unreached part) with the percentage as text.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Only the horizontal bar is drawn and the library's own XML attributes are ignored, so
     * colours, stroke width and the 12sp text size are fixed here.
     */
    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (isIndeterminate()) {
            super.onDraw(canvas);
            return;
        }
        int max = Math.max(getMax(), 1);
        String text = getProgress() * 100 / max + "%";
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float textWidth = paint.measureText(text);
        float barRight = right - textWidth - 8;
        float reached = left + (barRight - left) * getProgress() / max;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(6);
        paint.setColor(Color.parseColor("#70A800"));
        canvas.drawLine(left, cy, reached, cy, paint);
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(reached, cy, barRight, cy, paint);
        paint.setColor(Color.parseColor("#70A800"));
        canvas.drawText(text, right - textWidth, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
