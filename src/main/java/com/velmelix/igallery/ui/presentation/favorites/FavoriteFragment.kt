/*
 * Shows favorite media in a three-column grid and opens a tapped item in the photo and video
 * viewer. Before opening it, the fragment passes the thumbnail's on-screen bounds to the shared
 * media action view model. setupViews builds the adapter and grid and sets up the rating and
 * notice banners. setupListeners sends media updates through FavoritesObserver. That observer, the
 * span lookup and the scroll observer all receive the fragment itself. Stored values in
 * PreferenceStore decide whether each banner appears.
 */
package com.velmelix.igallery.ui.presentation.favorites

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.domain.ThumbSizeMedia
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.igallery.ui.presentation.photovideo.PhotoVideoGalleryFragNew
import com.test.dialognew.DialogLib
import app.binding.ItemRelativeBinding
import app.gallery.adapter.FavoriteMediaAdapter
import app.ui.favorite.FavoriteSpanSizeLookup
import app.ui.favorite.FavoritesObserver
import app.ui.favorite.NoOpPageCallback
import app.ui.favorite.ScrollToMediaObserver
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.hide
import app.ui.filter.setDebouncedClick
import app.rating.dialog.DialogNewInterface

class FavoriteFragment(val prefUtil: PreferenceStore) : BaseFragment<ItemRelativeBinding>(ItemRelativeBinding::inflate) {

    lateinit var adapter: FavoriteMediaAdapter
    @JvmField
    var mediaList = ArrayList<Media>()

    override fun setupViews(view: View) {
        adapter = FavoriteMediaAdapter(
            mediaList, { _, _ -> },
            { _: Media -> },
            { media, thumbView ->
                val loc = IntArray(2)
                // getLocationOnScreen fills loc with the view's screen x at index 0 and screen y
                // at index 1, in pixels.
                thumbView.getLocationOnScreen(loc)

                val width = thumbView.width
                val height = thumbView.height
                val left = loc[0]
                val top = loc[1]
                thumbView.getLocationOnScreen(loc)
                val size =
                    String.format(
                        "froms: width: %d, height: %d, left: %d, top: %d", width, height,
                        left, top
                    )
                Log.e(tag, size)
                // ThumbSizeMedia receives top before left, so a thumbnail at left 120, top 480 is
                // passed as (width, height, 480, 120).
                val params = ThumbSizeMedia(width, height, top, left)
                Log.e("TAG", "init: $params ")
                mediaActionViewModel.setThumbSize(params)
                // The viewer replaces the frDetailApp container and is added to the back stack, so
                // Back returns to this grid; it gets the "favorite" source, 0 and the tapped
                // media's id.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.frDetailApp,
                        PhotoVideoGalleryFragNew.newInstance(prefUtil, "favorite", 0, media.id),
                    )
                    .addToBackStack("PhotoVideoGalleryFragNew")
                    .commit()
            })

        mediaActionViewModel.albumCount.observe(
            viewLifecycleOwner,
            ScrollToMediaObserver(this)
        )

        // Three spans with orientation 1 (vertical) and no reversed layout; FavoriteSpanSizeLookup
        // decides for each position how many of the three columns an item takes.
        val gridLayoutManager = GridLayoutManager(context, 3, 1, false)
        gridLayoutManager.spanSizeLookup = FavoriteSpanSizeLookup(this)

        binding.rcvMediaFavorite.layoutManager = gridLayoutManager
        binding.rcvMediaFavorite.setHasFixedSize(true)
        binding.rcvMediaFavorite.adapter = adapter
        // The rating view shows until a rating is recorded: onRate sets isRated so later setups
        // hide it, while onCancel only logs an event and leaves it to appear again.
        if (!prefUtil.isRated) {
            logEvent("showRateFavorite")
            DialogLib.getInstance().apply {
                val rateContainer = binding.rateView
                showLayoutRate(context = requireContext(),
                    rateCallback1 = NoOpPageCallback(),
                    dialogNewInterface1 = object : DialogNewInterface {
                        override fun onCancel() {
                            trackEvent("Favorite_Rate_Param") {
                                this.param("rate", "cancel")
                            }
                        }

                        override fun onRate(numberRate: Int) {
                            trackEvent("Favorite_Rate_Param") {
                                this.param("rate", numberRate.toString())
                            }
                            prefUtil.isRated = true
                        }
                    }, viewGroup = rateContainer)
            }
        } else {
            binding.rateView.hide()
        }

        if (AppState.adsRemoved) {
            binding.lineTbFavorite.setBackgroundColor(Color.parseColor("#2c2c2e"))
        }
        val request = prefUtil.preferences.getInt("appFavoritesCount", 0);
        // A missing key reads as 0, so the notice shows by default and is hidden only once the
        // stored count exceeds 2.
        if (request > 2) {
            binding.viewNoti.hide()
        }
        // Closing the notice stores a count above the threshold so it stays hidden
        binding.tvClose.setDebouncedClick {
            binding.viewNoti.hide()
            prefUtil.editor.putInt("appFavoritesCount", 3).commit()
        }
    }

    /**
     * Tying the observer to viewLifecycleOwner stops updates when the fragment's view is
     * destroyed.
     */
    override fun setupListeners(view: View) {
        imageViewModel.mediaLiveData.observe(
            viewLifecycleOwner, FavoritesObserver(
                this
            )
        )
    }
}
