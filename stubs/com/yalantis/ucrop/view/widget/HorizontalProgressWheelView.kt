// Stand-in for uCrop's HorizontalProgressWheelView (uCrop is not on Maven Central): a tick wheel that reports horizontal drags.
package com.yalantis.ucrop.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class HorizontalProgressWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface ScrollingListener {
        fun onScrollStart()
        fun onScroll(delta: Float, totalDistance: Float)
        fun onScrollEnd()
    }

    private var listener: ScrollingListener? = null
    private var lastX = 0f
    private var totalDistance = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = 2f * resources.displayMetrics.density
    }

    fun setScrollingListener(scrollingListener: ScrollingListener?) {
        listener = scrollingListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                listener?.onScrollStart()
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = event.x - lastX
                if (delta != 0f) {
                    lastX = event.x
                    totalDistance += delta
                    invalidate()
                    listener?.onScroll(delta, totalDistance)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onScrollEnd()
        }
        return true
    }

    /**
     * Unlike uCrop's wheel, this stub draws only evenly spaced grey ticks that shift with the drag
     * distance modulo the gap, with no coloured middle line and no fading toward the edges.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = 10f * resources.displayMetrics.density
        val shift = totalDistance % gap
        val top = height / 4f
        var x = shift
        while (x < width) {
            canvas.drawLine(x, top, x, height - top, paint)
            x += gap
        }
    }
}
