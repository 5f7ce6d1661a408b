/*
 * Lists one album's media in sections by deletion day and runs a selection mode over them. The
 * selection state lives in the static fields of ChildrenDeleteAdapter, which the adapter
 * callbacks, the Select menu item and onDestroyView all set, read or reset. The bottom bar's
 * buttons hand off to InitListener classes. setupListeners loads the album name and the list.
 * refreshMedia and resetState rebuild the list after a job ends or the data changes.
 */
package com.velmelix.igallery.ui.presentation.delete_fragment

import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemAlbumBinding
import app.gallery.util.resetJalroNexSelection
import app.jalronex.ActionJalroNexToPhotoVideo
import app.jalronex.GuideAlbumClickListener
import app.jalronex.GuideAlbumTapListener
import app.jalronex.HiltViewBindingFragment
import app.jalronex.JalroNexFragmentArgs
import app.jalronex.JalroNexResultListener
import app.jalronex.NoOpClickListener
import app.jalronex.UnlockGuideClickListener
import app.jalronex.children.ChildrenDeleteAdapter
import app.jalronex.children.ParentJalroNexAdapter
import app.jalronex.model.DateJalroNex
import app.ui.filter.PreferenceStore
import app.ui.filter.setDebouncedClick
import app.ui.filter.show
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.utils.showDialogCreateNewAlbum
import com.velmelix.igallery.utils.showDialogMoveAlbum
import com.velmelix.igallery.utils.showDialogRename
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat

/**
 * "Recently deleted": the media of the album ID_ALBUM, grouped by the day they were deleted, each
 * with the days left before the 30-day purge. Long press or the Select menu starts selection; the
 * bottom bar then shares, moves, restores or deletes the selection for good.
 */
class JalroNexFragment(
    @JvmField val prefManager: PreferenceStore
) : HiltViewBindingFragment<ItemAlbumBinding>(ItemAlbumBinding::inflate) {

    companion object {
        const val REQUEST_CODE = 100
    }

    /**
     * navArgs reads the fragment's arguments lazily, so they must be present by the first access.
     */
    private val navArgs by navArgs<JalroNexFragmentArgs>()

    /**
     * Read once and cached; the load, the move filter and the detail navigation all use this one
     * id.
     */
    val albumId: Int by lazy {
        navArgs.albumId
    }

    /** Media type of an item added through startForResult: "VIDEO" or a photo. */
    @JvmField
    var mediaType = "PHOTO"

    /**
     * Holds the running job so the cancel button can reach it; resetState drops the reference.
     */
    var job: Job? = null

    /**
     * Set when the album lookup in setupListeners returns; until then it is null, and the rename
     * dialog starts from an empty name.
     */
    var selectedAlbum: Album? = null

    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment is created; results go to JalroNexResultListener.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), JalroNexResultListener(this))

    /**
     * The first and third callbacks show the selection bar. The second ends selection once nothing
     * is selected. The fourth opens the item with this album id and the media id. The last two
     * only log.
     */
    val parentAdapter = ParentJalroNexAdapter(
        { showSelectionBar() },
        {
            // The last unselected item ends the selection.
            if (ChildrenDeleteAdapter.selectedMedia.isEmpty()) resetJalroNexSelection(this)
        },
        { showSelectionBar() },
        { media ->
            safeNavigate(R.id.jalroNexFragment, ActionJalroNexToPhotoVideo(albumId, media.id))
        },
        { logEvent("JalroNexFragment_SelectAll_tap") },
        { logEvent("JalroNexFragment_DeselectAll_tap") }
    )

    override fun setupViews(view: View) {
        val binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = parentAdapter

        // The bottom bar's visibility is what marks selection mode here, so the bar and the
        // selection must stay in step.
        binding.btnBack.setDebouncedClick {
            // With items selected, back only clears the selection.
            if (binding.includedBottomBar.view.visibility == View.VISIBLE) InitListenerBack(this)()
            else InitListenerBackNav(this)()
        }
        binding.imageListButton.setDebouncedClick { InitListenerListButton(this)() }
        binding.includedBottomBar.btnShare.setDebouncedClick { InitListenerShare(this)() }
        // The move listener runs first, then the sheet of target albums opens.
        binding.includedBottomBar.btnMove.setDebouncedClick {
            InitListenerMove(this)()
            showMoveSheet()
        }
        binding.includedBottomBar.btnRestore.setDebouncedClick { InitListenerRestore(this)() }
        binding.includedBottomBar.btnDelete.setDebouncedClick { InitListenerDelete(this)() }

        // The loading panel swallows taps; its cancel button stops the running restore.
        binding.includeLoading.root.setOnClickListener(NoOpClickListener.INSTANCE)
        binding.includeLoading.tvNo.setDebouncedClick { InitListenerCancelJob(this)() }

        // Taps on the album guide, its Got it button and the unlock guide are handled by separate
        // listener classes.
        binding.guideAlbum.setOnClickListener(GuideAlbumClickListener(this))
        binding.tvGotItAlbum.setOnClickListener(GuideAlbumTapListener(this))
        binding.guideUnlock.setOnClickListener(UnlockGuideClickListener(this))
        // isGuideAlbum defaults to false, so a fresh install sees the album guide.
        if (!prefManager.preferences.getBoolean("isGuideAlbum", false)) binding.guideAlbum.show()

        // Bound to viewLifecycleOwner, so the callback is removed with the view and not stacked
        // when the view is rebuilt. The receiver passed on is the OnBackPressedCallback itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            BackPressedCallback(this@JalroNexFragment)(this)
        }

        logEvent("JalroNexFragment_show")
        trackScreen("JalroNexFragment_show")
    }

    override fun setupListeners(view: View) {
        // The result arrives in a callback; binding?. skips the title if the view is already gone.
        albumActionViewModel.getAlbumById(albumId) { album ->
            selectedAlbum = album
            binding?.semiBoldText?.text = album.nameAlbum
        }
        refreshMedia()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The selection lives in static maps shared by every adapter, so it must not outlive the
        // screen.
        ChildrenDeleteAdapter.selectedMedia.clear()
        ChildrenDeleteAdapter.selectedDates.clear()
        ChildrenDeleteAdapter.isSelectionMode = false
    }

    /**
     * Reloads the album and lists it by the day each item was deleted, newest day first.
     */
    fun refreshMedia() {
        // Each call rebuilds every section from the rows the view model returns, so restored,
        // moved or deleted items drop out after a reload.
        mediaActionViewModel.getMediaByAlbumId(albumId) { medias ->
            val format = SimpleDateFormat("dd/MM/yyyy")
            // Sorting first matters. groupBy keeps first-seen key order and the item order within
            // each day, so sections come newest day first and listMedia[0] holds that day's latest
            // time. groupBy never makes an empty group, so index 0 always exists. Items at 18:00
            // and 09:00 one day and 22:00 the day before give two sections, headed by 18:00 and
            // 22:00. The day boundary follows the device's default time zone.
            val sections = medias.sortedByDescending { it.timeAddToAlbum }
                .groupBy { format.format(it.timeAddToAlbum) }
                .map { (date, listMedia) -> DateJalroNex(date, listMedia[0].timeAddToAlbum, listMedia) }
            parentAdapter.submitList(sections)
        }
    }

    /**
     * Forgets the finished or cancelled job and lists the album again.
     */
    fun resetState() {
        job = null
        refreshMedia()
    }

    private fun showSelectionBar() {
        // parentAdapter lives as long as the fragment, so its callbacks can arrive with no view;
        // then nothing happens.
        val binding = binding ?: return
        binding.includedBottomBar.view.show()
        // The unlock guide comes up with the bar each time until isGuideUnlock is true.
        if (!prefManager.preferences.getBoolean("isGuideUnlock", false)) binding.guideUnlock.show()
    }

    /**
     * Move sheet over the other albums; a new album can be created from it.
     */
    private fun showMoveSheet() {
        // The current album is filtered out, so a move always targets another album. With no
        // context, no sheet opens.
        albumActionViewModel.getAllAlbum { albums ->
            context?.showDialogMoveAlbum(
                binding.groupDialog,
                albums.filter { it.idAlbum != albumId },
                albumSelectedMoveCallback(this),
                {
                    context?.showDialogCreateNewAlbum(newAlbumCancelCallback(this), newAlbumNameCallback(this))
                }
            )
        }
    }
}

/**
 * Items of menu_album: Select starts the selection mode, Rename asks for a new album name.
 */
fun JalroNexFragment.setOnClickMenu(itemId: Int) {
    // Item ids other than these two are ignored.
    when (itemId) {
        R.id.menuSelect -> {
            // Sets the shared static flag, then redraws every section so each child list picks up
            // selection mode.
            ChildrenDeleteAdapter.isSelectionMode = true
            parentAdapter.notifyDataSetChanged()
        }
        // The dialog opens with the loaded album name, or empty before it loads. RenameNo handles
        // cancel, and RenameYes gets the typed name.
        R.id.menuRename -> context?.showDialogRename({ RenameNo(this)() }, { name: String -> RenameYes(this)(name) }, selectedAlbum?.nameAlbum ?: "")
    }
}
