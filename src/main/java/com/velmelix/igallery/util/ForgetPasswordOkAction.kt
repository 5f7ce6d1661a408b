/*
 * Dismisses the dialog, then passes onOk whatever check.element holds at invocation time, not at
 * construction.
 */
package com.velmelix.igallery.util

import android.app.Dialog
import kotlin.jvm.internal.Ref

class ForgetPasswordOkAction(
    private val dialog: Dialog,
    private val onOk: (String) -> Unit,
    private val check: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onOk(check.element)
    }
}
