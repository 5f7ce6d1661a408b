/*
 * Callback for a move result that only writes a debug log line and ignores the media.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.util.Log
import com.velmelix.igallery.business.domain.Media

internal object MoveMediaLogger : Function1<Media?, Unit> {
    override fun invoke(media: Media?) {
        Log.d("zzzz", "moveMedia: ")
    }
}
