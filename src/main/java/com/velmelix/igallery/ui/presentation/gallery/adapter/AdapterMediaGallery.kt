/*
 * Binds a grid of media items and switches between opening items and selecting them. A long press
 * outside selection mode turns selectionMode on, shows the item's overlay, and reports it through
 * clickSelected and activeSelected. While in selection mode, each tap toggles the item's
 * isSelected flag and overlay and reports through clickSelected or clickUnSelected. Outside
 * selection mode, a tap passes the item and its view to clickItemMedia. Nothing in the adapter
 * sets selectionMode back to false.
 */
package com.velmelix.igallery.ui.presentation.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmelix.igallery.model.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

import d.a.a.l.ItemChildrenBinding

class AdapterMediaGallery(
    var listMedia: ArrayList<Media>,
    val clickSelected: (Media, Int) -> Unit,
    val clickUnSelected: (Media) -> Unit,
    val clickItemMedia: (Media, View) -> Unit,
    val activeSelected: () -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Public, so code outside the adapter can end selection mode; here it is only ever set to
    // true.
    var selectionMode: Boolean = false

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemChildrenBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return listMedia.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder.
        val itemHolder = holder as ItemHolder
        val media = listMedia[position]
        itemHolder.binding.apply {
            imvItem.loadImage(
                media.path,
                itemHolder.itemView.width,
                itemHolder.itemView.height,
                R.color.black
            )
            // isImage() returning 2 hides the video badge; any other value shows it.
            if (media.isImage() == 2) {
                imvVideo.visibility = View.GONE
            } else {
                imvVideo.visibility = View.VISIBLE
            }

            if (media.isSelected) {
                clSelect.show()
            } else {
                clSelect.gone()
            }

            // Both listeners capture the media and position from this bind, and they are replaced
            // each time the row is bound again.
            itemHolder.itemView.setOnLongClickListener {
                if (!selectionMode) {
                    when (media.isSelected) {
                        true -> {
                            selectionMode = true
                            clSelect.show()
                            clickSelected(media, position)
                            activeSelected()
                        }

                        else -> {
                            selectionMode = true
                            clSelect.show()
                            clickSelected(media, position)
                            activeSelected()
                        }
                    }
                    // The flag flips after the callbacks run, so they see the item's previous
                    // isSelected value.
                    listMedia[position].isSelected = media.isSelected.not()
                }
                true
            }

            itemHolder.itemView.setOnClickListener(100) {
                if (selectionMode) {
                    when (media.isSelected) {
                        true -> {
                            clSelect.gone()
                            clickUnSelected(media)
                        }

                        else -> {
                            clSelect.show()
                            clickSelected(media, position)
                        }
                    }
                    // Same toggle as the long-press path; the overlay has already been switched
                    // above to match the new state.
                    listMedia[position].isSelected = media.isSelected.not()
                } else {
                    500L.doAsync {
                        clickItemMedia(media, itemHolder.itemView)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_children, parent, false)
        )
    }
}
