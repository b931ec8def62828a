/*
 * Draws an on/off toggle as a rounded track with a white pill-shaped thumb, and animates between
 * the two states. onSizeChanged derives all geometry from the view size, and onMeasure fixes the
 * height to 0.55 of the width. A tap moves state through a switching state to the target state,
 * then calls animateToState, which sets both progress values to 1. Each onDraw lowers those values
 * by 0.1 and redraws until both reach 0. Only the opened flag is saved and restored across
 * instance state.
 */
package com.health.yanhe.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import app.common.util.anim.AnimMath;

/**
 * 自定义SwitchView
 */
public class SwitchView extends View {
    //switch type
    public int state = STATE_CLOSE;
    /**
     * Previous state. onDraw subtracts it from state to pick the thumb motion; with constants 1 to
     * 4 the difference lies in -3..3.
     */
    public int lastState = STATE_CLOSE;

    public final Paint paint = new Paint();
    //draw track shape
    public final Path trackPath = new Path();
    //draw thumb shape
    public final Path thumbPath = new Path();

    // track fill color when open
    private static final int FILL_OPEN_COLOR = Color.parseColor("#23ca75");
    // track fill color when closed
    private static final int FILL_CLOSE_COLOR = 0xffc0c0c0;

    /**
     * Set to 1 by animateToState and lowered on each draw. It drives the scale of the grey layer
     * over the track.
     */
    public float slideProgress;// 0-1, slide progress
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator(2);//slide interpolator

    /**
     * Drives the thumb position and stretch. It is reset to 1 on each toggle and decays like
     * slideProgress.
     */
    public float toggleProgress;//0-1
    /**
     * Changes only when setState receives OPEN or CLOSE, so it stays unchanged through the
     * switching states. This flag is what gets saved.
     */
    public boolean opened;

    public int viewWidth;
    public int viewHeight;
    public float rectTop;
    public float rectLeft;
    public float rightEdge;
    public float bottomEdge;
    public float contentWidth;
    public float contentHeight;
    //switch track's height
    public float switchHeight;
    public float trackLeft;
    public float trackTop;
    public float trackRight;
    public float trackBottom;
    // how far the thumb stretches while switching
    public float innerOffset;
    // thumb x positions used while animating
    public float openThumbX;
    public float middleThumbX;
    public float closedThumbX;
    //close state thumb shape position
    public float offsetX;
    // vertical offset of the thumb
    public float offsetY;
    public float centerX;
    public float centerY;
    // gap between the track edge and the thumb
    public float borderWidth;
    //radius
    public float thumbRadius;
    public final RectF arcRect = new RectF();

    // scale of the grey track layer when fully closed
    public float scaleMax;

    public OnStateChangedListener listener;

    //switch state
    private static final int STATE_CLOSE = 1;
    /**
     * Numeric order matters: onDraw switches on state - lastState. For example, CLOSE to OPEN
     * gives 3.
     */
    private static final int STATE_OPEN = 4;
    private static final int STATE_SWITCHING_TO_OPEN = 2;
    private static final int STATE_SWITCHING_TO_CLOSE = 3;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        state = STATE_CLOSE;
        lastState = STATE_CLOSE;
        opened = false;

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * change state
     */
    public final void setState(int state) {
        // Keeps opened in step with the settled state, then records the old state as lastState.
        if (!this.opened && state == STATE_OPEN) {
            this.opened = true;
        } else if (this.opened && state == STATE_CLOSE) {
            this.opened = false;
        }
        lastState = this.state;
        this.state = state;
        invalidate();
    }

    public final synchronized void animateToState(int newState) {
        if (newState != STATE_OPEN && newState != STATE_CLOSE) {
            return;
        }

        // Restarts the slide only when arriving from the opposite side or its own switching state.
        // Toggle progress always restarts.
        if (newState == STATE_OPEN && (lastState == STATE_CLOSE || lastState == STATE_SWITCHING_TO_OPEN)
                || newState == STATE_CLOSE && (lastState == STATE_OPEN || lastState == STATE_SWITCHING_TO_CLOSE)) {
            slideProgress = 1f;
        }

        toggleProgress = 1f;
        setState(newState);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);

        // A view that is switching to close still paints as open, so the green track stays until
        // the state settles.
        boolean open = state == STATE_OPEN || state == STATE_SWITCHING_TO_CLOSE;

        // draw outside track's color
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(open ? FILL_OPEN_COLOR : FILL_CLOSE_COLOR);
        canvas.drawPath(trackPath, paint);

        // Steps of 0.1 per frame, clamped at 0, so an animation lasts about ten frames.
        if (slideProgress - 0.1f > 0F) {
            slideProgress -= 0.1f;
        } else {
            slideProgress = 0F;
        }

        if (toggleProgress - 0.1f > 0F) {
            toggleProgress -= 0.1f;
        } else {
            toggleProgress = 0F;
        }
        
        // AccelerateInterpolator with factor 2 returns t to the 4th power, so 0.5 maps to 0.0625
        // and values fall off fast near the end.
        float slideInterpolation = interpolator.getInterpolation(slideProgress);
        float interpolation = interpolator.getInterpolation(toggleProgress);
        // When open, the grey layer shrinks toward 0 as the slide ends, uncovering the green
        // track. When closed, it grows to scaleMax, leaving a border-width rim.
        float toggleAmount = open ? slideInterpolation : 1.0F - slideInterpolation;
        toggleAmount = scaleMax * toggleAmount;
        
        // Shifts the scale pivot from the centre toward the thumb's open side, in proportion to
        // how far the slide is from its settled end.
        float diff = (openThumbX + thumbRadius - centerX) * (open ? 1 - slideInterpolation : slideInterpolation);

        canvas.save();
        canvas.scale(toggleAmount, toggleAmount, centerX + diff, centerY);
        paint.setColor(Color.parseColor("#c0c0c0"));
        canvas.drawPath(trackPath, paint);
        canvas.restore();

        canvas.save();
        float x = 0;
        // Example tap while closed: onTouchEvent goes CLOSE(1) to SWITCHING_TO_OPEN(2), then
        // animateToState goes to OPEN(4). That leaves lastState 2, so toggle is 2 and case 2 with
        // OPEN applies. With interpolation 1, x equals middleThumbX (0); as interpolation falls to
        // 0, x moves to openThumbX.
        int toggle = state - lastState;
        switch (toggle) {
            case -3:
                x = AnimMath.interpolate(openThumbX, offsetX, interpolation, offsetX);
                break;
            case -2:
                if (state == STATE_CLOSE) {
                    x = AnimMath.interpolate(closedThumbX, offsetX, interpolation, offsetX);
                } else if (state == STATE_SWITCHING_TO_OPEN) {
                    x = AnimMath.interpolate(openThumbX, middleThumbX, interpolation, middleThumbX);
                }
                break;
            case -1:
                if (state == STATE_SWITCHING_TO_CLOSE) {
                    x = AnimMath.interpolate(openThumbX, closedThumbX, interpolation, closedThumbX);
                } else if (state == STATE_CLOSE) {
                    x = AnimMath.interpolate(middleThumbX, offsetX, interpolation, offsetX);
                }
                break;
            case 1:
                if (state == STATE_SWITCHING_TO_OPEN) {
                    x = middleThumbX - (middleThumbX - offsetX) * interpolation;
                } else if (state == STATE_OPEN) {
                    x = openThumbX - (openThumbX - closedThumbX) * interpolation;
                }
                break;
            case 2:
                if (state == STATE_OPEN) {
                    x = openThumbX - (openThumbX - middleThumbX) * interpolation;
                } else if (state == STATE_SWITCHING_TO_CLOSE) {
                    x = closedThumbX - (closedThumbX - offsetX) * interpolation;
                }
                break;
            case 3:
                x = openThumbX - (openThumbX - offsetX) * interpolation;
                break;
            default:
                break;
        }

        // offsetX is 0 from onSizeChanged, so this moves the thumb horizontally by x and down by
        // offsetY.
        canvas.translate(x - offsetX, offsetY);

        // Switching states reverse the stretch, so the thumb elongates during the move and
        // shortens back as it settles.
        float stretchProgress = (state == STATE_SWITCHING_TO_CLOSE || state == STATE_SWITCHING_TO_OPEN)
                ? 1 - interpolation : interpolation;

        // Builds the pill from a left half-circle and a right half-circle. The right arc is
        // shifted by stretch, making the thumb stretch units wider than it is tall.
        thumbPath.reset();
        arcRect.left = trackLeft + (borderWidth / 2);
        arcRect.right = trackRight - (borderWidth / 2);
        thumbPath.arcTo(arcRect, 90.0F, 180.0F);

        float stretch = stretchProgress * innerOffset;
        arcRect.left = trackLeft + stretch + (borderWidth / 2);
        arcRect.right = stretch + trackRight - (borderWidth / 2);
        thumbPath.arcTo(arcRect, 270.0F, 180.0F);
        thumbPath.close();

        paint.setShader(null);
        // Cancels the earlier vertical offset, leaving only the horizontal shift.
        canvas.translate(0.0f, -offsetY);
        // Shrinks the thumb by 2% around the centre of its square, so it sits just inside the
        // track edge.
        canvas.scale(0.98f, 0.98f, switchHeight / 2, switchHeight / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawPath(thumbPath, paint);
        canvas.restore();
        paint.reset();

        // Keeps redrawing until both progress values reach 0.
        if (slideProgress > 0 || toggleProgress > 0) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always 0.55 of the given width and the height spec is ignored: a width of 100
        // gives 55.
        int height = (int) (width * 0.55f);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the parcelable came from onSaveInstanceState. The state is restored as settled
        // OPEN or CLOSE, with no animation.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        opened = savedState.isOpened;
        this.state = opened ? STATE_OPEN : STATE_CLOSE;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.isOpened = opened;
        return savedState;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        rectTop = 0.0f;
        rectLeft = 0.0f;
        rightEdge = w;
        // Example with w=100, h=55: bottomEdge 50.05, offsetY 4.95, thumbRadius 23.774,
        // innerOffset 4.755, borderWidth 2.5025, openThumbX 49.95, closedThumbX 45.195, scaleMax
        // 0.95.
        bottomEdge = h * 0.91f;
        contentWidth = rightEdge - rectLeft;
        contentHeight = bottomEdge - rectTop;
        centerX = (rectLeft + rightEdge) / 2.0f;
        centerY = (rectTop + bottomEdge) / 2.0f;
        offsetY = viewHeight - contentHeight;
        // The thumb's base shape is the square of side contentHeight at the left edge; onDraw
        // moves it with translate.
        trackRight = bottomEdge;
        trackLeft = rectLeft;
        trackBottom = bottomEdge;
        trackTop = rectTop;
        switchHeight = contentHeight;
        thumbRadius = 0.95f * (contentHeight / 2.0f);
        innerOffset = 0.2f * thumbRadius;
        borderWidth = (contentHeight / 2 - thumbRadius) * 2;
        openThumbX = contentWidth - switchHeight;
        closedThumbX = openThumbX - innerOffset;
        middleThumbX = offsetX = rectLeft;
        scaleMax = 1.0F - borderWidth / contentHeight ;

        trackPath.reset();
        // The track is a stadium: a half-circle at each end of the content rectangle, joined by
        // close().
        RectF arcRect = new RectF(rectLeft, rectTop, bottomEdge, bottomEdge);
        trackPath.arcTo(arcRect, 90.0F, 180.0F);
        arcRect.left = rightEdge - bottomEdge;
        arcRect.right = rightEdge;
        trackPath.arcTo(arcRect, 270.0F, 180.0F);
        trackPath.close();

        // Shared with onDraw. Its top and bottom are inset by half the border here, while onDraw
        // rewrites left and right each frame.
        this.arcRect.left = trackLeft;
        this.arcRect.right = trackRight;
        this.arcRect.top = trackTop + (borderWidth / 2);
        this.arcRect.bottom = trackBottom - (borderWidth / 2);

        new RadialGradient(switchHeight/2, switchHeight/2, switchHeight/2, 0xFF000000, 0, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are handled only in a settled state and when at least one progress value has
        // reached 0.
        if ((this.state == STATE_CLOSE || this.state == STATE_OPEN)
                && (slideProgress * toggleProgress == 0.0)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Claiming the down event makes the view receive the matching ACTION_UP.
                    return true;
                case MotionEvent.ACTION_UP:
                    lastState = state;
                    if (state == STATE_CLOSE) {
                        setState(STATE_SWITCHING_TO_OPEN);
                    } else if (state == STATE_OPEN) {
                        setState(STATE_SWITCHING_TO_CLOSE);
                    }
                    toggleProgress = 1.0f;
                    invalidate();
                    if (state == STATE_SWITCHING_TO_OPEN) {
                        animateToState(STATE_OPEN);
                        // Listeners are notified as soon as the animation starts, not when it
                        // finishes.
                        if (listener != null) {
                            listener.onOpened(this);
                        }
                    } else if (state == STATE_SWITCHING_TO_CLOSE) {
                        animateToState(STATE_CLOSE);
                        if (listener != null) {
                            listener.onClosed(this);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * set callback listener
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * set open state
     */
    public void setOpened(boolean opened) {
        // Switches immediately without animation; the progress values are left unchanged.
        setState(opened ? STATE_OPEN : STATE_CLOSE);
    }

    public static final class SavedState extends BaseSavedState {
        public boolean isOpened;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads the flag written by writeToParcel, after the superclass data, in the same
            // order.
            isOpened = in.readInt() == 1;
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isOpened ? 1 : 0);
        }
    }

    /**
     * callback listener
     */
    public interface OnStateChangedListener {
        void onOpened(View v);
        void onClosed(View v);
    }
}
