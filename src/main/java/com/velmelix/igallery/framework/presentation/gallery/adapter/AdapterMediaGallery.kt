/*
 * Shows listMedia as a grid of item_children cells, each with a thumbnail, a video marker and a
 * selection overlay that reflects Media.isSelected. A long press selects an item and reports it
 * through activeSelected, then clickSelected. A tap toggles selection while selectionMode is true
 * and otherwise opens the media after a delay. Selection state lives on the Media objects
 * themselves, so it survives rebinding. Nothing in this class sets selectionMode, so the owner
 * must switch it on and off.
 */
package com.velmelix.igallery.framework.presentation.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.databinding.ItemChildrenBinding
import com.velmelix.iphoto.photoios.iphonegallery.R

import com.core.view.extensions.hide
import com.core.view.extensions.runWithDelay
import com.core.view.extensions.setOnClickWithDelay
import com.core.view.extensions.show
import h.e.a.b

class AdapterMediaGallery(
    var listMedia: ArrayList<Media>,
    val clickSelected: (Media, Int) -> Unit,
    val clickUnSelected: (Media) -> Unit,
    val clickItemMedia: (Media, View) -> Unit,
    val activeSelected: () -> Unit

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Decides what a tap does. The adapter never changes this value itself.
     */
    var selectionMode = false
    override fun getItemCount(): Int {
        return listMedia.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemImage holders.
        val holderChildren = (holder as ItemImage)
        val media = listMedia[position]

        b.d(holderChildren.binding.imvItem.context)
            .d()
            .D(media.path)
            .j(holder.itemView.width, holder.itemView.height)
            .f(R.color.black)
            .B(holderChildren.binding.imvItem)

        // The marker is hidden only when isImage() returns 2 and shown for any other value.
        if (media.isImage() == 2) {
            holderChildren.binding.imvVideo.visibility = View.GONE
        } else {
            holderChildren.binding.imvVideo.visibility = View.VISIBLE
        }

        // Both branches are needed because recycled holders keep the overlay state from the item
        // they showed before.
        if (media.isSelected) {
            holderChildren.binding.clSelect.show()
        } else {
            holderChildren.binding.clSelect.hide()
        }

        // Returning true consumes the long press, so the tap listener does not run when the
        // finger lifts.
        holderChildren.itemView.setOnLongClickListener {
            holderChildren.binding.clSelect.show()
            // This writes to the same object held in listMedia, so the selection persists when the
            // cell is rebound.
            media.isSelected = true
            activeSelected()
            clickSelected(media, position)
            true
        }

        holder.itemView.setOnClickWithDelay(time = 100) {
            if (selectionMode) {
                if (media.isSelected) {
                    holderChildren.binding.clSelect.hide()
                    clickUnSelected(media)
                } else {
                    holderChildren.binding.clSelect.show()
                    clickSelected(media, position)
                }
                // The flip happens after the callbacks. For example, tapping a selected item hides
                // the overlay and calls clickUnSelected while isSelected is still true, and only
                // then sets it to false.
                listMedia[position].isSelected = !media.isSelected
            } else {
                // The open callback is deferred through runWithDelay(500) and receives the cell
                // view, not just the media.
                runWithDelay(500) {
                    clickItemMedia(media, holder.itemView)
                }

            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_children, parent, false)
        return ItemImage(view)
    }

    inner class ItemImage(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemChildrenBinding.bind(itemView)
    }

}
