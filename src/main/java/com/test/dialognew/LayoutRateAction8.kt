package com.test.dialognew

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import kotlin.jvm.internal.Ref

/**
 * Rate action for the btnRate2 layout. It hides viewGroup instead of dismissing a dialog, and it
 * never calls btnClose's dialogInterface.onCancel.
 */
class LayoutRateAction8(
    private val numRate: Ref.IntRef,
    private val context: Context,
    private val lib: DialogLib,
    private val viewGroup: ViewGroup,
) : () -> Unit {
    override fun invoke() {
        // 0 shows a toast and leaves viewGroup visible.
        if (numRate.element == 0) {
            Toast.makeText(context, "You must choose star", Toast.LENGTH_SHORT).show()
            return
        }
        if (numRate.element > 4) {
            lib.openMarketPage(context, context.packageName)
        }
        if (viewGroup.visibility != View.GONE) {
            viewGroup.visibility = View.GONE
        }
        // Reached only with numRate between 1 and 5.
        lib.dialogInterface?.onRate(numRate.element)
    }
}
