/*
 * Shows favorite media in a three-column grid and opens the detail gallery when an item is tapped.
 * setupViews builds the adapter around mediaList, wires the grid and the rate prompt, and sets up
 * a dismissable notice. setupListeners refills mediaList in place from imageViewModel.favoriteList
 * and then calls notifyDataSetChanged, which relies on the adapter already existing.
 */
package com.velmelix.igallery.framework.presentation.favorite

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.business.domain.ThumbSizeMedia
import com.velmelix.igallery.databinding.FragmentFavoriteBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.igallery.framework.presentation.photovideo.PhotoVideoGalleryFragNew
import com.velmelix.igallery.ui.main.favorite.FavoriteMediaObserver
import com.velmelix.igallery.ui.main.favorite.FavoriteSpanSizeLookup
import com.velmelix.igallery.ui.main.favorite.MediaMapper
import com.velmelix.igallery.ui.main.favorite.RateCallback
import com.velmelix.igallery.ui.main.media.adapter.AdapterMediaFavorite
import com.velmelix.igallery.utils.AppState
import com.velmelix.igallery.utils.PrefUtil
import com.test.dialognew.DialogLib
import com.toolkit.view.ext.setDebouncedClick
import com.toolkit.view.ext.show

class FavoriteFragment(val prefUtil: PrefUtil) : BaseFragment<FragmentFavoriteBinding>(FragmentFavoriteBinding::inflate) {

    /**
     * Cleared and refilled in place by the favoriteList observer rather than replaced, and this
     * list object is the one passed to the adapter.
     */
    var mediaList = arrayListOf<Media>()

    var adapter: AdapterMediaFavorite? = null

    override fun setupViews(view: View) {

        // The third callback handles item taps. It records the tapped view's on-screen size and
        // position in mediaActionViewModel, then swaps frDetailApp to the gallery opened on this
        // media's id, on the back stack so Back returns here.
        adapter = AdapterMediaFavorite(mediaList, {_,_ -> }, {_: Media -> }, {media, itemChildrenTransformation ->
            val rect = IntArray(2)
            itemChildrenTransformation.getLocationOnScreen(rect)
            val width = itemChildrenTransformation.width
            val height = itemChildrenTransformation.height
            // getLocationOnScreen puts x in index 0 and y in index 1, so a 360x360 cell at (120,
            // 540) gives ThumbSizeMedia(360, 360, 540, 120), with top passed before left.
            val left = rect[0]
            val top = rect[1]
            itemChildrenTransformation.getLocationOnScreen(rect)
            Log.e(TAG, String.format("froms: width: %d, height: %d, left: %d, top: %d", width, height, left, top))
            val thumb = ThumbSizeMedia(width,height,top,left)
            Log.e("TAG", "init: $thumb ")
            mediaActionViewModel.setThumbSizeMedia(thumb)
            val manager = x()
            manager.beginTransaction()
                ?.replace(R.id.frDetailApp, PhotoVideoGalleryFragNew.newInstance(prefUtil, "favorite", 0L, media.id))
                ?.addToBackStack("PhotoVideoGalleryFragNew")
                ?.commit()

        })

        mediaActionViewModel.mediaLiveData.observe(H(), FavoriteMediaObserver(this))

        // Three spans per row, and FavoriteSpanSizeLookup decides how many of them each item
        // takes.
        val mLayoutManager = GridLayoutManager(m(), 3, GridLayoutManager.VERTICAL, false)
        mLayoutManager.spanSizeLookup = FavoriteSpanSizeLookup(this)
        binding.rcvMediaFavorite.apply {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            adapter = this@FavoriteFragment.adapter
        }

        // Ask for a rating until the user has rated the app
        if (!prefUtil.isRated()) {
            logEvent("showRateFavorite")
            DialogLib.getInstance().showLayoutRate(requireContext(), binding.rateView, RatingListener(this), RateCallback())
        } else {
            binding.rateView.show()
        }

        if (AppState.isDarkMode)
            binding.lineTbFavorite.setBackgroundColor(Color.parseColor("#2c2c2e"))

        // The notice appears once the stored count exceeds 2. The close handler writes 3, so this
        // check also passes on later setups.
        if (prefUtil.preferences.getInt("appFavoritesCount", 0) > 2) binding.viewNoti.show()

        binding.tvClose.setDebouncedClick {
            binding.viewNoti.show()
            prefUtil.editor.putInt("appFavoritesCount", 3).commit()
        }
    }

    override fun setupListeners(view: View) {
        imageViewModel.favoriteList.observe(H(), { item ->
            mediaList.clear()
            item?.let {
                if (it.isNotEmpty())
                    mediaList.addAll(it.sortedWith(MediaMapper()))
            }
            adapter?.notifyDataSetChanged()
        })
    }
}
