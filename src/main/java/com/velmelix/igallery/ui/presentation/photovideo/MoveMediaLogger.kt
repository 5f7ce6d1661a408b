/*
 * A callback that ignores the given media and writes one debug line.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.util.Log
import com.velmelix.igallery.model.domain.Media

object MoveMediaLogger : (Media?) -> Unit {
    override fun invoke(it: Media?) {
        Log.d("zzzz", "moveMedia: ")
    }
}
