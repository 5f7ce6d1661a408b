/*
 * Shows the media of one album in a horizontal pager, newest addition first, and opens at the
 * media passed in the navigation arguments. setupViews connects the pager to the adapter and gives
 * each action button a handler object built with this fragment and invoked at once. setupListeners
 * loads the album and then its media, refills the adapter's list, and jumps to the selected media
 * only on the first load. Tapping a page shows or hides the toolbar and bottom bar, and the play
 * callback opens a video preview for the media path.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerScreenBinding
import app.gallery.preview.ActionPhotoVideoFragmentToPreviewVideoFragment
import app.gallery.preview.HiltPhotoVideoBaseFragment
import app.gallery.preview.NoOpClickListener
import app.gallery.preview.PhotoVideoFragmentArgs
import app.gallery.preview.PhotoVideoPageChangeListener
import app.gallery.preview.item.PreviewMediaAdapter
import app.gallery.util.registerBackPressHandler
import app.ui.filter.AppState
import app.ui.filter.setDebouncedClick as debouncedClick
import app.ui.filter.fadeIn
import app.ui.filter.fadeOut
import com.velmelix.igallery.model.domain.Media
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.Job

class PhotoVideoFragment : HiltPhotoVideoBaseFragment<PagerScreenBinding>(
    PagerScreenBinding::inflate
) {

    override fun setupViews(view: View) {
        binding.apply {
            vpMedia.orientation =
                ViewPager2.ORIENTATION_HORIZONTAL // Set the orientation to horizontal
            vpMedia.isUserInputEnabled = true // Enable user input

            // Keeps one page on each side of the visible page created, so a swipe to a neighbour
            // has it ready.
            vpMedia.offscreenPageLimit = 1

            vpMedia.adapter = photoVideoAdapter // Set the adapter on the ViewPager
            vpMedia.registerOnPageChangeCallback(PhotoVideoPageChangeListener(this@PhotoVideoFragment))

            btnInfo.debouncedClick {
                InfoActionHandler(this@PhotoVideoFragment)()
            }

            btnDelete.debouncedClick {
                DeleteActionHandler(this@PhotoVideoFragment)()
            }

            btnMove.debouncedClick {
                MoveActionHandler(this@PhotoVideoFragment)()
            }

            // Share passes a 3000 ms interval, while the other buttons use the default.
            btnShare.debouncedClick(3000L) {
                ShareActionHandler(this@PhotoVideoFragment)()
            }

            btnUnlock.debouncedClick {
                RestoreActionHandler(this@PhotoVideoFragment)()
            }

            imageView.debouncedClick {
                ProcessingDismissHandler(this@PhotoVideoFragment)()
            }

            // Setting a click listener makes the loading overlay clickable, so touches on it stop
            // there and don't reach the views beneath.
            includeLoading.root.setOnClickListener(NoOpClickListener.INSTANCE)

            includeLoading.tvNo.debouncedClick {
                ProcessingCancelHandler(this@PhotoVideoFragment)()
            }

            AppState
            this@PhotoVideoFragment.registerBackPressHandler()

            // With the default mediaTypeName this logs "ViewPhoto_show".
            logEvent("View${mediaTypeName}_show")
            trackScreen("View${mediaTypeName}_show")
        }
    }

    var currentMedia: Media? = null

    var loadingJob: Job? = null

    /**
     * The adapter takes three callbacks: play a video, tap a page, and a third that does nothing.
     */
    var photoVideoAdapter = PreviewMediaAdapter({ media, position ->
        // Handle the item click here
        logEvent("ViewVideo_Play_tap")
        safeNavigate(
            R.id.photoVideoFragment,
            ActionPhotoVideoFragmentToPreviewVideoFragment(media.path)
        )
    }, {
        // Only the toolbar's visibility is checked, and the bottom bar follows it, so the two fade
        // in or out together.
        if (binding.toolbar.visibility == View.GONE) {
            binding.bottomBar.fadeIn()
            binding.toolbar.fadeIn()
        } else {
            binding.bottomBar.fadeOut()
            binding.toolbar.fadeOut()
        }
    }, {})

    private val navArgs by navArgs<PhotoVideoFragmentArgs>()

    // Khởi tạo mediaId
    val albumId: Int by lazy {
        navArgs.idAlbum
    }
    private val mediaId: Int by lazy {
        navArgs.idMedia
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var currentPosition = DEFAULT_POSITION
    var selectedPosition = 0
    var mediaTypeName = "Photo"

    /**
     * Set to false after the first jump, so a later media callback keeps the pager where the user
     * left it.
     */
    var shouldScrollToMedia = true

    override fun setupListeners(view: View) {
        // A null album stops here, before any media is loaded.
        albumActionViewModel.getAlbumById(albumId) { album ->
            album ?: return@getAlbumById
            mediaActionViewModel.getMediaByAlbumId(albumId) { medias ->
                medias ?: return@getMediaByAlbumId

                // Sorts by timeAddToAlbum in descending order, so times 5, 9, 7 become 9, 7, 5.
                val sortedMedias = medias.sortedWith { o1, o2 ->
                    compareValues(o2.timeAddToAlbum, o1.timeAddToAlbum)
                }

                // The adapter's list is changed in place and the whole pager is then redrawn.
                photoVideoAdapter.mediaList.clear()
                photoVideoAdapter.mediaList.addAll(sortedMedias)
                photoVideoAdapter.notifyDataSetChanged()

                // If mediaId isn't in the album, no jump is made and the pager stays on its
                // current page.
                val selectedMedia = sortedMedias.find { it.id == mediaId } ?: return@getMediaByAlbumId
                // Chỉ scroll trong lần load đầu tiên
                if (shouldScrollToMedia) {
                    // Passing false jumps straight to the page without animation; media at sorted
                    // index 2 opens page 2.
                    binding.vpMedia.setCurrentItem(sortedMedias.indexOf(selectedMedia), false)
                    shouldScrollToMedia = false
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppState
    }
}
