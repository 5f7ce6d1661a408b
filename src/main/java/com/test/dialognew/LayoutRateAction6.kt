/*
 * Handles a tap on star 4 of the showLayoutRate panel: reveals btnRate2, stores 4 in the numRate
 * shared with LayoutRateAction8, then passes 4 to lib.layoutRateCallback's a.
 */
package com.test.dialognew

import android.view.View
import android.widget.ImageView

import com.velmelix.common.text.TextViewSemiBold
import com.velmelix.iphoto.photoios.iphonegallery.R

import app.ui.filter.showIfInvisible

import kotlin.jvm.internal.Ref

class LayoutRateAction6(
    private val view: View,
    private val numRate: Ref.IntRef,
    private val lib: DialogLib,
) : () -> Unit {
    /**
     * Stars 1 to 4 are filled and star 5 is emptied; a btnRate2 tap with 4 stored reports 4
     * without opening the store page.
     */
    override fun invoke() {
        view.findViewById<TextViewSemiBold>(R.id.btnRate2).showIfInvisible()
        numRate.element = 4
        lib.layoutRateCallback?.a(4)
        view.findViewById<ImageView>(R.id.ivStar1).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar2).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar3).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar4).setImageResource(R.drawable.ic_star_up2)
        view.findViewById<ImageView>(R.id.ivStar5).setImageResource(R.drawable.ic_un_star_up)
    }
}
