/*
 * Binds a list of filters as thumbnail rows: each full bind renders sourceBitmap through that
 * row's filter on a background coroutine and shows the result with Glide on the main thread. Every
 * bind highlights the row at selectedPosition and installs a debounced click that reports the
 * filter with the previous and new positions. A bind carrying FilterPayload redoes only the
 * highlight and the click, leaving the thumbnail alone. sourceBitmap must be set before rows are
 * bound, or those rows get no thumbnail.
 */
package com.velmelix.igallery.ui.presentation.edit_tool.adapter

import app.ui.filter.ViewEffects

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
import app.binding.ItemSimpleBinding
import com.velmelix.igallery.model.domain.Filter
import app.ui.filter.FilterBitmapUtils
import app.ui.filter.setGlobalDebouncedClick
import app.ui.edit.filter.FilterDiffCallback
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterAdapter(
    val clickListener: (Filter, Int, Int) -> Unit
) : ListAdapter<Filter, RecyclerView.ViewHolder>(FilterDiffCallback()) {

    /**
     * Index of the highlighted row; it starts at 0, so the first filter is highlighted before any
     * click.
     */
    var selectedPosition: Int = 0
    /**
     * Passed as the "previous" argument to clickListener, and updated only after the callback
     * returns.
     */
    var lastSelectedPosition: Int = 0
    /**
     * Image that every thumbnail is filtered from; while it is null, full binds skip thumbnail
     * work.
     */
    var sourceBitmap: Bitmap? = null

    inner class ItemFolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSimpleBinding.bind(view)
        /**
         * Pending thumbnail work for this holder, cancelled on each full rebind so a recycled
         * holder does not load an earlier filter's result.
         */
        private var thumbJob: Job? = null

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun binDataFolder(position: Int, filter: Filter, isBind: Boolean) {
            if (isBind) {
                thumbJob?.cancel()
                if (sourceBitmap != null) {
                    // Filter is applied off the main thread, the thumbnail is shown on it
                    thumbJob = CoroutineScope(Dispatchers.Default).launch {
                        val bitmap = FilterBitmapUtils.applyFilter(itemView.context, sourceBitmap!!, filter)
                        withContext(Dispatchers.Main) {
                            Glide.with(binding.imgThumbFilter.context)
                                .asBitmap()
                                .load(bitmap)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                                .placeholder(R.color.black)
                                .into(binding.imgThumbFilter)
                        }
                    }
                }
                // Row width is a fixed fraction of the screen: on a 1080-pixel-wide display, 1080
                // / 6.5 = 166.15, truncated to 166 pixels.
                itemView.layoutParams.width =
                    (itemView.context.resources.displayMetrics.widthPixels / 6.5f).toInt()
            }

            if (selectedPosition == position) {
                binding.layoutThumb.setBackgroundResource(R.drawable.bg_filter_selected)
            } else {
                binding.layoutThumb.setBackgroundResource(0)
            }

            // The click is set again on every bind, because it captures this bind's position and
            // filter; 200 is the debounce interval.
            ViewEffects.setGlobalDebouncedClick(itemView, 200) {
                selectedPosition = position
                // Example: after clicking row 2 and then row 5, the second click calls the
                // listener with (filter, 2, 5) before lastSelectedPosition becomes 5.
                clickListener.invoke(filter, lastSelectedPosition, selectedPosition)
                lastSelectedPosition = position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemFolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemFolder holders.
        val itemFolder = (holder as ItemFolder)
        itemFolder.binDataFolder(position, getItem(position), true)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind, which reloads the thumbnail and resets the width.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads of any other type are ignored, so the row is left unchanged.
            if (payloads.any { it is FilterPayload }) {
                val itemFolder = (holder as ItemFolder)
                itemFolder.binDataFolder(position, getItem(position), false)
            }
        }
    }

    // Payload that rebinds only the selection state, without reloading the thumbnail
    class FilterPayload
}
