package com.velmelix.igallery.utils

import android.app.Dialog
import e.g.b.b.p1
import kotlin.jvm.internal.Ref

/**
 * player.element must be set before the tap, because a null element throws here.
 */
internal class VideoTutorialOkClick(
    private val player: Ref.ObjectRef<p1>,
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : () -> Unit {
     override fun invoke() {
        player.element.d(false)
        player.element.N()
        dialog.dismiss()
        onOk()
    }
}
