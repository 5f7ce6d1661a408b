/*
 * Hides loading, then, only when a media job is running, cancels it and after 500 ms on the main
 * thread clears the media list and refreshes the selection UI.
 */
package com.velmelix.igallery.framework.presentation.main

import android.os.Handler
import android.os.Looper
import h.h.a.d.a

internal class CancelJobAction(private val frag: MainFrag) : () -> Unit {
    override fun invoke() {
        showLoadingView(frag = frag, isLoading = false)
        frag.job?.let {
            it.cancel()
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    a.p1(frag)
                    frag.mediaList.clear()
                    refreshSelectionUi(frag)
                } catch (ignore: Exception) {
                }
            }, 500)
        }
    }

}
