/*
 * Move callback for an album created under the suggested unique name; a null album moves nothing.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.model.domain.Album
import app.gallery.util.moveSelectedMedia

internal fun albumSelectedMoveFromNameCallback(fragment: JalroNexFragment): (Album?) -> Unit = { album ->
    album?.let {
        moveSelectedMedia(fragment, it.idAlbum)
    }
}
