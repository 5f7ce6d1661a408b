/*
 * Handles a tap on star 5 of the showLayoutRate panel: reveals btnRate2, stores 5 in the numRate
 * shared with LayoutRateAction8, then passes 5 to lib.layoutRateCallback's a.
 */
package com.test.dialognew

import android.view.View
import android.widget.ImageView

import com.velmelix.common.text.TextViewSemiBold
import com.velmelix.iphoto.photoios.iphonegallery.R

import app.ui.filter.showIfInvisible

import kotlin.jvm.internal.Ref

class LayoutRateAction7(
    private val view: View,
    private val numRate: Ref.IntRef,
    private val lib: DialogLib,
) : () -> Unit {
    /**
     * All five stars are filled; a later btnRate2 tap with 5 stored opens the store page before
     * hiding the panel and reporting 5.
     */
    override fun invoke() {
        view.findViewById<TextViewSemiBold>(R.id.btnRate2).showIfInvisible()
        numRate.element = 5
        lib.layoutRateCallback?.a(5)
        view.findViewById<ImageView>(R.id.ivStar1).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar2).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar3).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar4).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar5).setImageResource(R.drawable.ic_star_up2)
    }
}
