// Stand-in for uCrop's GestureCropImageView (uCrop is not on Maven Central): the CropImageView the edit screen holds; no pinch or drag gestures.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet

/**
 * Lacks uCrop's setScaleEnabled and setRotateEnabled switches.
 */
open class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CropImageView(context, attrs, defStyleAttr)
