/*
 * Draws a scatter plot of HrvEntry points on a fixed grid inside the view's padding. setData swaps
 * in a new list and requests a redraw. onDraw then paints a 4x4 grid with a rising diagonal and
 * one small dot per entry. Both paints are built once at construction and reused on every draw.
 */
package com.health.yanhe.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.common.AppGlobals
import com.health.yanhe.fragments.DataBean.HrvEntry
import me.jessyan.autosize.utils.AutoSizeUtils

class HrvView : View {
    private lateinit var gridPaint:Paint
    private lateinit var pointPaint:Paint
    private var entries:List<HrvEntry> = ArrayList()

    /**
     * Runs in each secondary constructor after the super call, so both paints exist before the
     * first onDraw.
     */
    init {
        initPaints()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initPaints() {
        gridPaint = Paint()
        gridPaint.color = 0xFFF0F0F0.toInt()
        gridPaint.flags = Paint.ANTI_ALIAS_FLAG
        gridPaint.strokeWidth = AutoSizeUtils.dp2px(AppGlobals.context, 1F).toFloat()
        gridPaint.style = Paint.Style.FILL

        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointPaint.color = 0xFFE5677C.toInt()
        pointPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mPaddingLeft = paddingLeft
        val mPaddingTop = paddingTop
        val mPaddingRight = paddingRight
        val mPaddingBottom = paddingBottom
        val mWidth = width - mPaddingLeft - mPaddingRight
        val mHeight = height - mPaddingTop - mPaddingBottom
        val fW = mWidth.toFloat()
        val fH = mHeight.toFloat()

        canvas.save()
        // Translating by the padding lets every coordinate below start at 0,0 of the content area.
        canvas.translate(mPaddingLeft.toFloat(), mPaddingTop.toFloat())
        canvas.drawLine(0f, 0f, fW, 0f, gridPaint)
        canvas.drawLine(0f, fH / 4f, fW, fH / 4f, gridPaint)
        canvas.drawLine(0f, fH / 4 * 2f, fW, fH / 4 * 2f, gridPaint)
        canvas.drawLine(0f, fH / 4 * 3f, fW, fH / 4 * 3f, gridPaint)
        canvas.drawLine(0f, fH, fW, fH, gridPaint)
        canvas.drawLine(0f, 0f, 0f, fH, gridPaint)
        canvas.drawLine(fW / 4f, 0f, fW / 4f, fH, gridPaint)
        canvas.drawLine(fW / 4f * 2f, 0f, fW / 4f * 2f, fH, gridPaint)
        canvas.drawLine(fW / 4f * 3f, 0f, fW / 4f * 3f, fH, gridPaint)
        canvas.drawLine(fW, 0f, fW, fH, gridPaint)
        // This diagonal runs from bottom-left to top-right and marks where x equals y, because
        // both axes share one scale.
        canvas.drawLine(0f, fH, fW, 0f, gridPaint)


        // Both axes map the range 300..1700 onto the view
        for ((x, y) in entries) {
            val distanceX = 300F
            val distanceY = 300F
            val radius = AutoSizeUtils.dp2px(AppGlobals.context, 1F).toFloat()
            // For example, an entry (1000, 1000) lands at fW/2, fH/2. The y value is flipped so
            // larger values sit higher, and values outside the range are placed beyond the grid.
            canvas.drawCircle((x - distanceX) * fW / 1400f, fH * (1 - (y - distanceY) / 1400f), radius, pointPaint)
        }
        canvas.restore()

    }

    /**
     * Keeps the caller's list reference rather than making a copy; invalidate schedules the
     * redraw.
     */
    fun setData(mData: List<HrvEntry>){
        this.entries = mData
        invalidate()
    }
}
