/*
 * Shows a horizontal strip of media thumbnails that Glide loads from each Media path, and reports
 * taps back to the host through onItemClick. onCreateViewHolder inflates one layout for every view
 * type, and each bind in ViewHolderCategory does three things: it loads the image, wires a
 * debounced click that carries the bound position, and rebuilds the item's LinearLayout params.
 * Those params give the first item a left margin and the last item a right margin, each equal to
 * half the screen width left over after the item, so either end can scroll to the screen centre.
 * The host fills items and then notifies the adapter.
 */
package com.velmelix.igallery.ui.presentation.photovideo.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.ui.filter.dpToPxSystem
import app.ui.filter.setDebouncedClick
import com.bumptech.glide.Glide
import com.velmelix.igallery.MyApplication
import com.velmelix.igallery.model.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R

class PhotoVideoPreviewAdapter(clickItem: (position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mutable, so the host can replace the handler after construction; the click lambda reads this
     * property when the tap happens, not when the item is bound.
     */
    var onItemClick: (position: Int) -> Unit = clickItem
    /**
     * Backing list read by getItemCount and by each bind, including the last-item check; after
     * changing it, the caller must notify the adapter.
     */
    var items: MutableList<Media> = mutableListOf()


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // When there are no payloads, a full rebind runs through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads.isNotEmpty()) {
            for (payload in payloads) {

            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolderCategory.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderCategory).bindData(position, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the view itself, but the parent
        // still supplies the layout params that bindData copies later.
        return ViewHolderCategory(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_preview_video_photo,
                    parent,
                    false
                )
        )
    }

    inner class ViewHolderCategory(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding: ItemImageBinding = ItemImageBinding.bind(itemView)
        /**
         * position is captured in the click lambda, so a tap reports the position from the most
         * recent bind.
         */
        fun bindData(position: Int, media: Media) {
            Glide.with(itemView).load(media.path).into(binding.imgPreview)

            binding.imgPreview.setDebouncedClick(onClick = {
                onItemClick.invoke(position)
            })
            // Read on each bind so the last-item branch follows the current list size.
            val itemCount = items.size
            // New params keep the inflated width and height, so only the margins differ from the
            // layout file.
            val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.width = itemView.layoutParams.width
            params.height = itemView.layoutParams.height


            // The first and last items get a side margin so they can sit in the middle of the screen
            fun setMarginItem() {
                Log.e("TAG", "setMarginItem: ")
                when {
                    position == 0 -> {
                        // measure(0, 0) passes UNSPECIFIED specs, giving the item's natural width.
                        // For example, on a 1080 px screen with a 200 px item, the left margin is
                        // (1080 - 200) / 2 = 440.
                        itemView.measure(0, 0)
                        val width = itemView.measuredWidth.toFloat()
                        Log.e("TAG", "marginLeftRight: ${(MyApplication.screenWidth - width) / 2}")
                        params.setMargins(
                            ((MyApplication.screenWidth - width) / 2).toInt(),
                            1.dpToPxSystem(),
                            1.dpToPxSystem(),
                            1.dpToPxSystem()
                        )
                    }

                    // With a single item, position 0 matches the first branch, so that item only
                    // gets the left centring margin.
                    position == itemCount - 1 -> {
                        itemView.measure(0, 0)
                        val width = itemView.measuredWidth.toFloat()
                        Log.e("TAG", "marginLeftRight: ${(MyApplication.screenWidth - width) / 2}")
                        params.setMargins(
                            1.dpToPxSystem(),
                            1.dpToPxSystem(),
                            ((MyApplication.screenWidth - width) / 2).toInt(),
                            1.dpToPxSystem()
                        )
                    }

                    else -> {
                        // Middle items get a 1 dp gap on every side.
                        params.setMargins(
                            1.dpToPxSystem(),
                            1.dpToPxSystem(),
                            1.dpToPxSystem(),
                            1.dpToPxSystem()
                        )
                    }
                }
                // Assigning the params requests a new layout with the chosen margins.
                itemView.layoutParams = params
            }

            setMarginItem()
        }
    }
}
