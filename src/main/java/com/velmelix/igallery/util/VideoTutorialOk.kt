/*
 * Casts the Ref's element to p1 and calls d(false) and then P() on it, then dismisses the dialog
 * and runs onOk.
 */
package com.velmelix.igallery.util

import android.app.Dialog

import h.h.a.b.p1

import kotlin.jvm.internal.Ref

class VideoTutorialOk(val player: Ref.ObjectRef<*>, val dialog: Dialog, val onOk: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        (player.element as p1).d(false)
        (player.element as p1).P()
        dialog.dismiss()
        onOk()
    }
}
