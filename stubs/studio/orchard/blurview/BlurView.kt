// Stand-in for studio.orchard.blurview.BlurView (the blur library is not served): a plain FrameLayout that shows the overlay colour, with no blur.
package studio.orchard.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * MainFragment's setup, by the decompiled field names: `u`/`g.g` overlay → [setOverlayDrawable],
 * `d` → [setBlurredView], `f` → [setFrameView], `p` → [setName], `a()` → [start]; `c` is
 * [isStarted]. The views are only kept: nothing is blurred.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurredView: View? = null
    private var frameView: View? = null
    private var name: String? = null

    var isStarted = false
        private set

    /** Drawn as this view's background, in place of the blurred picture. */
    fun setOverlayDrawable(drawable: Drawable?): BlurView = apply {
        background = drawable
        blurredView?.invalidate()
    }

    /** The view whose content would show blurred through this one; kept only before [start]. */
    fun setBlurredView(view: View): BlurView = apply { if (!isStarted) blurredView = view }

    /** The view that frames the blurred area; kept only before [start]. */
    fun setFrameView(view: View): BlurView = apply { if (!isStarted) frameView = view }

    fun setName(name: String): BlurView = apply { this.name = name }

    fun start(): BlurView = apply {
        isStarted = true
        invalidate()
    }
}
