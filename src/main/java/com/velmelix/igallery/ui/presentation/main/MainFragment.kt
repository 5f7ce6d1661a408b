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
import androidx.core.content.ContextCompat
import app.ui.filter.AppState
import app.ui.filter.PreferenceStore
import app.ui.filter.hide as gone
import app.ui.filter.setDebouncedClick
import app.ui.filter.setGlobalDebouncedClick
import com.velmelix.igallery.databinding.FragmentMainBinding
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
import com.velmelix.igallery.ui.presentation.common.BaseFragment
import com.velmelix.igallery.ui.presentation.favorites.FavoriteFragment
import com.velmelix.igallery.ui.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.ui.presentation.settings.SettingFragment
import com.velmelix.iphoto.photoios.iphonegallery.R
import kotlinx.coroutines.Job

class MainFragment(val prefUtil: PreferenceStore) :BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate)  {
    var selectedIndex = NO_SELECTION
    var previousTitle = "Gallery"

    var viewMode = 1
    var loadJob: Job?=null
    var mediaAdapter: MediaGalleryAdapter? = null
    var dayAdapter: CategoryDayAdapter? = null
    var monthAdapter: CategoryMonthAdapter? = null
    var yearAdapter: YearAdapter? = null

    var isSelectMode = false
    var selectedMedia = ArrayList<Media>()
    var galleryMedia = ArrayList<Media>()
    var visibleMedia = ArrayList<Media>()
    var mediaItems = ArrayList<Media>()

    var months = ArrayList<MonthObj>()
    var years = ArrayList<YearObj>()
    var dataLocal = DataLocal()

    var selectedTab = "Gallery"

    companion object {
        const val NO_SELECTION = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 199 is handled here; any other result returns after super. Result
        // codes other than OK and CANCELED are ignored.
        if (requestCode == 199) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Both branches call showProcessingDialog with false before acting on the
                    // selection.
                    showProcessingDialog(this@MainFragment ,false)
                    // person chọn XÓA
                    deleteSelectedMedia(this@MainFragment)

                }
                // On cancel, selectedMedia is passed to deleteMedia and is cleared only inside its
                // callback, so the list stays intact until that call finishes.
                Activity.RESULT_CANCELED -> {
                    showProcessingDialog(this@MainFragment ,false)

                    Log.e("TAG", "onActivityResult: "+selectedMedia )
                    // người dùng hủy (cancel)
                    mediaActionViewModel.deleteMedia(selectedMedia){
                        selectedMedia.clear()
                    }
                }
            }
        }
    }
    override fun setupViews(view: View) {
        logEvent("Main_show")
        // Both blur views are set up the same way. Only the target views and the tag string
        // differ.
        binding!!.frGallery.blurViewGallery.apply {
            u = ColorDrawable(Color.argb(120, 100, 100, 100)) // nền mờ nhẹ
            g?.apply {
                g = u
            }
            d?.invalidate()
            if (!c) d = binding!!.frGallery.rlContentGallery
            if (!c) f = binding!!.frGallery.frameCategory
            p = "galleryFrag"
            a()
        }
        binding!!.blurView.apply {
            u = ColorDrawable(Color.argb(120, 100, 100, 100)) // nền mờ nhẹ
            g?.apply {
                g = u
            }
            d?.invalidate()
            if (!c) d = binding!!.frGallery2
            if (!c) f = binding!!.tbHome
            p = "MainFrag"
            a()
        }


        // replace() swaps out any fragment already in each container, so running setupViews again
        // does not stack a second copy. Each tab uses its own commit.
        childFragmentManager.beginTransaction()
            .replace(R.id.frFavorite, FavoriteFragment(prefUtil))
            .commit()
        childFragmentManager.beginTransaction()
            .replace(R.id.frAlbum, AlbumGalleryFragment(prefUtil))
            .commit()
        childFragmentManager.beginTransaction()
            .replace(R.id.frSetting, SettingFragment(prefUtil))
            .commit()
        updateTabSelection(this@MainFragment, "btnAllMedia")
        requestStoragePermission(this@MainFragment)

        // The no-op listener makes the loading panel consume taps, so they do not reach the views
        // underneath while it is shown.
        binding!!.includeLoading.panel.setOnClickListener(NoOpClickListener.instance)
        binding!!.includeLoading.tvNo.setDebouncedClick(initLister2(this@MainFragment))

        binding!!.frGallery.btnSelect.setGlobalDebouncedClick(initLister3(this@MainFragment))
        binding!!.frGallery.btnGalleryMore.setGlobalDebouncedClick(initLister4(this@MainFragment))
        binding!!.btnOptionMain.setGlobalDebouncedClick(initLister5(this@MainFragment))

        binding!!.btnDeleteMain.setGlobalDebouncedClick(initLister6(this@MainFragment))

        binding!!.frGallery.btnYear.setDebouncedClick(initLister7(this@MainFragment))
        binding!!.frGallery.btnMonth.setDebouncedClick(initLister8(this@MainFragment))
        binding!!.frGallery.btnDay.setDebouncedClick(initLister9(this@MainFragment))
        binding!!.frGallery.btnAllMedia.setDebouncedClick(initLister10(this@MainFragment))

        // -------------------- Day --------------------
        dayAdapter = CategoryDayAdapter(
            dataLocal, initRcvDay1,
            initRcvDay2,initRcvDay3(this@MainFragment)
        )
        binding!!.frGallery.rcvDay.apply {
            layoutManager = initRcvDayLayout(context)
            setHasFixedSize(true)
            adapter = dayAdapter
        }

        // -------------------- Year --------------------
        yearAdapter = YearAdapter(
            years,
            initRcvYear1(this@MainFragment)
        )
        binding!!.frGallery.rcvYear.apply {
            layoutManager = initRcvYearLayout(context )
            setHasFixedSize(true)
            adapter = yearAdapter
        }

        // -------------------- Month --------------------
        monthAdapter = CategoryMonthAdapter(
            months,
            initRcvMonth1(this@MainFragment), initRcvMonth2
        )
        binding!!.frGallery.rcvMonth.apply {
            layoutManager = initRcvMonthLayout(context)
            setHasFixedSize(true)
            adapter = monthAdapter
        }

        // -------------------- Media Gallery --------------------
        mediaAdapter = MediaGalleryAdapter(
            mediaItems,
            initRcvMedia1(this@MainFragment) ,
            initRcvMedia2(this@MainFragment) ,
            initRcvMedia3(this@MainFragment) ,
            initRcvMedia4(this@MainFragment)
        )

        // Values are delivered only while the view lifecycle is at least STARTED, which is after
        // setupViews has attached the media adapter below.
        mediaActionViewModel.scrollToMedia.observe(viewLifecycleOwner, ScrollToMediaObserver(this@MainFragment))


        binding!!.frGallery.rcvMedia.apply {
            layoutManager = initRcvMediaLayout(context)
            setHasFixedSize(true)
            adapter = mediaAdapter
            addOnScrollListener(
                MainScrollListener(this@MainFragment)
            )
        }

        // When context is null, neither branch runs and the main buttons keep their current state.
        context?.let {
            val permissionCheck = ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                disableMainButtons(this@MainFragment)
            } else {
                enableMainButtons(this@MainFragment)
            }}

        binding!!.tbHome.setDebouncedClick(initOnClick1)

        binding!!.rlNoPermission.setDebouncedClick(initOnClick2(this@MainFragment))

        applyMainTab(this@MainFragment,selectedTab)

        binding!!.btnGallery.setGlobalDebouncedClick(initOnClick3(this@MainFragment))

        binding!!.btnFavorite.setGlobalDebouncedClick(initOnClick4(this@MainFragment))
        binding!!.btnAlbum.setGlobalDebouncedClick(initOnClick5(this@MainFragment))

        binding!!.btnSetting.setGlobalDebouncedClick(initOnClick6(this@MainFragment))

        // The alpha byte E6 is 230 of 255, about 90% opacity, close to the 0.92 used below API 26.
        if (AppState.adsRemoved) {
            binding!!.navigationBarFullDimmer .setBackgroundColor( android.graphics.Color.parseColor( "#E64D4948"))
        }

        // Below API 26 the blur views and category frames are hidden. A near-opaque dimmer is used
        // in their place.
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
        albumActionViewModel.observeAlbums { albums ->

            // Album mặc định
            if (!albums.isNullOrEmpty()) {
                // find returns null when the list is non-empty but has no album with this exact
                // name, so AppState.selectedAlbum can be null before checkJalroNex runs.
                val selectedAlbum = albums.find { it.nameAlbum == "Recently deleted" }
                AppState.selectedAlbum = selectedAlbum
                checkJalroNex(this@MainFragment)

            } else {
                // The album is fetched or created only when the observed list is null or empty.
                albumActionViewModel.getOrCreateAlbum("Recently deleted"){
                    AppState.selectedAlbum = it
                    checkJalroNex(this@MainFragment)
                }


            }
        }

        imageViewModel.dataLocal.observe(viewLifecycleOwner,DataLocalObserver(this@MainFragment))
    }



    override fun onResume() {
        super.onResume()
        // The permission request is repeated on every resume until visibleMedia holds at least one
        // item.
        if (visibleMedia.isEmpty()) {requestStoragePermission(this@MainFragment) }

    }

}
