/*
 * RecyclerView adapter for a horizontal strip of media previews. Each row inflates the preview
 * layout, loads the media path with Glide and reports taps by position through clickItem. Rows
 * come from the public mutable items list, which both getItemCount and the last-position check
 * read. The first and last rows get outer margins computed from the screen width so they can be
 * centred on screen. Inner rows get a 1 dp gap.
 */
package com.velmelix.igallery.framework.presentation.photovideo.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.ext.debounceClick
import app.common.ui.ext.dp
import com.bumptech.glide.Glide
import com.velmelix.igallery.MyApplication
import com.velmelix.igallery.business.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.iphoto.photoios.iphonegallery.databinding.ItemPreviewVideoPhotoBinding

class PhotoVideoPreviewAdapter (
    var clickItem: (position: Int) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: MutableList<Media> = mutableListOf()


        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolderCategory).bindData(position, items[position])
        }

        /**
         * When payloads are present the row is not rebound, so a partial update leaves the loaded
         * image and click handler as they were.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                if (payloads.isNotEmpty()){
                    for (payload in payloads){
                        if (payload is Boolean){

                        }
                    }
                }
            }
        }
        /**
         * Inflating with the parent but attachToRoot false gives the item view layout params from
         * the parent, which bindData later reads.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_video_photo, parent, false)
            return ViewHolderCategory((view))
        }

        inner class ViewHolderCategory(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding = ItemPreviewVideoPhotoBinding.bind(itemView)

            fun bindData( position: Int, media: Media) {
                Glide.with(itemView)
                    .load(media.path).into(binding.imgPreview)
                // The click reports the position passed at bind time, not a fresh adapter
                // position.
                binding.imgPreview.debounceClick {
                    clickItem.invoke(position)
                }
                val size = items.size
                val view = itemView
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Width and height are copied from the existing params so that only the margins
                // change between rows.
                params.width = view.layoutParams.width
                params.height = view.layoutParams.height
                Log.e("TAG", "setMarginItem: ")
                val spacing = 1
                val marginLeftRight: Int
                val marginTopBottom: Int

                // The first and last items get an outer margin that centers them on screen
                if (position == 0) {
                    // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the width the
                    // view asks for. Example: a screen of 1080 px and an item of 200 px give a
                    // left margin of (1080 - 200) / 2 = 440, so the item spans 440 to 640 and its
                    // centre is at 540.
                    view.measure(0, 0)
                    val width = view.measuredWidth
                    Log.e("TAG", "marginLeftRight: ${(MyApplication.screenWidth - width) / 2.toFloat()}", )
                    marginLeftRight = ((MyApplication.screenWidth - width) / 2.toFloat()).toInt()
                    marginTopBottom = spacing.dp
                    params.setMargins(marginLeftRight, marginTopBottom, spacing.dp, spacing.dp)
                } else if (position == size - 1) {
                    view.measure(0, 0)
                    val width = view.measuredWidth
                    marginLeftRight = spacing.dp
                    marginTopBottom = spacing.dp
                    Log.e("TAG", "marginLeftRight: ${(MyApplication.screenWidth - width) / 2.toFloat()}", )
                    // The right margin mirrors the first item's left margin, so scrolling to the
                    // end can centre the last item.
                    params.setMargins(marginLeftRight, marginTopBottom, ((MyApplication.screenWidth - width) / 2.toFloat()).toInt(), spacing.dp)
                } else {
                    marginLeftRight = spacing.dp
                    marginTopBottom = spacing.dp
                    params.setMargins(marginLeftRight, marginTopBottom, 1.dp, spacing.dp)
                }


                // Assigning the new params makes the row lay out again with these margins.
                view.layoutParams = params
            }

        }


    }
