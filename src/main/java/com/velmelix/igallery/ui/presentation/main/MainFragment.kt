/*
 * Hosts the main gallery screen. It sets up blur overlays, embeds the favorite, album and setting
 * child fragments, and binds its buttons to small action objects that receive this fragment. It
 * builds four RecyclerView adapters (day, year, month and media grid) over lists held as fields,
 * then fills them from LiveData observers. Helpers such as DataLocalObserver,
 * ScrollToMediaObserver and MainScrollListener get this fragment and work through its public
 * fields. Deletion finishes in onActivityResult under request code 199.
 */
package com.velmelix.igallery.ui.presentation.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.hide as gone
import app.ui.filter.setDebouncedClick
import app.ui.filter.setGlobalDebouncedClick
import app.binding.DialogDetailBinding
import app.gallery.adapter.CategoryDayAdapter
import app.gallery.adapter.CategoryMonthAdapter
import app.gallery.adapter.MediaGalleryAdapter
import app.gallery.adapter.YearAdapter
import app.gallery.main.DataLocalObserver
import app.gallery.main.MainScrollListener
import app.gallery.main.NoOpClickListener
import app.gallery.main.ScrollToMediaObserver
import app.gallery.util.applyMainTab
import app.gallery.util.checkJalroNex
import app.gallery.util.disableMainButtons
import app.gallery.util.enableMainButtons
import app.gallery.util.requestStoragePermission
import com.velmelix.igallery.model.domain.DataLocal
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.domain.MonthObj
import com.velmelix.igallery.model.domain.YearObj
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryMonthItemNoop
import com.velmelix.igallery.ui.presentation.gallery.adapter.CategoryMonthMediaNoop
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.ui.presentation.settings.SettingFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.Job

/**
 * The PreferenceStore passed in is handed on to each child fragment created in setupViews.
 */
class MainFragment(val prefUtil: PreferenceStore) :BaseFragment<DialogDetailBinding>(DialogDetailBinding::inflate)  {
    val logTag = "MainFragment"
    /**
     * Starts at NO_SELECTION, which is 0.
     */
    var selectedIndex = NO_SELECTION
    var previousTitle = "Gallery"

    var viewMode = 1
    /**
     * Nullable until a job is assigned.
     */
    var loadJob: Job?=null
    @JvmField
    var mediaAdapter: MediaGalleryAdapter? = null
    var dayAdapter: CategoryDayAdapter? = null
    @JvmField
    var monthAdapter: CategoryMonthAdapter? = null
    @JvmField
    var yearAdapter: YearAdapter? = null

    var isSelectMode = false
    /**
     * Holds the media picked in select mode; the cancel branch of onActivityResult clears it once
     * the view model finishes.
     */
    var selectedMedia = ArrayList<Media>()
    var galleryMedia = ArrayList<Media>()
    @JvmField
    var visibleMedia = ArrayList<Media>()
    @JvmField
    var mediaItems = ArrayList<Media>()

    /**
     * listMonth, listYear and dataLocal are handed to the month, year and day adapters in the same
     * way.
     */
    @JvmField var listMonth = ArrayList<MonthObj>()
    @JvmField var listYear = ArrayList<YearObj>()
    @JvmField
    var dataLocal = DataLocal()

    /**
     * Read by applyMainTab at the end of setupViews to pick the visible tab.
     */
    var selectedTab = "Gallery"

    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * Only request code 199 is handled. Any other code, and any result other than OK or CANCELED,
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 199) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Both branches hide the processing dialog before acting on the result.
                    showProcessingDialog(false)
                    // person chọn XÓA
                    deleteSelectedMedia()

                }
                Activity.RESULT_CANCELED -> {
                    showProcessingDialog(false)

                    Log.e("TAG", "onActivityResult: "+selectedMedia )
                    // người dùng hủy (cancel)
                    mediaActionViewModel.deleteListMedia(selectedMedia.toList()){
                        selectedMedia.clear()
                    }
                }
            }
        }
    }
    override fun setupViews(view: View) {
        logEvent("Main_show")
        // Blurs rlContentGallery behind frameCategory. The second blur view below does the same
        // for frGallery2 behind tbHome.
        binding!!.frGallery.blurViewGallery.apply {
            setOverlayDrawable(ColorDrawable(Color.argb(120, 100, 100, 100))) // nền mờ nhẹ
            setBlurredView(binding.frGallery.rlContentGallery)
            setFrameView(binding.frGallery.frameCategory)
            setName("galleryFrag")
            start()
        }
        binding!!.blurView.apply {
            setOverlayDrawable(ColorDrawable(Color.argb(120, 100, 100, 100))) // nền mờ nhẹ
            setBlurredView(binding.frGallery2)
            setFrameView(binding.tbHome)
            setName("MainFrag")
            start()
        }


        // Three separate transactions. Each run of setupViews replaces every container with a new
        // child fragment instance.
        childFragmentManager.beginTransaction()
            .replace(R.id.frFavorite, FavoriteFragment(prefUtil))
            .commit()
        childFragmentManager.beginTransaction()
            .replace(R.id.frAlbum, AlbumGalleryFragment(prefUtil))
            .commit()
        childFragmentManager.beginTransaction()
            .replace(R.id.frSetting, SettingFragment(prefUtil))
            .commit()
        // The gallery opens on the all-media tab.
        updateTabSelection("btnAllMedia")
        requestStoragePermission()

        // Giving the loading overlay a click listener makes it clickable, so taps on it do not
        // reach the views underneath.
        binding.includeLoading.clLoading.setOnClickListener(NoOpClickListener.instance)
        binding.includeLoading.tvNo.setDebouncedClick(onClick = CancelLoadAction(this@MainFragment))

        // Select, more, share and delete use the global debounce. The category tabs below use
        // setDebouncedClick.
        binding.frGallery.btnSelect.setGlobalDebouncedClick(action = InitListerToggleSelect(this@MainFragment))
        binding.frGallery.btnGalleryMore.setGlobalDebouncedClick(action = InitListerMoreDialog(this@MainFragment))
        binding.btnOptionMain.setGlobalDebouncedClick(action = InitListerShareAction(this@MainFragment))

        binding.btnDeleteMain.setGlobalDebouncedClick(action = InitListerDeleteAction(this@MainFragment))

        binding.frGallery.btnYear.setDebouncedClick(onClick = InitListerYearAction(this@MainFragment))
        binding.frGallery.btnMonth.setDebouncedClick(onClick = InitListerMonthAction(this@MainFragment))
        binding.frGallery.btnDay.setDebouncedClick(onClick = InitListerDayAction(this@MainFragment))
        binding.frGallery.btnAllMedia.setDebouncedClick(onClick = AllMediaTabAction(this@MainFragment))

        // -------------------- Day --------------------
        dayAdapter = CategoryDayAdapter(
            dataLocal, CategoryMonthMediaNoop,
            CategoryMonthItemNoop,InitRcvDayChildClick(this@MainFragment)
        )
        binding!!.frGallery.rcvDay.apply {
            // The custom layout manager is built with reverse layout set to true, like the other
            // lists.
            layoutManager = InitRcvDayLayoutManager(this, context, RecyclerView.VERTICAL, true)
            setHasFixedSize(true)
            adapter = dayAdapter
        }

        // -------------------- Year --------------------
        yearAdapter = YearAdapter(
            listYear,
            { updateTabSelection("btnMonth") }
        )
        binding!!.frGallery.rcvYear.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            setHasFixedSize(true)
            adapter = yearAdapter
        }

        // -------------------- Month --------------------
        monthAdapter = CategoryMonthAdapter(
            listMonth,
            { updateTabSelection("btnDay") }, { _, _ -> }
        )
        binding!!.frGallery.rcvMonth.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            setHasFixedSize(true)
            adapter = monthAdapter
        }

        // -------------------- Media Gallery --------------------
        mediaAdapter = MediaGalleryAdapter(
            mediaItems,
            InitRcvMediaAdd(this@MainFragment) ,
            InitRcvMediaRemove(this@MainFragment) ,
            { media, view -> clickMediaItem(media, view) } ,
            { setSelectionMode(true) }
        )

        // ScrollToMediaObserver reacts to album count changes for as long as the view lifecycle
        // lasts.
        mediaActionViewModel.albumCount.observe(viewLifecycleOwner, ScrollToMediaObserver(this@MainFragment))


        binding!!.frGallery.rcvMedia.apply {
            // A three-column grid with reverse layout, so the first items sit at the bottom.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, true)
            setHasFixedSize(true)
            adapter = mediaAdapter
            addOnScrollListener(
                MainScrollListener(this@MainFragment)
            )
        }

        // Main buttons follow the WRITE_EXTERNAL_STORAGE grant. With no context the check is
        // skipped and the buttons stay as they are.
        context?.let {
            val permissionCheck = ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                disableMainButtons()
            } else {
                enableMainButtons()
            }}

        // A no-op click keeps toolbar taps from reaching the content behind it.
        binding.tbHome.setDebouncedClick(onClick = NoOpClickAction)

        // Shown when permission is missing; its click is handled by NoPermissionClick.
        binding.rlNoPermission.setDebouncedClick(onClick = NoPermissionClick(this@MainFragment))

        applyMainTab(selectedTab)

        // Back: leaves select mode, or shows the rating dialog once, or finishes.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true, BackPressedCallback(this@MainFragment))

        // Each bottom tab button has its own click action bound to this fragment.
        binding.btnGallery.setGlobalDebouncedClick(action = GalleryTabClick(this@MainFragment))

        binding.btnFavorite.setGlobalDebouncedClick(action = FavoriteTabClick(this@MainFragment))
        binding.btnAlbum.setGlobalDebouncedClick(action = AlbumTabClick(this@MainFragment))

        binding.btnSetting.setGlobalDebouncedClick(action = SettingTabClick(this@MainFragment))

        // With ads removed, the dimmer gets a fixed color whose alpha byte is E6, that is 230 of
        // 255.
        if (AppState.adsRemoved) {
            binding!!.navigationBarFullDimmer .setBackgroundColor( android.graphics.Color.parseColor( "#E64D4948"))
        }

        // Below API 26 the blur views and category frames are hidden, and the dimmer uses 0.92
        // alpha instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding!!.blurView.gone()
            binding!!.frGallery.blurViewGallery.gone()
            binding!!.frGallery.frameCategory.gone()
            binding!!.frGallery.frameCategory2.gone()
            binding!!.navigationBarFullDimmer.alpha = .92f
        }
    }




    @SuppressLint("SimpleDateFormat")
    override fun setupListeners(view: View) {
        // Sets AppState.selectedAlbum and then calls checkJalroNex on both branches, so
        // checkJalroNex always runs after the album is chosen.
        albumActionViewModel.getAllAlbum { albums ->

            // Album mặc định
            if (!albums.isNullOrEmpty()) {
                // find returns null when the list is non-empty but has no album with this exact
                // name, so AppState.selectedAlbum can be null before checkJalroNex runs.
                val selectedAlbum = albums.find { it.nameAlbum == "Recently deleted" }
                AppState.selectedAlbum = selectedAlbum
                checkJalroNex()

            } else {
                // For an empty or null album list, the album is looked up by name instead, and
                // checkJalroNex runs in that callback.
                albumActionViewModel.getAlbumByName("Recently deleted"){
                    AppState.selectedAlbum = it
                    checkJalroNex()
                }


            }
        }

        // DataLocalObserver receives each dataLocal update while the view lifecycle is active.
        imageViewModel.dataLocal.observe(viewLifecycleOwner,DataLocalObserver(this@MainFragment))
    }



    override fun onResume() {
        super.onResume()
        // While visibleMedia is still empty, every resume asks for storage permission again.
        if (visibleMedia.isEmpty()) {requestStoragePermission() }

    }

}
