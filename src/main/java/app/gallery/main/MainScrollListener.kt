/*
 * When the grid settles, shows the creation date of the first visible media item, as
 * day/month/year, in the gallery's date label.
 */
package app.gallery.main

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogDetailBinding
import com.velmelix.igallery.ui.presentation.main.MainFragment
import java.text.SimpleDateFormat

class MainScrollListener(
    val fragment: MainFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val position = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val format = SimpleDateFormat("dd/MM/yyyy")
            var date = ""

            // An out-of-range position, such as -1 with nothing visible, or a binding that isn't a
            // DialogDetailBinding, throws here and is dropped, leaving the label unchanged.
            try {
                date = format.format(fragment.mediaItems[position].timeCreated)
                (fragment.binding as DialogDetailBinding).frGallery.dateText.text = date
            } catch(e: Exception) {

            }
        }
    }

}
