package com.velmelix.igallery.ui.presentation.delete_fragment

import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.utils.moveSelectedMedia

/**
 * A null album moves nothing; otherwise the selected media go to idAlbum.
 */
internal fun albumSelectedMoveCallback(fragment: JalroNexFragment): (Album?) -> Unit = { album ->
    album?.let { moveSelectedMedia(fragment, it.idAlbum) }
}
