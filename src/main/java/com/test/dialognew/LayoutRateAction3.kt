/*
 * Handles a tap on star 1 of the showLayoutRate panel: reveals btnRate2, passes 1 to
 * lib.layoutRateCallback's a and stores 1 in the numRate shared with LayoutRateAction8.
 */
package com.test.dialognew

import android.view.View
import android.widget.ImageView

import com.velmelix.common.text.TextViewSemiBold
import com.velmelix.iphoto.photoios.iphonegallery.R

import app.ui.filter.showIfInvisible

import kotlin.jvm.internal.Ref

/**
 * Unlike LayoutRateAction4 to 7, the constructor takes lib before numRate.
 */
class LayoutRateAction3(
    private val view: View,
    private val lib: DialogLib,
    private val numRate: Ref.IntRef,
) : () -> Unit {
    /**
     * Views are looked up on each tap; star 1 is filled and stars 2 to 5 are emptied, clearing any
     * higher choice.
     */
    override fun invoke() {
        view.findViewById<TextViewSemiBold>(R.id.btnRate2).showIfInvisible()
        lib.layoutRateCallback?.a(1)
        numRate.element = 1
        view.findViewById<ImageView>(R.id.ivStar1).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar2).setImageResource(R.drawable.ic_un_star_up)
        view.findViewById<ImageView>(R.id.ivStar3).setImageResource(R.drawable.ic_un_star_up)
        view.findViewById<ImageView>(R.id.ivStar4).setImageResource(R.drawable.ic_un_star_up)
        view.findViewById<ImageView>(R.id.ivStar5).setImageResource(R.drawable.ic_un_star_up)
    }
}
