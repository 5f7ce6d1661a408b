/*
 * Shows filter thumbnails in a RecyclerView, each made by applying a Filter to the shared
 * sourceBitmap in the background and loading the result with Glide. The adapter tracks the
 * selection by position. A click stores the new position and reports the filter with the previous
 * and new positions to the caller. A rebind carrying ChangePayload redraws only the selection
 * background and does not render the thumbnail again. sourceBitmap has to be set before a full
 * bind for a thumbnail to be produced.
 */
package com.velmelix.igallery.framework.presentation.edit.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velmelix.extension.onClick
import com.velmelix.igallery.business.domain.Filter
import com.velmelix.igallery.util.FilterHelper
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.iphoto.photoios.iphonegallery.databinding.ItemFilterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterAdapter(
    private val clickListener: (
        filter: Filter,
        lastClickedPosition: Int,
        newSelectPosition: Int
    ) -> Unit
) :
    ListAdapter<Filter, RecyclerView.ViewHolder>(FilterDiffCallback()) {
    /**
     * Position whose background shows the selected drawable; it starts at 0, so the first item is
     * highlighted until a click.
     */
    private var selectedPosition = 0
    /**
     * Passed to the listener as the previous selection on the next click.
     */
    private var lastClickedPosition = 0
    var sourceBitmap: Bitmap? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemFolder(
            inflater.inflate(
                R.layout.item_filter, parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemFolder).bindData(position, getItem(position), true)
    }

    /**
     * With no payloads the item gets a full bind, which loads the image. If any payload is a
     * ChangePayload, the item is rebound without reloading the image. Any other payloads cause no
     * rebind at all.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val present = payloads.any { it is ChangePayload }
            if (present) {
                (holder as ItemFolder).bindData(position, getItem(position), false)
            }
        }
    }

    inner class ItemFolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemFilterBinding.bind(itemView)

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun bindData(position: Int, filter: Filter, loadImage: Boolean) {
            // Full binds also set the item width, for example 1080 px / 6.5 = 166 px on a 1080 px
            // wide display.
            if (loadImage) {
                // When sourceBitmap is null, no thumbnail is requested, and the view keeps
                // whatever image it already shows.
                if (sourceBitmap != null) {
                    CoroutineScope(Dispatchers.Default).launch {
                        val resultBitmap = FilterHelper.applyFilter(itemView.context, sourceBitmap!!, filter)
                        withContext(Dispatchers.Main) {
                            Glide.with(binding.imgThumbFilter.context)
                                .asBitmap()
                                .load(resultBitmap)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .placeholder(R.color.black)
                                .into(binding.imgThumbFilter)
                        }
                    }
                }
                // Thumbnail width: the display width divided into 6.5 slots
                itemView.layoutParams.width =
                    (itemView.context.resources.displayMetrics.widthPixels / 6.5f).toInt()
            }
            // Resource 0 clears the background, so a recycled view does not keep a highlight from
            // an earlier position.
            binding.bgThumb.setBackgroundResource(
                if (selectedPosition == position) R.drawable.bg_filter_selected else 0
            )

            // lastClickedPosition is updated only after the listener runs, so during the callback
            // it still holds the prior selection.
            itemView.onClick(200) {
                selectedPosition = position
                clickListener.invoke(filter, lastClickedPosition, selectedPosition)
                lastClickedPosition = position
            }
        }
    }

    // Payload that refreshes only the selection state without reloading the thumbnail
    class ChangePayload
}
