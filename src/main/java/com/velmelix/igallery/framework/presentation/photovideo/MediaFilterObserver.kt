/*
 * Turns each emitted DataLocal into the fragment's mediaList, sorting with a comparator chosen by
 * position and, for some positions, filtering the sorted list.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import androidx.lifecycle.Observer
import com.velmelix.igallery.business.domain.DataLocal
import app.gallery.main.ui.media.sort.MediaAllMapper
import app.gallery.main.ui.media.sort.MediaFolderMapper
import app.gallery.main.ui.media.sort.MediaImageMapper
import app.gallery.main.ui.media.sort.MediaVideoMapper

// Sorts the observed media and hands the subset selected by position to the fragment
class MediaFilterObserver<T>(
        private val position: Int,
        private val binding: Any
): Observer<T>{
    /**
     * t must be a DataLocal and binding a PhotoVideoGalleryFragNew, or the casts throw
     * ClassCastException.
     */
    override fun onChanged(t: T) {
        when(position){
            // Keeps only media whose idFolder matches the fragment's albumId, and filtering after
            // sorting keeps the comparator order.
            0 -> {
                (binding as PhotoVideoGalleryFragNew).mediaList =
                        (t as DataLocal).listMedia.sortedWith(MediaFolderMapper())
                        .filter {
                            it.idFolder == binding.albumId
                        }
            }
            // Positions 1 and 2 split the list on isImage: 1 keeps entries equal to 2, and 2 keeps
            // every other value.
            1 -> {
                (binding as PhotoVideoGalleryFragNew).mediaList =
                        (t as DataLocal).listMedia.sortedWith(MediaImageMapper())
                                .filter {
                                    it.isImage == 2
                                }
            }
            2 -> {
                (binding as PhotoVideoGalleryFragNew).mediaList =
                        (t as DataLocal).listMedia.sortedWith(MediaVideoMapper())
                                .filter {
                                    it.isImage != 2
                                }
            }
            3 ->{
                (binding as PhotoVideoGalleryFragNew).mediaList =
                        (t as DataLocal).listMedia.sortedWith(MediaAllMapper())
            }
            else -> {
                // Any position outside 0 to 3 throws on every emission.
                throw NullPointerException()
            }
        }
    }
}
