package com.velmelix.igallery.ui.presentation.gallery.pager

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter.MediaAdapter as ItemGalleryAdapter
import app.gallery.callback.ItemGalleryScrollListener
import com.velmelix.igallery.model.domain.DataLocal
import com.velmelix.igallery.model.domain.DateSelect
import com.velmelix.igallery.model.domain.Media
import app.binding.ItemSectionBinding as ItemSelectBinding
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import app.gallery.callback.DateSelectComparator
import app.gallery.callback.DateSelectComparatorAlt
import app.gallery.callback.DateSelectComparatorAlt2
import com.velmelix.igallery.model.domain.Folder

/**
 * Individual presenter for showing mediaItem
 *
 */
class ItemGalleryFragment :
    BaseFragment<ItemSelectBinding>(ItemSelectBinding::inflate) {

    /**
     * Stays null until buildList runs, so setupFolderTabs skips submitting to it before then.
     */
    var adapter: ItemGalleryAdapter? = null
    var isViewReady = false
    /**
     * A mutable copy of whatever setupFolderTabs last filtered for this tab.
     */
    var mediaList: MutableList<Media> = mutableListOf()
    /**
     * Filled only by the folder observer; the entries it holds were changed in place, so they are
     * shared with dataLocal.listDate.
     */
    var dateSelects: List<DateSelect> = mutableListOf()
    @JvmField
    var dataLocal = DataLocal()
    /**
     * Read once from the "POSITION" argument; missing arguments throw, but a bundle without that
     * key gives 0, the all-media tab.
     */
    val position by lazy {
        arguments?.getInt("POSITION")
            ?: throw IllegalStateException("Fragment $this does not have any arguments.")
    }
    @JvmField
    var isFirstLoad = true

    override fun setupViews(view: View) {
        isViewReady = true
    }

    override fun setupListeners(view: View) {
        // The list is built here only if the fragment is already resumed with a fresh view;
        // otherwise onResume builds it when it next runs.
        imageViewModel.dataLocal.observe(viewLifecycleOwner) {
            if (isFirstLoad) {
                dataLocal = it
                isFirstLoad = false
                if (isResumed && isViewReady) {
                    buildList()
                }
            }
        }

        updateDataViewModel.folder.observe(viewLifecycleOwner) { state ->
            if (position == DEFAULT_TYPE) {
                val folder = state.folder
                if (folder.postion == 0 && position == 0) {
                    // The entries are sorted, then duplicates are dropped (the first of each is
                    // kept), and every remaining entry is tagged with the folder id; the head
                    // entry then records tab 0.
                    dateSelects =
                        dataLocal.listDate.sortedWith(DateSelectComparator<DateSelect>()).distinct()
                            .applyFolderId(folder.id)
                    if (dateSelects.isNotEmpty()) {
                        dateSelects[0].select = 0
                        dateSelects[0].idFolder = folder.id
                    }
                }
                if (folder.postion == 1 && position == 1) {
                    dateSelects =
                        dataLocal.listDate.filter { it.type == 2 || it.type == 3 }
                            .distinct()
                            .sortedWith(DateSelectComparatorAlt<DateSelect>()).distinct().applyFolderId(folder.id)
                    if (dateSelects.isNotEmpty()) {
                        dateSelects[0].select = 1
                        dateSelects[0].idFolder = folder.id
                    }
                }

                if (folder.postion == 2 && position == 2) {
                    dateSelects =
                        dataLocal.listDate.filter { it.type == 1 || it.type == 3 }.distinct()
                            .sortedWith(DateSelectComparatorAlt2<DateSelect>())
                            .distinct().applyFolderId(folder.id)
                    if (dateSelects.isNotEmpty()) {
                        dateSelects[0].select = 2
                        dateSelects[0].idFolder = folder.id
                    }
                }
            }
        }

        updateDataViewModel.position.observe(viewLifecycleOwner) {
            when (position) {
                DEFAULT_TYPE -> it.toString()
                1 -> it.toString()
                2 -> it.toString()
                else -> it.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is built once local data has arrived and the view is ready
        if (!isFirstLoad && isViewReady) {
            buildList()
        } else {
            setupFolderTabs(this, position, false)
        }

        // Any position other than 0, 1 or 2 logs nothing.
        when (position) {
            DEFAULT_TYPE -> {
                logEvent("Allimport_show")
                logScreenView("Allimport_view")
            }
            1 -> {
                logEvent("Photoimport_show")
                logScreenView("Photoimport_view")
            }
            2 -> {
                logEvent("Videoimport_show")
                logScreenView("Videoimport_view")
            }
        }
    }

    private fun buildList() {
        isFirstLoad = false
        // Stops onResume from rebuilding on the same view; setupViews sets it true again only when
        // a new view is created.
        isViewReady = false
        // The three callbacks are no-ops, so taps or selection events from the adapter do nothing
        // here.
        adapter = ItemGalleryAdapter(
            updateDataViewModel,
            viewLifecycleOwner,
            { _, _ -> },
            { },
            { }
        )
        binding.rvParent.apply {
            // A 3-column vertical grid with reverseLayout set to true, so item 0 sits at the
            // bottom edge and the rows grow upward.
            layoutManager = object : GridLayoutManager(
                context,
                3,
                RecyclerView.VERTICAL,
                true
            ) {}
            setHasFixedSize(true)
            adapter = this@ItemGalleryFragment.adapter
        }

        // One listener is added per build; since buildList runs at most once per view, a view does
        // not collect duplicates.
        binding.rvParent.addOnScrollListener(ItemGalleryScrollListener(this))
        // Passes true only when the list is built, and false on every other resume.
        setupFolderTabs(this, position, true)
    }

    /** The decompiled observers (app/gallery/callback) call Hilt's context-wrapper step; B's BaseFragment has none to run. */
    fun initContextWrapper() {}

    /** The analytics screen name goes to BaseFragment.trackScreen. */
    private fun logScreenView(name: String) = trackScreen(name)

    companion object {
        const val DEFAULT_TYPE = 0
        const val pageTag = "ItemGalleryFragment"
    }
}

/** ItemSectionBinding (item_parent) is the picker's layout: its list is the grid. */
private val ItemSelectBinding.rvParent get() = rvChildren

/** The tab index of the head entry is DateSelect.isSelect. */
private var DateSelect.select: Int
    get() = isSelect
    set(value) { isSelect = value }

/** Tags every entry with the folder id. */
private fun List<DateSelect>.applyFolderId(id: Long): List<DateSelect> = onEach { it.idFolder = id }

/**
 * Shows the tab's media in the grid: 0 all, 1 photos, 2 videos (DateSelect types 2 and 1 with 3 for
 * both); a newly built list starts at its first item.
 */
private fun setupFolderTabs(fragment: ItemGalleryFragment, position: Int, isNewList: Boolean) {
    // Position 0 keeps every item; 1 keeps items whose isImage equals Folder.IS_IMAGE; 2, or any
    // other value, keeps those equal to Folder.IS_VIDEO.
    val media = fragment.dataLocal.listMedia.filter {
        position == 0 || it.isImage == if (position == 1) Folder.IS_IMAGE else Folder.IS_VIDEO
    }
    fragment.mediaList = media.toMutableList()
    // The adapter gets the list returned by the filter, while mediaList holds a separate mutable
    // copy of it.
    fragment.adapter?.submitList(media)
    // With the reversed layout, scrolling to 0 shows the bottom of the grid, where the first item
    // sits.
    if (isNewList) fragment.binding.rvParent.scrollToPosition(0)
}
