/*
 * Takes over a touch once a single finger moves mostly vertically past the touch slop, then
 * reports each move and the release to its two listeners. onInterceptTouchEvent notes the down
 * point and watches moves while children still receive them. Once it returns true, later events
 * come to onTouchEvent, which measures from the same down point. Offsets use raw screen
 * coordinates, so they stay correct even if a listener moves this view.
 */
package com.velmelix.igallery.ui.presentation.newcode

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A FrameLayout that takes over vertical drags: while dragging it reports the offset (dx, dy)
 * from the touch-down point, and on release it reports the final offset.
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var draggingIsEnabled = true
    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    private var onDrag: ((Float, Float) -> Unit)? = null
    private var onReleaseDrag: ((Float, Float) -> Unit)? = null

    fun setDraggingIsEnabled(enabled: Boolean) {
        draggingIsEnabled = enabled
    }

    fun setOnDragListener(listener: (Float, Float) -> Unit) {
        onDrag = listener
    }

    fun setOnReleaseDragListener(listener: (Float, Float) -> Unit) {
        onReleaseDrag = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Multi-finger gestures are left to the children.
        if (!draggingIsEnabled || ev.pointerCount > 1) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                // Vertical motion must beat both the slop and the horizontal motion. With a slop
                // of 16 px, dx 5 and dy 20 starts a drag, while dx 30 and dy 20 does not.
                if (abs(dy) > touchSlop && abs(dy) > abs(dx)) dragging = true
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, it behaves as a plain FrameLayout.
        if (!draggingIsEnabled) return super.onTouchEvent(event)
        val dx = event.rawX - downX
        val dy = event.rawY - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Repeats the test for gestures no child took, whose moves arrive here without
                // passing through onInterceptTouchEvent.
                if (!dragging && abs(dy) > touchSlop && abs(dy) > abs(dx)) dragging = true
                if (dragging) onDrag?.invoke(dx, dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release reports the final offset only if a drag had started; the flag then
                // resets for the next gesture.
                if (dragging) onReleaseDrag?.invoke(dx, dy)
                dragging = false
            }
        }
        // Claims every event, including a down no child handled, so the rest of the gesture comes
        // here.
        return true
    }
}
