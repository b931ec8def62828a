/*
 * Draws a line chart of Bmi weights. The newest entry (index 0) sits 22dp from the right edge, and
 * each older entry steps one column to the left, with a gradient fill under the line, a dot per
 * entry and a highlighted tip marker. setData stores the list, sets the vertical scale and
 * requests layout and a redraw. onMeasure sizes the width from the entry count and stores the
 * column spacing in spansize, while onDraw stores lineHeight and paints the chart. moveTipTo
 * reuses spansize and lineHeight from those passes to snap a touch to the nearest entry and report
 * it through OnTipListener.
 */
package com.health.yanhe.weight.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import app.common.AppGlobals
import com.health.yanhe.fragments.DataBean.HeartEntry
import com.health.yanhenew.R
import health.weight.model.Bmi
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils

class WeightLineCharView : View {
    /**
     * Receives the highlighted entry's weight as text and its timeText, both when the first draw
     * after setData picks entry 0 and when a touch moves the tip.
     */
    interface OnTipListener {
        fun onTipSelected(
            value:String,
            time:String
        )
    }

    private var tipListener: OnTipListener? = null
    /**
     * Column spacing in pixels, set by onMeasure; moveTipTo converts touch x into an entry index
     * with it.
     */
    var spansize: Float = 0f
    lateinit var mLinePaint: Paint
    lateinit var mTextPaint: TextPaint
    lateinit var mHeartPaint: Paint
    var mLinearGradientBg: LinearGradient? = null
    var mLinearGradientTip: LinearGradient? = null
    private var showTip: Boolean = false
    var type = 0
    /**
     * Largest weight times Y_SCALE, recomputed by setData. A weight equal to maxValue would touch
     * the top, so the largest real weight lands a third of the way down. Example: weights 60 and
     * 45 give maxValue 90, so 60 maps to 1/3 of the plot height from the top and 45 to 1/2.
     */
    private var maxValue = 0f
    val Y_SCALE = 1.5f
    var min:Float = 0f
    var lastMin = -1f
    /**
     * Plot height in pixels, written by onDraw and read by moveTipTo, so tip positions from
     * touches use the last drawn height.
     */
    var lineHeight = 0f
    var xLineSpan = 0f
        private set
    var yLineSpan:Float = 0f
        private set

    /**
     * Pixel position of the highlighted entry; setData nulls it so the next draw places it on
     * entry 0.
     */
    private var tipPoint: PointF?=null

    private lateinit var tipPaint: Paint

    private val tipRadius: Int =   AutoSizeUtils.dp2px(AppGlobals.appContext,6F)
    private val innerRadius: Int =   AutoSizeUtils.dp2px(AppGlobals.appContext,4F)

    /**
     * Three stops of the tip bar's vertical gradient, placed at 0, 0.5 and 1 of the plot height.
     */
    var colors = intArrayOf(
        0xFFFFFF, -0x272728, 0xFFFFFF
    )
    /**
     * Shared by the stroked line and the filled area; each pass resets it before adding its first
     * point.
     */
    val path = Path()

    var heartLineWith: Int = AutoSizeUtils.dp2px(AppGlobals.appContext,1F)
    var textSize: Int = AutoSizeUtils.dp2px(AppGlobals.appContext,12F)

    /**
     * Entries in display order: index 0 is drawn at the right anchor, and each later index one
     * column further left.
     */
    var list = mutableListOf<Bmi>()
    var controlList = mutableListOf<HeartEntry>()

    constructor(context: Context?) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(attrs, defStyle)
    }

    /**
     * Reads the type attribute from the HeartView styleable and builds the paints; every
     * constructor calls it, so the lateinit paints exist before any draw.
     */
    fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.HeartView, defStyle, 0
        )
       type = a.getInt(R.styleable.HeartView_type,0)
        a.recycle()
        mLinePaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
            color = 0xFFF0F0F0.toInt()
            strokeWidth = AutoSizeUtils.dp2px(
                AppGlobals.appContext,
                1F
            ).toFloat()
            style = Paint.Style.FILL
        }
        mTextPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.CENTER
            textSize  =  this.textSize
            color = 0xFF666666.toInt()
            style = Paint.Style.FILL
        }
        mHeartPaint = Paint().apply {
            this.style = Paint.Style.STROKE
            strokeWidth = heartLineWith.toFloat();
            flags = Paint.ANTI_ALIAS_FLAG
            color = 0xFF52DED3.toInt()
        }

        tipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        VelocityTracker.obtain().recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paddingLeft: Int = getPaddingLeft()
        val paddingTop: Int = getPaddingTop()
        val paddingRight: Int = getPaddingRight()
        val paddingBottom: Int = getPaddingBottom()

        // Width is based on the screen size rather than the view's own width, minus padding and
        // 24dp per side; realContentWidth removes another 22dp per side. One sixth of that is the
        // column spacing, which equals spansize from onMeasure when padding is zero.
        val contentWidth: Float =
            (ScreenUtils.getScreenSize(context)[0] - paddingLeft - paddingRight - AutoSizeUtils.dp2px(
                AppGlobals.appContext,
                24F
            ) * 2).toFloat()
        val contentHeight: Float = (getHeight() - paddingTop - paddingBottom).toFloat()
        val realContentWidth =
            contentWidth - AutoSizeUtils.dp2px(AppGlobals.appContext, 22F) * 2


        lineHeight = (contentHeight - AutoSizeUtils.dp2px(AppGlobals.appContext, 0F))
        val xLineSpan = (realContentWidth / 6)
        // Four equal bands give the five horizontal grid lines drawn below, at 0, 1/4, 1/2, 3/4
        // and the full plot height.
        val yLineSpan = (lineHeight / 4)

        canvas.drawLine(0F, 0F, width.toFloat(), 0F, mLinePaint)



        canvas.drawLine(0F, yLineSpan, width.toFloat(), yLineSpan, mLinePaint)
        canvas.drawLine(
            0F,
            2 * yLineSpan,
            width.toFloat(),
            2 * yLineSpan,
            mLinePaint
        )
        canvas.drawLine(
            0F,
            3 * yLineSpan,
            width.toFloat(),
            3 * yLineSpan,
            mLinePaint
        )
        canvas.drawLine(0F, lineHeight, width.toFloat(), lineHeight, mLinePaint)

        // At least seven vertical lines are drawn even with fewer entries, running leftward from
        // the right anchor one column apart.
        val xSpanCount = Math.max(list.size,7)
        if(xSpanCount>0){
            var index =  0
            do {
                canvas.drawLine(
                    width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext, 22F) - xLineSpan * index,
                    0F,
                    width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext, 22F) - xLineSpan * index,
                    lineHeight,
                    mLinePaint
                )
                index++
            } while (index < xSpanCount)
        }


        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textAlign = Paint.Align.RIGHT

        val size = list.size
        // The grid is drawn even with no data; everything after this needs at least one entry.
        if(size == 0) return
        // Built once and kept, so it holds the lineHeight of the first draw that reached here.
        if(mLinearGradientTip == null){
            mLinearGradientTip = LinearGradient(
                (paddingLeft).toFloat(), 0F, paddingLeft.toFloat(), lineHeight, colors, floatArrayOf(0f,0.5f,1.0f),
                Shader.TileMode. CLAMP
            )
        }
        var curPoint = if(list.isNotEmpty()) list[0] else null
        // After setData clears tipPoint, the first draw with data highlights the newest entry and
        // notifies the listener from inside onDraw.
        if(tipPoint == null && curPoint!=null){
            //绘制渐变线
            showTip = true
            val x = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F)
            // Every plotted point uses y = (lineHeight - line width) * (1 - weight / maxValue), so
            // a weight of 0 sits one stroke width above the bottom line.
            val y = (lineHeight - heartLineWith) * (1 - curPoint.weight/maxValue)
            tipPoint = PointF(x,y)
            tipListener?.apply {
                curPoint?.let {
                    onTipSelected(
                        it.weight.toString(),
                        it.timeText
                    )
                }
            }
        }

        // The stroked polyline through all entries is drawn once, after its last point is added.
        if (size > 0) {
            var i = 0
            do {
                if(i==0){
                    path.reset()
                    val startX = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F)
                    val startY = (lineHeight -heartLineWith) * (1 - list[i].weight/maxValue)
                    path.moveTo(startX, startY)
                }else{
                    val x = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F) - i * xLineSpan
                    val y = (lineHeight -heartLineWith) * (1 - list[i].weight/maxValue)
                    path.lineTo(x, y)
                }
                if(i == size -1){
                    canvas.drawPath(path, mHeartPaint)
                }
                i++
            } while (i < size)
        }
        mLinearGradientBg = LinearGradient(
            (paddingLeft).toFloat(), 0F, paddingLeft.toFloat(), (lineHeight -heartLineWith), -0xAD212D, 0x52DED3, Shader.TileMode. CLAMP
        )

        mHeartPaint.style = Paint.Style.FILL_AND_STROKE
        mHeartPaint.shader = mLinearGradientBg

        // Closed outline: bottom under the first entry, up to it, through every entry, then down
        // under the last entry, so the gradient fills only the area beneath the line.
        if (size > 0) {
            var i = 0
            do {
                if(i==0){
                    path.reset()
                    val startX = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F)
                    val startY = (lineHeight -heartLineWith)
                    path.moveTo(startX,startY)
                    val x = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F)
                    val y = (lineHeight -heartLineWith) * (1 - list[i].weight/maxValue)
                    path.lineTo(x, y)
                }else{
                    val x = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F) - i * xLineSpan
                    val y = (lineHeight -heartLineWith) * (1 - list[i].weight/maxValue)
                    path.lineTo(x, y)
                }
                if(i == size -1){
                    val x = width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F) - i * xLineSpan
                    val y = (lineHeight -heartLineWith)
                    path.lineTo(x, y)
                    path.close()
                    canvas.drawPath(path, mHeartPaint)
                }
                i++
            } while (i < size)
        }

        // The shader is cleared so dots use flat colours: a white filled 4dp circle outlined in
        // the line colour. This also leaves the paint in stroke style and line colour for the next
        // draw's polyline.
        mHeartPaint.shader = null
        if (size > 0) {
            var i = 0
            do {
                mHeartPaint.style = Paint.Style.FILL_AND_STROKE
                mHeartPaint.color = Color.WHITE
                canvas.drawCircle(
                    width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F) - i * xLineSpan,
                    (lineHeight - heartLineWith) * (1.0f-list[i].weight/maxValue),
                    AutoSizeUtils.dp2px(
                        getContext(),
                        4F
                    ).toFloat(),
                    mHeartPaint
                )
                mHeartPaint.style = Paint.Style.STROKE
                mHeartPaint.color = 0xFF52DED3.toInt()
                canvas.drawCircle(
                    width.toFloat() - AutoSizeUtils.dp2px(AppGlobals.appContext,22F) - i * xLineSpan,
                    (lineHeight - heartLineWith) * (1.0f-list[i].weight/maxValue),
                    AutoSizeUtils.dp2px(
                        getContext(),
                        4F
                    ).toFloat(),
                    mHeartPaint
                )
                i++
            } while (i < size)
        }

        // Tip marker: a vertical gradient bar two stroke widths wide spanning the plot height, a
        // white 6dp circle, and a 4dp inner circle with a horizontal gradient.
        tipPoint?.apply {
            if(showTip){
                tipPaint.shader =  mLinearGradientTip
                canvas.drawRect(x-heartLineWith,0f,x+heartLineWith,lineHeight,tipPaint)
                tipPaint.shader  = null
                tipPaint.color = Color.WHITE
                canvas.drawCircle(x, y, tipRadius.toFloat(),tipPaint)
                tipPaint.setShader(
                    LinearGradient(
                        x-innerRadius,y - innerRadius/2,x+innerRadius,y - innerRadius/2,
                        -0xAD212D,-0x690A12,
                        Shader.TileMode.REPEAT
                    )
                )
                tipPaint.color  = 0xFFFC577A.toInt()
                canvas.drawCircle(x, y, innerRadius.toFloat(),tipPaint)
            }

        }

    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
    }

    /**
     * Width is 22dp per side plus (max(size, 7) - 1) columns, and height comes straight from the
     * spec. Example: a 1080px screen at 3px per dp gives spansize (1080 - 132 - 144) / 6 = 134,
     * and ten entries give 9 * 134 + 132 = 1338px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        spansize = ((ScreenUtils.getScreenSize(
            context
        )[0] - AutoSizeUtils.dp2px(
            AppGlobals.appContext,
            22F
        ) * 2 - AutoSizeUtils.dp2px(AppGlobals.appContext, 24F) * 2) / 6f)
        val width = ((Math.max(list.size,7) -1) * spansize).toInt()

        setMeasuredDimension(
            AutoSizeUtils.dp2px(AppGlobals.appContext, 22F) * 2+width, heightSize
        )
    }
    /**
     * Returning true consumes every event so later MOVE and UP events reach this view; DOWN only
     * redraws, while MOVE and UP move the tip.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                invalidate()
            }
            MotionEvent.ACTION_MOVE ->{
                moveTipTo(event)
            }
            MotionEvent.ACTION_UP ->{
                moveTipTo(event)
            }
        }

        return true
    }

    /**
     * Null is treated as an empty list. requestLayout is needed because the measured width depends
     * on the list size.
     */
    fun setData(listBmi: List<Bmi>?) {
        maxValue = 0f
        tipPoint = null
        list.clear()
        list.addAll( listBmi?: mutableListOf())
        listBmi?.apply {
            forEach {
                if (it.weight > maxValue) {
                    maxValue = it.weight.toFloat()
                }
            }
        }

        maxValue *= Y_SCALE

        requestLayout()
        invalidate()
    }

    fun setTipListen(listener: OnTipListener?){
        this.tipListener = listener
    }

    /**
     * Needs a prior onMeasure and onDraw, since it reads spansize and lineHeight.
     */
    fun moveTipTo(ev: MotionEvent){
        if(list.isEmpty()) return
        showTip = true
        val space = spansize/2
        // Measures the distance from the right anchor in half columns, then rounds to the nearest
        // column: even idx maps to idx/2, odd to idx/2 + 1. Example: with spansize 100, a touch
        // 130px left of the anchor gives idx 2 and entry 1, and 160px gives idx 3 and entry 2.
        val idx = ((width - ev.x - AutoSizeUtils.dp2px(AppGlobals.appContext,22F))/space).toInt()
        var pos = if(idx.mod(2) ==0){
            idx.div(2)
        }else{
            idx.div(2)+1
        }
        if(pos<0) pos = 0
        // Touches beyond the last entry leave the tip where it was.
        if(pos>=list.size)return
        val x =
            (width - AutoSizeUtils.dp2px(AppGlobals.appContext, 22F)) - pos * spansize
        val y = (lineHeight - heartLineWith) * (1 - list[pos].weight / maxValue)
        tipPoint = PointF(x,y)
        tipListener?.onTipSelected(list[pos].weight.toString(),list[pos].timeText)
        invalidate()
    }
}
