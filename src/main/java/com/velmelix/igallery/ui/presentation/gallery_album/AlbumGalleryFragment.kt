/*
 * Builds the album gallery screen: a two-row horizontal strip of album folders above a
 * three-column grid of media, plus buttons that open other lists. Clicks and back presses go to
 * small callable classes, and view-model LiveData goes to observer classes, each constructed with
 * this fragment. Through that reference they read and write the fragment's public lists, adapters
 * and binding. The lists act as shared state: albums backs albumAdapter, albumMedia backs
 * mediaAdapter, and the handler classes in this package refill jalroNexMedia and its count label.
 */
package com.velmelix.igallery.ui.presentation.gallery_album

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import app.binding.ScreenSettingsBinding
import com.velmelix.igallery.model.domain.Folder
import com.velmelix.igallery.model.domain.Media
import app.album.gallery.AlbumDataObserver
import app.album.gallery.AlbumObserver
import app.album.gallery.HiltBaseFragment
import app.album.gallery.MediaPositionObserver
import app.gallery.adapter.MediaGalleryAdapter
import app.gallery.album.adapter.AlbumAdapter
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.setDebouncedClick
import javax.inject.Inject

class AlbumGalleryFragment @Inject constructor(
    val prefUtil: PreferenceStore,
) : HiltBaseFragment<ScreenSettingsBinding>(ScreenSettingsBinding::inflate) {

    private var hasLoaded = false
    private var nativeAdLayout: NativeAdLayout? = null
    private var adContainer: LinearLayout? = null
    @JvmField var nativeBannerAd: NativeBannerAd? = null
    @JvmField var selectedFolder: Folder? = null

    /**
     * Both adapters stay null until setupViews creates them, and albumAdapter stays null if the
     * fragment has no context at that point.
     */
    @JvmField var albumAdapter: AlbumAdapter? = null
    var mediaAdapter: MediaGalleryAdapter? = null

    /**
     * Public mutable lists that the collaborating classes reach through the fragment reference.
     */
    @JvmField val allMedia = mutableListOf<Media>()
    @JvmField val photoMedia = mutableListOf<Media>()
    @JvmField val videoMedia = mutableListOf<Media>()
    val jalroNexMedia = mutableListOf<Media>()
    @JvmField val albums = arrayListOf<Folder>()
    @JvmField val albumMedia = arrayListOf<Media>()

    /**
     * Starts at -1, which is not a valid list index.
     */
    var selectedPosition = -1

    override fun setupViews(view: View) {
        // The callback is bound to this fragment's lifecycle and enabled from the start, so it is
        // removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, true, InitOnClickAnalyticsLambda(this))
        val viewBinding = binding
        viewBinding.tbAlbumGallery.setDebouncedClick(1000L) { InitOnClickEmptyLambda() }
        // Each control goes through setDebouncedClick with 1000 ms, and each tap builds a fresh
        // handler around this fragment and invokes it at once.
        viewBinding.btnBack.setDebouncedClick(1000L) { AlbumBackClick(this)() }
        viewBinding.tvTitleAlbum.setDebouncedClick(1000L) { AlbumTitleClick(this)() }
        viewBinding.btnPhoto.setDebouncedClick(1000L) { PhotosClick(this)() }
        viewBinding.btnVideo.setDebouncedClick(1000L) { VideosClick(this)() }
        viewBinding.btnHide.setDebouncedClick(1000L) { HiddenClick(this)() }
        viewBinding.btnJalroNex.setDebouncedClick(1000L) {
            RecentlyDeletedClick(this)()
        }

        context?.let { context ->
            val owidth = context.resources.displayMetrics.widthPixels / 2.2
            albumAdapter = AlbumAdapter(owidth.toInt(), albums,
                { folder ->
                    prefUtil.lastAlbumSelected = folder.id.toInt()
                    InitRcvAlbumLambda(this)(folder)
                })
            viewBinding.rcvAlbumGallery.apply {
                // Horizontal orientation with span 2 gives two rows, and items fill each column
                // top to bottom before moving sideways.
                layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)
                adapter = albumAdapter
            }
        }

        // Only the item-click callback does any work; the other callbacks are no-ops.
        mediaAdapter = MediaGalleryAdapter(albumMedia,
            { _, _ -> },
            {},
            { media, view ->
                InitRcvDetailAlbumClickLambda(this)(media, view)
            }, {}
        )

        viewBinding.rcvMediaGallery.apply {
            // With reverseLayout set to true, the grid is laid out from the bottom, so the first
            // item of albumMedia sits at the bottom end.
            layoutManager = GridLayoutManager(this@AlbumGalleryFragment.context, 3, LinearLayoutManager.VERTICAL, true)
            adapter = mediaAdapter
        }

        if (AppState.adsRemoved) {
            // Darker separators and icons
            arrayOf(viewBinding.viewAb6, viewBinding.viewAb5, viewBinding.viewAb4, viewBinding.viewAb3, viewBinding.viewAb2, viewBinding.viewAb1).forEach { it.setBackgroundColor(
                Color.parseColor("#2c2c2e")) }
            // SRC_IN keeps each icon's alpha shape and replaces its colour with the tint.
            arrayOf(viewBinding.icMoreHide, viewBinding.icMoreJalroNex, viewBinding.icMorePhoto).forEach { it.setColorFilter(Color.parseColor("#5c5b60"), PorterDuff.Mode.SRC_IN) }
        }
    }

    override fun setupListeners(view: View) {
        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is not duplicated when the view is recreated.
        mediaActionViewModel.albumCount.observe(viewLifecycleOwner, MediaPositionObserver(this, view))
        imageViewModel.dataLocal.observe(viewLifecycleOwner, AlbumDataObserver(this))
        Log.e("TAG", "subscribeObserver albumJalroNex: ${AppState.selectedAlbum}")
        albumActionViewModel.albums.observe(viewLifecycleOwner, AlbumObserver(this))
        // The album load is requested only after AlbumObserver is attached, so the result reaches
        // that observer.
        albumActionViewModel.getAllDataAlbum()
    }
}
