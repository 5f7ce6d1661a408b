/*
 * Builds a callback that moves the selected media into a non-null album; a null album is ignored.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.model.domain.Album
import app.gallery.util.moveSelectedMedia

internal fun albumSelectedMoveCallback(fragment: JalroNexFragment): (Album?) -> Unit = { album ->
    album?.let { moveSelectedMedia(fragment, it.idAlbum) }
}
