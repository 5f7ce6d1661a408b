/*
 * Zero-argument action that does nothing when invoked, for callers needing a callback.
 */
package com.velmelix.igallery.ui.presentation.photovideo

object NoOpWallpaperAction : () -> Unit {

    override fun invoke() {
    }
}
