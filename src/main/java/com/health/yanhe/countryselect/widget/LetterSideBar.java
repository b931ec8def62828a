/*
 * Vertical letter index that draws its letters in equal rows and turns touches on them into list
 * jumps. The height is always split into 27 rows, one per entry of LETTERS, and topOffset centers
 * a shorter letter set. While a finger is down, the row under it is shown in the activity's
 * tvLetter and the list scrolls to the first country in CountryInfo.countries with that alphName.
 * Lifting the finger hides tvLetter. The listener must be a SideBarListener, because its activity
 * field is used directly.
 */
package com.health.yanhe.countryselect.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.health.yanhe.countryselect.PickActivity;

import app.countryselect.SideBarListener;
import app.countryselect.model.CountryInfo;

import java.util.List;

/**
 * 侧边栏
 */
public class LetterSideBar extends View {

    public int viewWidth;
    public int letterHeight;
    public static final String[] LETTERS = new String[]{"#","A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    public String[] letters = LETTERS;
    public Rect textBounds = new Rect();
    public Paint paint;
    /**
     * The row already handled in the current gesture, or -1 when there is none. Moving within one
     * row therefore does not repeat the scroll.
     */
    public int currentIndex = -1;
    public int topOffset = 0;
    public OnLetterChangeListener listener;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(0xff386bf5);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
    }

    @Override
    public void onDraw(Canvas canvas) {

        int size = letters.length;
        for (int i = 0; i < size; i++) {
            String str = letters[i];
            paint.getTextBounds(str, 0, str.length(), textBounds);
            // Example: width 40, text 10 wide, row height 30, i = 2. Then X = 15 and the baseline
            // Y = 60 + 25 = 85, plus topOffset.
            int X = (viewWidth - textBounds.width()) / 2;
            int Y = letterHeight * i + ((viewWidth + textBounds.width()) / 2);
            canvas.drawText(str, X, topOffset + Y, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Example: a height of 2700 gives rows of 100. With 20 letters, topOffset = 100 * 7 / 2 =
        // 350, and the text size is about 66.7.
        letterHeight = viewHeight / 27;
        topOffset = letterHeight * (LETTERS.length - letters.length) / 2;
        paint.setTextSize(letterHeight * 2 / 3f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY() - topOffset;
        int position = (int) y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setLetterChange(position);
                break;
            case MotionEvent.ACTION_UP:
                if (null != listener) {
                    ((SideBarListener) listener).activity.tvLetter.setVisibility(View.GONE);
                }
                // Clearing the row lets the next gesture jump again, even to the same letter.
                currentIndex = -1;
                break;

        }
        // Consuming every event keeps MOVE and UP coming to this view for the rest of the gesture.
        return true;
    }

    private void setLetterChange(int position) {
        // Division truncates toward zero, so a touch less than one row above the first letter
        // still gives index 0.
        int index = position / letterHeight;
        if (index >= 0 && index < letters.length) {
            if (index != currentIndex) {
                currentIndex = index;
                if (null != listener) {
                    String letter = letters[index];
                    SideBarListener sideBarListener = (SideBarListener) listener;
                    TextView tvLetter = sideBarListener.activity.tvLetter;
                    tvLetter.setVisibility(View.VISIBLE);
                    sideBarListener.activity.tvLetter.setText(letter);
                    // 滚动到第一个首字母匹配的国家
                    List<CountryInfo> countries = CountryInfo.countries;
                    int size = countries.size();
                    // If no country carries the letter, tvLetter still shows it but the list does
                    // not move.
                    for (int i = 0; i < size; i++) {
                        if (countries.get(i).alphName.equals(letter)) {
                            PickActivity.scrollToItem(sideBarListener.activity, i);
                            return;
                        }
                    }
                }
            }
        }
    }

    public void setData(List<String> datas) {

        // Null or empty input falls back to all 27 letters of LETTERS.
        if (datas == null || datas.size() == 0) {
            letters = LETTERS;
        } else {
            int size = datas.size();
            letters = new String[size];
            for (int i = 0; i < size; i++) {
                letters[i] = datas.get(i);
            }
        }

        int letterOffset = LETTERS.length - letters.length;
        // Before the first layout letterHeight is 0, so this gives 0. onSizeChanged later
        // recomputes topOffset from the new letters.
        topOffset = letterHeight * letterOffset / 2;

        invalidate();
    }

    public interface OnLetterChangeListener {
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }
}
