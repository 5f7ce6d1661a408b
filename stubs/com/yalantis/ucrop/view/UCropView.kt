// Stand-in for uCrop's UCropView (uCrop is not on Maven Central): a GestureCropImageView with an OverlayView on top.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

open class UCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The children are built in code, and the XML crop attributes are not applied to them, whereas
     * uCrop's UCropView passes its styled attributes to the crop and overlay views.
     */
    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        addView(overlayView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        cropImageView.cropRectListener = overlayView::setCropViewRect
    }
}
