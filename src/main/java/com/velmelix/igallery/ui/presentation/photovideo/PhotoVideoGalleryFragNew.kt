/*
 * Shows a full-screen swipeable media pager with a horizontal thumbnail strip below it, and
 * setMediaList feeds both from the same list. newInstance packs a media id, album id and source
 * type into the arguments. setupViews reads them and wires back handling, drag-to-dismiss, the
 * strip and the pager, then setupListeners attaches one LiveData observer chosen by the source
 * type. The pager adapter and the strip adapter each keep their own copy of the list, so changes
 * such as deletion are applied to both to keep indexes aligned. currentPosition is the index they
 * share, and the instance is handed to separate observers, listeners and runnables, which is why
 * much state is exposed as @JvmField.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.ViewEffects

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.customview.WrapContentLinearLayoutManager
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.ui.presentation.photovideo.adapter.PhotoVideoPreviewAdapter
import com.velmelix.igallery.ui.presentation.photovideo.videopreview.PreviewVideoGalleryFragment
import app.scroll.CenterScrollHelper
import app.binding.AlbumScreenBinding
import app.gallery.preview.EnableFlagRunnable
import app.gallery.preview.FolderFilterObserver
import app.gallery.preview.GalleryListObserver
import app.gallery.preview.HiltGalleryBaseFragment
import app.gallery.preview.ImageListObserver
import app.gallery.preview.InitActionsRunnable
import app.gallery.preview.ListSortObserver
import app.gallery.preview.PhotoVideoScrollListener
import app.gallery.preview.PreviewPageCallback
import app.gallery.preview.ThumbSizeObserver
import app.gallery.preview.VideoFilterObserver
import app.gallery.preview.item.PreviewMediaAdapter
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.fadeIn
import app.ui.filter.fadeOut
import app.ui.filter.runThrottled
import app.ui.filter.show
import app.ui.filter.showToast
import app.ui.filter.spin
import kotlinx.coroutines.Job
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * Takes the preference store through its constructor; newInstance is the path that also fills the
 * arguments bundle read in setupViews.
 */
class PhotoVideoGalleryFragNew(val prefUtil:PreferenceStore) :
    HiltGalleryBaseFragment<AlbumScreenBinding>(AlbumScreenBinding::inflate) {
    /**
     * Read from the IDALBUM argument in setupViews; stays 0 when no arguments are set.
     */
    @JvmField
    var albumId: Long = 0
    @JvmField
    var dragState = 0
    /**
     * Id of the item to open first; setMediaList searches for it by id once the list arrives.
     */
    var mediaId = 0
    /**
     * Separate from the pager adapter's list; on a cancelled result a copy of it is passed to
     * deleteListMedia and it is emptied in the callback.
     */
    val mediaList = java.util.ArrayList<Media>()
    /**
     * Selects the observer in setupListeners; null or any value outside the five handled strings
     * leaves no list observer registered.
     */
    private var typeDetail: String? = ""
    @JvmField
    var scrollPosition = NONE_POSITION
    val animDuration = 140L
    @JvmField
    var mediaTypeLabel: String = "Photo"

    @JvmField
    var isActive = true
    @JvmField
    var isDeleting = false

    /**
     * Guards the one-time jump to mediaId in setMediaList, so later list refreshes do not move the
     * user back to the opening item.
     */
    private var needsInitialScroll = true

    /**
     * Pixel threshold for vertical drag distance; lazy because resources are only reachable once
     * the fragment is attached.
     */
    val dismissPathLength by lazy {  resources.getDimensionPixelSize(R.dimen.dismiss_path_length)}
    /**
     * For request code 100, an OK result hides the loader and, if an item exists at
     * currentPosition, reloads the selected album's media and removes the current item from both
     * adapters. A cancelled result hides the loader and hands a snapshot of mediaList to
     * deleteListMedia.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading(false)
                val mediaAtPosition = photoVideoAdapter.getMedia(currentPosition)
                if (mediaAtPosition != null) {
                    AppState.selectedAlbum?.let {
                        mediaActionViewModel.getMediaByIdAlbum(it.idAlbum, EmptyMediaListCallback)

                    }
                    deleteCurrentMedia()
                }

            }
            else if (resultCode == Activity.RESULT_CANCELED) {
                showLoading(false)
                // toList() builds a new list, so clearing mediaList in the callback does not empty
                // the list already handed to the view model.
                mediaActionViewModel.deleteListMedia(mediaList.toList()) {
                    mediaList.clear()
                }
            }
        }
    }

    /**
     * The direction is decided by toolbarPhoto alone: if it is GONE every overlay view fades in,
     * otherwise every one fades out, so the other views follow the toolbar's state.
     */
    fun toggleControls() {
        binding!!.apply {
            if (toolbarPhoto.visibility == View.GONE) {
                ViewEffects.fadeIn(tvDateMedia)
                ViewEffects.fadeIn(tvTimeMedia)
                ViewEffects.fadeIn(btnBack)
                ViewEffects.fadeIn(bottomBar)
                ViewEffects.fadeIn(rvPreViewMedia)
                ViewEffects.fadeIn(vSelect)
                ViewEffects.fadeIn(bottomBarPhoto)
                ViewEffects.fadeIn(rvPreViewMedia)
                ViewEffects.fadeIn(vSelect)
                ViewEffects.fadeIn(toolbarPhoto)
                ViewEffects.fadeIn(btnEdit)
            } else {
                ViewEffects.fadeOut(tvDateMedia)
                ViewEffects.fadeOut(tvTimeMedia)
                ViewEffects.fadeOut(btnBack)
                ViewEffects.fadeOut(bottomBar)
                ViewEffects.fadeOut(rvPreViewMedia)
                ViewEffects.fadeOut(vSelect)
                ViewEffects.fadeOut(bottomBarPhoto)
                ViewEffects.fadeOut(rvPreViewMedia)
                ViewEffects.fadeOut(vSelect)
                ViewEffects.fadeOut(toolbarPhoto)
                ViewEffects.fadeOut(btnEdit)
            }
        }
    }

    /**
     * Full-screen pager adapter. The first callback replaces the frDetailApp container with a
     * video player for the item's path and adds it to the back stack so back returns here. The
     * second toggles the overlays. The third disables drag-to-dismiss while its state is true.
     */
    @JvmField
    val photoVideoAdapter = PreviewMediaAdapter(
        { media, _ ->
            logEvent("ViewVideo_Play_tap")
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(R.id.frDetailApp, PreviewVideoGalleryFragment.newInstance(media.path))
            transaction.addToBackStack("PreviewVideoGalleryFragment")
            // Commits even if the host state is already saved, accepting that the transaction may
            // be lost on restore.
            transaction.commitAllowingStateLoss()
        },
        { toggleControls() },
        { state ->
            binding!!.dragLayout.setDraggingIsEnabled(!state)
        })

    /**
     * Thumbnail strip adapter; a tap records the position as currentPosition, marks the initial
     * scroll as over and centres the strip on that thumbnail.
     */
    @JvmField
    val photoVideoPreviewAdapter = PhotoVideoPreviewAdapter() { position ->
        currentPosition = position
        isInitialScroll = false
        if (position >= 0) {
            binding!!.let {
                // Skips the centring scroll when the position is beyond the strip's item count;
                // negative positions skip it entirely.
                if (it.rvPreViewMedia.layoutManager!!.itemCount > currentPosition) {
                    CenterScrollHelper().smoothScrollToPosition(
                        it.rvPreViewMedia.layoutManager as LinearLayoutManager,
                        it.rvPreViewMedia,
                        position
                    )
                }
            }
        }
    }

    @JvmField
    var isInitialScroll = true
    @JvmField
    var previewIndex = 0
    @JvmField
    var selectedIndex = 0
    @JvmField
    var showControls = true
    @JvmField
    var pendingScrollIndex = -1
    /**
     * Starts at -1; deleteCurrentMedia sets it to 0.
     */
    var dismissIndex = -1
    /**
     * Hold the pager's translation captured when a drag is released past the dismiss threshold; a
     * shorter release resets them to 0.
     */
    var dragTranslationX = 0f
    var dragTranslationY = 0f
    @JvmField
    var currentPosition = NONE_POSITION
    var loadJob: Job? = null

    /**
     * Passes BackPressedAction to runThrottled with a 2000 ms window; used by the back button,
     * drag dismissal and deletion of the last item.
     */
    fun initOnBackPressed(){
        ViewEffects.runThrottled(2000L, BackPressedAction(this))
    }
    /**
     * Reads arguments first because setupListeners later relies on typeDetail, then wires back
     * handling, drag, the strip and the pager, and finally defers InitActionsRunnable by 300 ms.
     */
    override fun setupViews(view: View) {
        Log.e("TAG", "create: vl vao day m\u00e0 ko show n\u00e0y")
        val args: Bundle? = arguments
        if (args != null) {
            mediaId = args.getInt(IDMEDIA)
            albumId = args.getLong(IDALBUM)
            typeDetail=args.getString(TYPEDETAIL)
        }
        activity?.apply {
            // Registered with the fragment as lifecycle owner, so the callback is removed when the
            // fragment is destroyed.
            onBackPressedDispatcher.addCallback(this@PhotoVideoGalleryFragNew, true) {
                initOnBackPressed()

            }
        }
        mediaActionViewModel.thumbSize.observe(viewLifecycleOwner,
            ThumbSizeObserver(this)
        )
        binding!!.apply {
            dragLayout.setOnDragListener(DragProgressListener(this, this@PhotoVideoGalleryFragNew))
            dragLayout.setOnReleaseDragListener { dx, dy ->
                Log.e("TAG", "initdx: $dx")
                Log.e("TAG", "initdy: $dy")

                // Only vertical distance counts: with a threshold of 200 px, dy = -250 gives 250 >
                // 200 and dismisses, while dy = 120 restores the view; dx is ignored.
                if (  abs(dy)  > dismissPathLength ) {
                    dragTranslationX = vpMedia.translationX
                    dragTranslationY = vpMedia.translationY
                    initOnBackPressed()
                } else {
                    // Short drag: bring every overlay back and undo the fade and offset applied
                    // during the drag.
                    ViewEffects.show(bottomBarPhoto)
                    ViewEffects.show(toolbarPhoto)
                    ViewEffects.show(btnBack)
                    ViewEffects.show(bottomBar)
                    ViewEffects.show(rvPreViewMedia)
                    ViewEffects.show(vSelect)
                    ViewEffects.show(tvDateMedia)
                    ViewEffects.show(tvTimeMedia)
                    backgroundColorView.alpha = 1f
                    vpMedia.translationX = 0f
                    vpMedia.translationY = 0f
                    dragTranslationX = 0f
                    dragTranslationY = 0f
                }
            }
        }
        binding!!.apply {
            // The strip scroll code casts this manager to LinearLayoutManager, so it must stay a
            // LinearLayoutManager type.
            rvPreViewMedia.layoutManager =
                WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvPreViewMedia.adapter = photoVideoPreviewAdapter
            // attach the over-scroll effect to the preview list
            OverScrollDecoratorHelper.setUpOverScroll(rvPreViewMedia, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
            (rvPreViewMedia.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false // disable item fading animations

        }
        binding.rvPreViewMedia.addOnScrollListener(
            PhotoVideoScrollListener(
                this@PhotoVideoGalleryFragNew
            )
        )


        binding!!.vpMedia.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = photoVideoAdapter
            // Page changes are handled by PreviewPageCallback, which receives this fragment.
            registerOnPageChangeCallback(PreviewPageCallback(this@PhotoVideoGalleryFragNew))

        }
        view.postDelayed(
            InitActionsRunnable(this),
            300
        )

    }

    /**
     * "favorite" observes mediaLiveData; the other four types observe dataLocal through a
     * different observer each.
     */
    override fun setupListeners(view: View) {
        when (typeDetail) {
            "album" -> imageViewModel.dataLocal.observe(
                viewLifecycleOwner,
                FolderFilterObserver(this)
            )
            "all" -> imageViewModel.dataLocal.observe(
                viewLifecycleOwner,
                ListSortObserver(this)
            )
            "album_photo" -> imageViewModel.dataLocal.observe(
                viewLifecycleOwner,
                ImageListObserver(this)
            )
            "album_video" -> imageViewModel.dataLocal.observe(
                viewLifecycleOwner,
                VideoFilterObserver(this)
            )
            "favorite" -> imageViewModel.mediaLiveData.observe(
                viewLifecycleOwner,
                GalleryListObserver(this)
            )
        }

    }
    /**
     * Order matters: the pager item is removed first, then the strip item only if the index is
     * still in range, so both lists shrink at the same index. With 5 items and currentPosition 2,
     * the item formerly at index 3 becomes the one shown at 2.
     */
    fun deleteCurrentMedia() {
        isActive = false  // block other actions while deleting
        dismissIndex = 0

        photoVideoAdapter.removeMedia(currentPosition)

        photoVideoPreviewAdapter.apply {
            if (items.size > currentPosition) {
                items.removeAt(currentPosition)
                notifyDataSetChanged()
            }
        }
        // An empty pager leaves nothing to show, so the screen is left through the throttled back
        // action instead of selecting a page.
        if (photoVideoAdapter.mediaList.size<1){
            ViewEffects.runThrottled(2000L, BackPressedAction(this))
        } else {
            // No smooth scroll, so the page at the same index appears at once after removal.
            binding.vpMedia.setCurrentItem(currentPosition, false)
        }

        context?.showToast(
            getString(R.string.delete_successfully)
        )
        Handler(Looper.getMainLooper()).postDelayed(EnableFlagRunnable(this), 1000)  // re-enable actions after 1 second
    }

    /**
     * Logs the processing event on both show and hide, then either shows the overlay with a
     * spinning icon or hides it and stops the icon's animation.
     */
    fun showLoading(isLoading: Boolean) {
        logEvent("View${mediaTypeLabel}_Processing_dia_show")
        if (isLoading) {
            val startTime = System.currentTimeMillis()
            binding!!.let {
                it.includeLoading.clLoading.setVisibility(View.VISIBLE)
                ViewEffects.spin(it.includeLoading.ivIcon)
            }
        } else {
            binding!!.let {
                it.includeLoading.clLoading.setVisibility(View.GONE)
                it.includeLoading.ivIcon.clearAnimation()
            }
        }
    }

    /**
     * Replaces the contents of both adapters with the same list, keeping pager and strip indexes
     * matched. If mediaId is not in this list, needsInitialScroll stays true and a later list that
     * contains it still triggers the jump.
     */
    fun setMediaList(list: List<Media>) {
        // Update RecyclerView adapter (used for icons/thumbnails)
        photoVideoPreviewAdapter.apply {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        // Update ViewPager adapter (used in fullscreen media view)
        photoVideoAdapter.apply {
            mediaList.clear()
            mediaList.addAll(list)
            notifyDataSetChanged()
        }

        // Check if fragment is launched with a valid mediaId, and scroll to that media once
        val me = list.find { it.id == mediaId }
        if (me != null && needsInitialScroll) {
            binding!!.apply {
                tvDateMedia.text = me.dateSelect
                tvTimeMedia.text =
                    SimpleDateFormat("h:mm a").format(me.timeCreated) // e.g. "2:15 PM"
                // Index of the matched item in the new list, used for both the pager and the strip
                // so they start on the same item.
                val position = list.indexOf(me)
                vpMedia.setCurrentItem(position, false)
                CenterScrollHelper().smoothScrollToPosition(
                    rvPreViewMedia.layoutManager as LinearLayoutManager,
                    rvPreViewMedia,
                    position
                )
            }
            needsInitialScroll = false  // Prevent future scrolls based on mediaId
        }
    }

    /**
     * isFavorite equal to 1 shows the filled icon and any other value shows the outline icon;
     * nothing loads while the fragment has no context.
     */
    fun updateFavoriteIcon(media: Media){
        context?.let { ctx ->
            if (media.isFavorite == 1) {
                Glide.with(ctx).load(R.drawable.ic_favorited).into(binding!!.btnFavorite)
            } else {
                Glide.with(ctx).load(R.drawable.ic_favorite).into(binding!!.btnFavorite)
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
    }
    companion object {
        /**
         * Default for scrollPosition and currentPosition, so both start on the first item.
         */
        const val NONE_POSITION = 0
        const val IDMEDIA = "IDMEDIA"
        const val IDALBUM = "IDALBUM"
        const val TYPEDETAIL = "TYPEDETAIL"
        @JvmStatic
        fun newInstance(prefUtil:PreferenceStore,typeDetail:String,albumId: Long, mediaId: Int): PhotoVideoGalleryFragNew {
            return PhotoVideoGalleryFragNew(prefUtil).apply {
                val args = Bundle()
                // The literal matches the TYPEDETAIL constant, which setupViews uses to read it
                // back.
                args.putString("TYPEDETAIL", typeDetail)
                args.putLong(IDALBUM, albumId)
                args.putInt(IDMEDIA, mediaId)
                arguments = args
            }
        }
    }


}
