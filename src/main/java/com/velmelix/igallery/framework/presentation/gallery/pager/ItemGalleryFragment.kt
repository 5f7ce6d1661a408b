package com.velmelix.igallery.framework.presentation.gallery.pager

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.ui.applyFolderId
import app.common.ext.ui.setupFolderTabs
import app.photos.gallery.framework.presentation.gallery.adapter.ItemGalleryAdapter
import app.photos.gallery.framework.presentation.gallery.scroll.ItemGalleryScrollListener
import com.velmelix.igallery.business.domain.DataLocal
import com.velmelix.igallery.business.domain.DateSelect
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.databinding.ItemSelectBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import unnamed.ListFilter

/**
 * Individual presenter for showing mediaItem
 *
 */
class ItemGalleryFragment :
    BaseFragment<ItemSelectBinding>(ItemSelectBinding::inflate) {

    var adapter: ItemGalleryAdapter? = null
    var isViewReady = false
    var mediaList: MutableList<Media> = mutableListOf()
    var dateSelects: List<DateSelect> = mutableListOf()
    var dataLocal = DataLocal()
    /**
     * Read lazily from the "POSITION" argument, and throws IllegalStateException when the fragment
     * has no arguments. Bundle.getInt yields 0, the default tab, when the key is missing.
     */
    val position by lazy {
        arguments?.getInt("POSITION")
            ?: throw IllegalStateException("Fragment $this does not have any arguments.")
    }
    var isFirstLoad = true

    override fun setupViews(view: View) {
        isViewReady = true
    }

    override fun setupListeners(view: View) {
        imageViewModel.localData.observe(viewLifecycleOwner) {
            // Only the first localData emission is kept, so later updates never replace dataLocal.
            if (isFirstLoad) {
                dataLocal = it
                isFirstLoad = false
            }
        }

        updateDataViewModel.folderState.observe(viewLifecycleOwner) { state ->
            if (position == DEFAULT_TYPE) {
                val folder = state.folder
                if (folder.postion == 0 && position == 0) {
                    // Sorting before distinct() keeps the first of any equal entries in sorted
                    // order. Each remaining entry is then tagged with the folder id.
                    dateSelects =
                        dataLocal.listDate.sortedWith(ListFilter(0)).distinct()
                            .applyFolderId(folder.id)
                    if (dateSelects.isNotEmpty()) {
                        // Only the head entry gets the tab index and folder id. An empty list is
                        // left untouched.
                        dateSelects[0].select = 0
                        dateSelects[0].idFolder = folder.id
                    }
                }
                if (folder.postion == 1 && position == 1) {
                    dateSelects =
                        dataLocal.listDate.filter { it.type == 2 || it.type == 3 }
                            .distinct()
                            .sortedWith(ListFilter(1)).distinct().applyFolderId(folder.id)
                    if (dateSelects.isNotEmpty()) {
                        dateSelects[0].select = 1
                        dateSelects[0].idFolder = folder.id
                    }
                }

                if (folder.postion == 2 && position == 2) {
                    dateSelects =
                        dataLocal.listDate.filter { it.type == 1 || it.type == 3 }.distinct()
                            .sortedWith(ListFilter(2))
                            .distinct().applyFolderId(folder.id)
                    if (dateSelects.isNotEmpty()) {
                        dateSelects[0].select = 2
                        dateSelects[0].idFolder = folder.id
                    }
                }
            }
        }

        updateDataViewModel.tabCount.observe(viewLifecycleOwner) {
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
            isFirstLoad = false
            // Clearing isViewReady means the adapter and scroll listener are built once per view.
            // Later resumes take the else branch until setupViews runs again.
            isViewReady = false
            adapter = ItemGalleryAdapter(
                updateDataViewModel,
                viewLifecycleOwner,
                { _, _ -> },
                { },
                { }
            )
            binding.rvParent.apply {
                // With reverseLayout set to true, the three-column grid fills from the bottom
                // edge.
                layoutManager = object : GridLayoutManager(
                    context,
                    3,
                    RecyclerView.VERTICAL,
                    true
                ) {}
                setHasFixedSize(true)
                adapter = this@ItemGalleryFragment.adapter
            }

            binding.rvParent.addOnScrollListener(ItemGalleryScrollListener(this))
            // Passes true only on the resume that builds the list, and false on every other
            // resume.
            setupFolderTabs(this, position, true)
        } else {
            setupFolderTabs(this, position, false)
        }

        // Logs analytics for each tab. Positions outside 0..2 log nothing.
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

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
