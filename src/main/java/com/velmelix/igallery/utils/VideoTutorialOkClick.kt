/*
 * Stops playback and releases the player held in the Ref, then dismisses the dialog and runs onOk;
 * that player cannot be reused afterwards.
 */
package com.velmelix.igallery.utils

import android.app.Dialog
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlin.jvm.internal.Ref

internal class VideoTutorialOkClick(
    private val player: Ref.ObjectRef<SimpleExoPlayer>,
    private val dialog: Dialog,
    private val onOk: () -> Unit
) : () -> Unit {
     override fun invoke() {
        player.element.playWhenReady = false
        player.element.release()
        dialog.dismiss()
        onOk()
    }
}
