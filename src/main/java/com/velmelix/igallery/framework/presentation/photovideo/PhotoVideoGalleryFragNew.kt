/*
 * Shows a full-screen pager of photos and videos above a horizontal thumbnail strip, with toolbar
 * actions for details, edit, favorite, delete and back. newInstance stores the type, album id and
 * media id as arguments. init reads them, wires the drag and scroll listeners, and attaches the
 * button handlers 300 ms later. observeData uses the type string to pick which view-model LiveData
 * feeds setMediaList, which loads the same list into both adapters so their indexes match.
 * currentIndex is shared by the pager, the strip and every button, so deleteCurrentMedia removes
 * from both adapters at that same index.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.gallery.app.databinding.FragmentPhotoVideoGalleryBinding
import com.gallery.app.framework.presentation.photovideo.BaseFragment
import com.gallery.app.framework.presentation.photovideo.MediaComparator
import com.gallery.app.framework.presentation.photovideo.MediaScrollListener
import com.gallery.app.framework.presentation.photovideo.PageChangeListener
import com.gallery.app.framework.presentation.photovideo.pager.PhotoVideoPagerAdapter
import com.gallery.app.scroll.MediaScroller
import com.gallery.app.util.AppState
import com.gallery.app.util.PrefUtil
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.custom_view.WrapContentLinearLayoutManager
import com.velmelix.igallery.framework.presentation.photovideo.adapter.PhotoVideoPreviewAdapter
import com.velmelix.igallery.framework.presentation.photovideo.videopreview.PreviewVideoGalleryFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.utility.android.view.hideView
import com.utility.android.view.runDelayed
import com.utility.android.view.setDelayedClick
import com.utility.android.view.setThrottledClick
import com.utility.android.view.showToast
import com.utility.android.view.showView
import com.utility.android.view.startRotation
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat

class PhotoVideoGalleryFragNew(val prefUtil: PrefUtil) :
    BaseFragment<FragmentPhotoVideoGalleryBinding>(FragmentPhotoVideoGalleryBinding::inflate) {

    /**
     * Position of the media on screen, used as an index into both adapters' items, which hold the
     * same list in the same order after setMediaList.
     */
    private var currentIndex: Int = DEFAULT_POSITION
    /**
     * The four thumbnail bounds below are copied from the view model's thumbSizeMedia in init, and
     * only when a non-null value arrives.
     */
    private var thumbWidth = 0
    private var thumbHeight = 0
    private var thumbLeft = 0
    private var thumbTop = 0
    private var loadJob: Job? = null

    private val dismissPathLength by lazy { resources.getDimensionPixelSize(R.dimen.dismiss_path_length) }
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var isLoaded = false
    private var albumId: Long = 0
    /**
     * Read from the IDMEDIA argument; setMediaList matches it against Media.id to choose the item
     * to open on.
     */
    private var mediaId: Int = 0
    private var isFirstLoad = true
    private var isScrollEnabled = true

    private var previousIndex = -1
    /**
     * deleteCurrentMedia resets this to 0 on each removal.
     */
    private var pendingIndex = -1
    private val animDurationMs = 140L

    /**
     * Passed to restoreMedia when processing is cancelled and emptied in its callback; the strip
     * is shown only while it holds items.
     */
    private var mediaList: ArrayList<Media> = ArrayList()
    /**
     * Comes from the TYPEDETAIL argument and drives observeData, btnDetail and btnBack; a null or
     * unknown value makes observeData register no source.
     */
    private var typeDetail: String? = ""
    /**
     * Makes the jump to mediaId happen on the first matching delivery only, so later list updates
     * keep the user's page.
     */
    private var shouldScrollToMedia = true
    private var mediaType = "Photo"
    /**
     * Cleared by deleteCurrentMedia and set back to true 1000 ms later on the main looper.
     */
    var canDelete = true

    /**
     * Handles only request code 100: OK hides the loader and, if an item exists at currentIndex,
     * reloads the current album and removes that item; CANCELED hides the loader and restores
     * mediaList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        showLoading(false)
                        // Skips the reload and removal when no item exists at currentIndex, such
                        // as when the pager is already empty.
                        if (photoVideoAdapter.getMediaAt(currentIndex) != null) {
                            AppState.currentAlbum?.let {
                                getMediaActionViewModel().reloadAlbum(it.idAlbum) { }
                            }
                            deleteCurrentMedia()
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        showLoading(false)
                        getMediaActionViewModel().restoreMedia(
                            mediaList
                        ) {
                            mediaList.clear()
                        }
                    }
                }
            }

        }
    }

    override fun init(view: View) {
        Log.e("TAG", "create: vl vao day mà ko show này")
        arguments?.let { args ->
            mediaId = args.getInt("IDMEDIA")
            albumId = args.getLong("IDALBUM")
            typeDetail = args.getString("TYPEDETAIL")
        }
        activity?.let {
            // Registered with this fragment as owner, so the callback is removed with the
            // fragment's lifecycle; a back press schedules the reset task 2000 ms later instead of
            // popping at once.
            it.onBackPressedDispatcher?.addCallback(this) {
                initOnBackPressed()
            }
        }

        getMediaActionViewModel().thumbSizeMedia.observe(viewLifecycleOwner, Observer {
            Log.e("TAG", "init: $it ")
            if (it != null) {
                thumbWidth = it.width
                thumbHeight = it.height
                thumbLeft = it.left
                thumbTop = it.top
            }

        })
        binding.apply {
            // Both listeners get the binding and this fragment, so dragging can act on the views
            // and on fragment state.
            dragLayout.setOnDragListener(DragListener(this@apply, this@PhotoVideoGalleryFragNew))
            dragLayout.setOnReleaseDragListener(
                ReleaseDragListener(
                    this@apply,
                    this@PhotoVideoGalleryFragNew
                )
            )
            rvPreViewMedia.layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvPreViewMedia.adapter = photoVideoPreviewAdapter
            r.a.a.a.a.a(r.a.a.a.a.e.b(rvPreViewMedia))
            (rvPreViewMedia.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            rvPreViewMedia.addOnScrollListener(MediaScrollListener(this@PhotoVideoGalleryFragNew))
            vpMedia.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = photoVideoAdapter
                registerOnPageChangeCallback(PageChangeListener(this@PhotoVideoGalleryFragNew))
            }
            // All button handlers are attached 300 ms after init, so taps before then do nothing;
            // AppState.isScreenOpen is set here and cleared in onDestroy.
            view.postDelayed({
                with(binding) {
                    btnDetail.setThrottledClick {
                        when (typeDetail) {
                            "recycle_bin" -> {
                                rvPreViewMedia.isVisible = mediaList.isNotEmpty()
                            }

                            "album" -> {
                                val intent = Intent(requireContext(), AlbumDetailActivity::class.java).apply {
                                    // Points AppState.currentAlbum at the album whose id equals
                                    // albumId, keeping the previous value when none matches; the
                                    // intent itself carries no extras.
                                    AppState.currentAlbum = AppState.listAlbum.find { it.idAlbum.toLong() == albumId } ?: AppState.currentAlbum
                                }
                                startActivity(intent)
                            }

                            else -> {
                                val intent = Intent(requireContext(), DetailActivity::class.java).apply {
                                    // IDMEDIA is added only when an item exists at currentIndex.
                                    photoVideoAdapter.getMediaAt(currentIndex)?.let { putExtra("IDMEDIA", it.id) }
                                }
                                startActivity(intent)
                            }
                        }
                    }

                    btnOption.setDelayedClick(500) {
                        logEvent("${mediaType}_edit_tap")
                        rvPreViewMedia.isVisible = mediaList.isNotEmpty()
                    }

                    // Marks the item with DELETE_MEDIA, moves it to the recycle bin, reloads the
                    // album without UI, then removes it locally; the back reset is scheduled first
                    // and runs 2000 ms later.
                    btnDelete.setDelayedClick(1500) {
                        logEvent("${mediaType}_delete_tap")
                        initOnBackPressed()
                        photoVideoAdapter.getMediaAt(currentIndex)?.let {
                            it.deleteTo = AppConstants.DELETE_MEDIA
                            getImageViewModel().moveToRecycleBin(it, isJustAlbum = false)
                            AppState.currentAlbum?.let { album ->
                                getMediaActionViewModel().loadAlbumMedia(album.idAlbum, isUI = false) { }
                            }
                        }
                        deleteCurrentMedia()
                    }

                    viewEdit.setDelayedClick(1500) {
                        logEvent("${mediaType}_edit_tap")
                        val intent = Intent(requireContext(), LaunchEditImageActivity::class.java).apply {
                            photoVideoAdapter.getMediaAt(currentIndex)?.let { putExtra("IDMEDIA", it.id) }
                        }
                        startActivity(intent)
                    }
                    btnFavorite.setDelayedClick(1000) {
                        logEvent("${mediaType}_favorite_tap")
                        photoVideoAdapter.getMediaAt(currentIndex)?.let {
                            // Flips the flag between 0 and 1; any value other than 0 becomes 0.
                            it.isFavorite = if (it.isFavorite == 0) 1 else 0
                            getImageViewModel().updateMedia(it)
                            updateFavoriteIcon(it)
                        }
                    }
                    btnBack.setDelayedClick(1500) {
                        when (typeDetail) {
                            "favorite" -> {
                                logEvent("${mediaType}_Back_tap")
                            }

                            "album_photo" -> {
                                // Re-reads the album id from arguments, falling back to 0 when
                                // there are none, so only the recent and favorites albums log the
                                // featured event.
                                albumId = arguments?.getLong("IDALBUM") ?: 0
                                if (albumId == AppConstants.RECENT_ALBUM_ID || albumId == AppConstants.FAV_ALBUM_ID) {
                                    logEvent("ImageFeatured_Back_tap")
                                }
                            }

                            "album" -> {
                                logEvent("ImageFeatured_Back_tap")
                            }

                            "all" -> {
                                logEvent("${mediaType}_Back_tap")
                            }

                            else -> {
                                albumId = arguments?.getLong("IDALBUM") ?: 0
                                if (albumId == AppConstants.RECYCLER_BIN_ID) {
                                    logEvent("Recycle_Back_tap")
                                }
                            }
                        }
                        // The matching event is logged first, then the back press is dispatched.
                        backPressedDispatcher.onBackPressed()
                    }
                    // Swallows clicks while the loading overlay is shown
                    includeLoading.clLoading.setOnClickListener { }
                    // Cancelling processing hides the loader, restores mediaList, clears it in the
                    // callback and resumes the video player, mirroring the RESULT_CANCELED path.
                    includeLoading.tvNo.setThrottledClick(action = {
                        logEvent("${mediaType}_Processing_go_cancel")
                        showLoading(false)
                        getMediaActionViewModel().restoreMedia(
                            mediaList
                        ) {
                            mediaList.clear()
                        }
                        videoPlayerManager.resume()
                    })

                    AppState.isScreenOpen = true
                }
            }, 300)
        }
    }

    /**
     * The favorites list is sorted here with MediaComparator; the other types hand an integer and
     * this fragment to PhotoVideoGalleryFragNewObserver. Any other type returns without observing,
     * so the pager stays empty.
     */
    override fun observeData(view: View) {
        when (typeDetail) {
            "favorite" -> getImageViewModel().listFavorite.observe(viewLifecycleOwner, Observer { medias ->
                setMediaList(medias.sortedWith(MediaComparator()))
            })

            "album_photo" -> getImageViewModel().listMedia.observe(
                viewLifecycleOwner,
                PhotoVideoGalleryFragNewObserver(1, this)
            )

            "album_video" -> getImageViewModel().listMedia.observe(
                viewLifecycleOwner,
                PhotoVideoGalleryFragNewObserver(2, this)
            )

            "all" -> getImageViewModel().listMedia.observe(
                viewLifecycleOwner,
                PhotoVideoGalleryFragNewObserver(3, this)
            )

            "album" -> getImageViewModel().listMedia.observe(
                viewLifecycleOwner,
                PhotoVideoGalleryFragNewObserver(0, this)
            )

            else -> return
        }
    }

    /**
     * Tapping an item opens PreviewVideoGalleryFragment in frDetailApp with the media path under
     * the IDMEDIA key and adds it to the back stack, so back returns to the pager. onScaleChanged
     * passes !it to setDraggingIsEnabled, so drag-to-dismiss is off when the flag is true.
     */
    val photoVideoAdapter =
        PhotoVideoPagerAdapter(
            onClickItem = { media, pos ->
                logEvent("ViewVideo_Play_tap")
                childFragmentManager.beginTransaction().apply {
                    val path = media.path
                    val fragment = PreviewVideoGalleryFragment()
                    Log.e("TAG", "create: ${path}")
                    val bundle = Bundle().apply {
                        putString("IDMEDIA", path)
                    }
                    fragment.arguments = bundle
                    replace(R.id.frDetailApp, fragment)
                    addToBackStack("PreviewVideoGalleryFragment")
                    commit()
                }
            },
            clickContol = {
                toggleControls()
            },
            onScaleChanged = {
                binding.dragLayout.setDraggingIsEnabled(!it)
            }
        )

    /**
     * A thumbnail tap sets currentIndex and clears isFirstLoad, then scrolls the strip only if the
     * position is in range. With 5 items, position 4 scrolls and position 5 does not. The !! needs
     * the layout manager that init assigns.
     */
    val photoVideoPreviewAdapter = PhotoVideoPreviewAdapter { pos ->
        currentIndex = pos
        isFirstLoad = false
        if (pos >= DEFAULT_POSITION && binding.rvPreViewMedia.layoutManager?.itemCount!! > currentIndex) {
            MediaScroller().scrollTo(
                binding.rvPreViewMedia.layoutManager as LinearLayoutManager,
                binding.rvPreViewMedia, currentIndex
            )
        }
    }

    /**
     * Both adapters drop the item at the same index, so the item that followed now sits at
     * currentIndex. With 3 items and index 1 removed, index 1 shows what was item 2. When no items
     * remain, the back reset is scheduled instead of changing the page.
     */
    private fun deleteCurrentMedia() {
        canDelete = false
        pendingIndex = 0
        photoVideoAdapter.removeItem(currentIndex)
        photoVideoPreviewAdapter.removeAt(currentIndex)

        if (photoVideoAdapter.items.size < 1) {
            initOnBackPressed()
        } else {
            binding.vpMedia.setCurrentItem(currentIndex, false)
        }
        context?.let {
            showToast(it,getString(R.string.delete_successfully))
        }
        // Re-enables deletion 1000 ms later on the main looper.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                canDelete = true
            } catch (e: Exception) {

            }
        }, 1000L)

    }

    /**
     * Glide loads the filled icon when isFavorite is 1 and the outline icon otherwise; nothing
     * happens once the fragment is detached from its context.
     */
    private fun updateFavoriteIcon(media: Media) {
        context?.let {
            Glide.with(it)
                .load(
                    if (media.isFavorite == 1) R.drawable.ic_favorited
                    else R.drawable.ic_favorite
                )
                .into(binding.btnFavorite)
        }
    }

    /**
     * Both adapters are cleared, refilled with the same list and fully rebound, so indexes match
     * between pager and strip.
     */
    private fun setMediaList(list: List<Media>) {
        with(photoVideoPreviewAdapter) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
        with(photoVideoAdapter) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        // Runs only when the list contains mediaId and the jump has not happened yet. The local
        // currentIndex shadows the field, which this method leaves unchanged.
        list.find { it.id == mediaId }?.takeIf { shouldScrollToMedia }?.let { media ->
            binding.apply {
                    tvDateMedia.text = media.dateSelect
                    // The pattern "h:mm a" prints a creation time such as 3:05 PM in the default
                    // locale.
                    tvTimeMedia.text = SimpleDateFormat("h:mm a").format(media.timeCreated)
                    val currentIndex = list.indexOf(media)

                        vpMedia.setCurrentItem(currentIndex, false)

                        MediaScroller().scrollTo(
                            rvPreViewMedia.layoutManager as LinearLayoutManager,
                            rvPreViewMedia,
                            currentIndex
                        )

                }
                shouldScrollToMedia = false
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        AppState.isScreenOpen = false
    }
    /**
     * toolbarPhoto's visibility alone decides the direction: when it is GONE, every control is
     * shown, otherwise every control is hidden.
     */
    private fun toggleControls() {
        with(binding) {
            if (toolbarPhoto.visibility == View.GONE) {
                showView(tvDateMedia)
                showView(tvTimeMedia)
                showView(btnBack)
                showView(bottomBar)
                showView(rvPreViewMedia)
                showView(vSelect)
                showView(bottomBarPhoto)
                showView(rvPreViewMedia)
                showView(vSelect)
                showView(toolbarPhoto)
                showView(btnEdit)
            } else {
                hideView(tvDateMedia)
                hideView(tvTimeMedia)
                hideView(btnBack)
                hideView(bottomBar)
                hideView(rvPreViewMedia)
                hideView(vSelect)
                hideView(bottomBarPhoto)
                hideView(rvPreViewMedia)
                hideView(vSelect)
                hideView(toolbarPhoto)
                hideView(btnEdit)
            }
        }
    }

    /**
     * The processing event is logged on every call, both when showing and when hiding the overlay.
     */
    private fun showLoading(show: Boolean) {
        logEvent("View${mediaType}_Processing_dia_show")
        binding.apply {
            if (show) {
                val startTime = System.currentTimeMillis()
                includeLoading.clLoading.visibility = View.VISIBLE
                includeLoading.ivIcon.startRotation()
            } else {
                includeLoading.clLoading.visibility = View.GONE
                includeLoading.ivIcon.clearAnimation()
            }
        }

    }

    /**
     * Every back path, whether the back button, delete or an emptied pager, runs
     * OnBackPressedResetTask after a 2000 ms delay.
     */
    private fun initOnBackPressed() =
        runDelayed(2000L) { OnBackPressedResetTask(this).run() }

    companion object {
        private const val DEFAULT_POSITION = 0

        /**
         * The bundle keys written here are the same ones init reads back: TYPEDETAIL, IDALBUM and
         * IDMEDIA.
         */
        fun newInstance(
            prefUtil: PrefUtil,
            typeDetail: String,
            albumId: Long,
            mediaId: Int
        ): PhotoVideoGalleryFragNew {
            return PhotoVideoGalleryFragNew(prefUtil).apply {
                arguments = Bundle().apply {
                    putString("TYPEDETAIL", typeDetail)
                    putLong("IDALBUM", albumId)
                    putInt("IDMEDIA", mediaId)
                }
            }
        }
    }
}
