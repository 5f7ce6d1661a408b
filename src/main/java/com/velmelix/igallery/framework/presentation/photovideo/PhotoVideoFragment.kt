/*
 * Shows the media of one album as horizontally swipeable pages and lets the user act on the page
 * in view through the toolbar buttons. The album id and media id come from navigation arguments.
 * Once the album is found, the album's media list is loaded into the adapter, newest added first.
 * On the first delivery of that list the pager jumps to the media the screen was opened with. The
 * adapter's tap callback shows or hides the toolbar and bottom bar together.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.common.utils.extensions.gone
import com.common.utils.extensions.onClickDebounce
import com.common.utils.extensions.onClickDebounce2
import com.common.utils.extensions.prepareScreen
import com.common.utils.extensions.visible
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.databinding.FragmentPhotoVideoBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.igallery.framework.presentation.photovideo.adapter.PhotoVideoAdapter
import kotlinx.coroutines.Job

class PhotoVideoFragment : BaseFragment<FragmentPhotoVideoBinding>(FragmentPhotoVideoBinding::inflate) {
    private val navArgs: PhotoVideoFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than when the fragment is
     * constructed.
     */
    val idAlbumData by lazy { navArgs.albumId }
    val idMedia by lazy { navArgs.mediaId }
    var currentPosition: Int = 0
    var currentMedia: Media? = null
    private var pendingPosition: Int = 0

    private var job: Job? = null
    private var shouldScrollToMedia = true
    var mediaType = "Photo"
    override fun initView(view: View) {
        binding.apply {

            vpMedia.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpMedia.isUserInputEnabled = true
            // Keeps one page built on each side of the visible page.
            vpMedia.offscreenPageLimit = 1

            vpMedia.adapter = photoVideoAdapter
            vpMedia.registerOnPageChangeCallback(PhotoPageChangeCallback(this@PhotoVideoFragment))
            btnInfo.onClickDebounce2 {
                infoAction()
            }
            btnDelete.onClickDebounce2 {
                deleteAction()
            }
            btnMove.onClickDebounce2 {
                moveAction()
            }
            // Share uses an explicit 3000 ms debounce window, unlike the other buttons.
            btnShare.onClickDebounce(3000L) {
                shareAction()
            }
            btnUnlock.onClickDebounce2 {
                unlockAction()
            }
            imageView.onClickDebounce2 {
                imageAction()
            }

            // Swallows clicks so they don't reach the views behind the loading overlay
            includeLoading.root.setOnClickListener { }
            includeLoading.tvNo.onClickDebounce2 {
                infoAction()
            }
        }
        prepareScreen()
        // The event name is built from mediaType when initView runs, so with the default value it
        // logs "ViewPhoto_show".
        logEvent("View${mediaType}_show")
        logScreenView("View${mediaType}_show")

    }

    override fun subscribeObserver(view: View) {
        getAlbumActionViewModel.observeAlbumById(idAlbumData) { album ->
            album?.let {
                getMediaActionViewModel.observeMediaByAlbumId(idAlbumData) {
                    if (it != null) {
                        // Newest first; for example, add times of 10, 30 and 20 give the order 30,
                        // 20, 10.
                        val newListMedia = it.sortedByDescending { media -> media.timeAddToAlbum }

                        photoVideoAdapter.mediaList.clear()
                        photoVideoAdapter.mediaList.addAll(newListMedia)
                        photoVideoAdapter.notifyDataSetChanged()
                        val media = newListMedia.firstOrNull {
                            it.id == idMedia
                        }
                        // Jump to the opened media only on the first delivery of the list
                        media?.let {
                            // The flag is cleared only once the media is found, so a later list
                            // that first contains it can still trigger the jump.
                            if (shouldScrollToMedia) {
                                // Passing false jumps straight to the page without a scroll
                                // animation.
                                binding.vpMedia.setCurrentItem(newListMedia.indexOf(it), false)
                                shouldScrollToMedia = false
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Created during construction, before initView attaches it to the pager; the lambdas use
     * binding only when they are invoked.
     */
    private val photoVideoAdapter =
        PhotoVideoAdapter(onClickCallBack = { media, position ->
            logEvent("ViewVideo_Play_tap")
            navigateSafelyOnResume(R.id.photoVideoFragment, PhotoVideoFragmentAction(media.path))

        }, callbackTap = {
            // A tap toggles the toolbar and the bottom bar together
            binding.apply {
                // Only the toolbar's state is checked, so the bottom bar always follows the
                // toolbar.
                if (toolbar.visibility == View.GONE) {
                    visible(bottomBar)
                    visible(toolbar)
                } else {
                    gone(bottomBar)
                    gone(toolbar)
                }
            }
        }, callbackDoubleTap = {
    })

}
