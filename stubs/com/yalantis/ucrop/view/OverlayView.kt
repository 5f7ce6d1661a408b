// Stand-in for uCrop's OverlayView (uCrop is not on Maven Central): dims the image outside the crop rectangle and frames it.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

open class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val cropViewRect = RectF()
    /**
     * The colours are fixed and no grid is drawn, whereas uCrop's OverlayView draws a grid by
     * default and has setters such as setDimmedColor.
     */
    private val dimPaint = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density
    }

    internal fun setCropViewRect(rect: RectF) {
        cropViewRect.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropViewRect.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        val r = cropViewRect
        canvas.drawRect(0f, 0f, w, r.top, dimPaint)
        canvas.drawRect(0f, r.bottom, w, h, dimPaint)
        canvas.drawRect(0f, r.top, r.left, r.bottom, dimPaint)
        canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint)
        canvas.drawRect(r, framePaint)
    }
}
