/*
 * Dismisses the dialog, then passes onOk the string the shared check holder contains at that
 * moment.
 */
package com.velmelix.igallery.utils

import android.app.Dialog
import kotlin.jvm.internal.Ref

internal class ForgetPasswordOkClick(
    private val dialog: Dialog,
    private val onOk: (String) -> Unit,
    private val check: Ref.ObjectRef<String>
) : () -> Unit {
     override fun invoke() {
        dialog.dismiss()
        onOk(check.element)
    }
}
