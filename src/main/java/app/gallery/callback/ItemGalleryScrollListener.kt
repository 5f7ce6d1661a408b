/*
 * When a grid stops scrolling, reads the media item at the first visible position and logs that
 * position, its creation time and that time formatted as day/month/year.
 */
package app.gallery.callback

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmelix.igallery.ui.presentation.gallery.pager.ItemGalleryFragment
import java.text.SimpleDateFormat

class ItemGalleryScrollListener(
    val fragment: ItemGalleryFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The list must use a GridLayoutManager, since any other kind makes this cast throw
            // outside the try.
            val position = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val name = ItemGalleryFragment.pageTag
            Log.e("TAG", "onPageChanged: $position")
            val format = SimpleDateFormat("dd/MM/yyyy")
            var date = ""
            // With nothing visible the position is -1, so indexing throws and the empty catch
            // leaves date empty.
            try {
                Log.e("TAG", "onPageChanged: ${fragment.mediaList[position].timeCreated}")
                date = format.format(fragment.mediaList[position].timeCreated)
                Log.e("TAG", "onPageChanged: $date")
            } catch (e: Exception) {
            }

        }
    }

}
