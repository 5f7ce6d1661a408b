/*
 * MainFrag runs the main gallery screen. It sets up two blur overlays, places the favorite, album
 * and setting screens in child containers, and connects the all-media, day, month and year lists
 * to RecyclerViews. Data from the image view model's dataLocal reaches the observer in
 * setupListeners, which refills localData and allMedia, groups the sorted dates into yearList and
 * monthList, and then notifies the adapters. The adapters hold these same list instances, so the
 * lists are cleared and refilled in place and never reassigned.
 */
package com.velmelix.igallery.framework.presentation.main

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.ext.applyMenuSelection
import com.base.common.ext.click
import com.base.common.ext.gone
import com.base.common.ext.loadMedia
import com.base.common.ext.onPermissionDenied
import com.base.common.ext.onPermissionGranted
import com.base.common.ext.refreshRecentlyDeleted
import com.base.common.ext.tap
import com.velmelix.igallery.business.domain.DataLocal
import com.velmelix.igallery.business.domain.DateSelect
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.business.domain.MonthObj
import com.velmelix.igallery.business.domain.YearObj
import com.velmelix.igallery.databinding.FragmentMainBinding
import com.velmelix.igallery.framework.presentation.common.BaseFragment
import com.velmelix.igallery.framework.presentation.favorite.FavoriteFragment
import com.velmelix.igallery.framework.presentation.gallery.adapter.AdapterMediaDay
import com.velmelix.igallery.framework.presentation.gallery.adapter.AdapterMediaGallery
import com.velmelix.igallery.framework.presentation.gallery.adapter.AdapterMediaMonth
import com.velmelix.igallery.framework.presentation.gallery.adapter.AdapterMediaYear
import com.velmelix.igallery.framework.presentation.gallery_album.AlbumGalleryFragment
import com.velmelix.igallery.framework.presentation.setting.SettingFragment
import com.velmelix.igallery.utils.AppState
import com.velmelix.igallery.utils.PrefUtil
import com.velmelix.iphoto.photoios.iphonegallery.R
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job

/**
 * prefUtil comes in through the constructor and is handed to each of the three child fragments and
 * used to store the media count.
 */
class MainFrag(val prefUtil: PrefUtil) :
    BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {
    private var job: Job? = null
    var viewMode = 0
    private var tabName = "Gallery"
    private val defaultTabName = "Gallery"
    private var columnCount = 1
    /**
     * Flipped by the gallery's select button through setSelectMode.
     */
    var selectMode = false
    /**
     * When the result for request 199 is a cancel, these items go to updateMedia and are cleared
     * in its callback.
     */
    val selectedMedia = ArrayList<Media>()
    val mediaList = ArrayList<Media>()
    /**
     * Every item from the last dataLocal emission, sorted by the dateSelect string; onResume
     * reloads media while this is empty.
     */
    val allMedia = ArrayList<Media>()
    /**
     * This is the list mediaAdapter shows; the observer empties it before refreshGallery runs.
     */
    val galleryMedia = ArrayList<Media>()
    /**
     * Holds one entry per distinct MM/yyyy string, in ascending date order.
     */
    val monthList = ArrayList<MonthObj>()
    /**
     * Holds one entry per distinct yyyy string, in ascending date order.
     */
    val yearList = ArrayList<YearObj>()
    /**
     * dayAdapter keeps this instance, so the observer changes its lists and never replaces the
     * object.
     */
    var localData: DataLocal = DataLocal()
    var mediaAdapter: AdapterMediaGallery? = null
    var dayAdapter: AdapterMediaDay? = null
    var monthAdapter: AdapterMediaMonth? = null
    var yearAdapter: AdapterMediaYear? = null
    override fun setupViews(view: View) {
        logEvent("Main_show")
        binding!!.apply {
            // overlay tint, blurred target, source view and tag, then start blurring
            frGallery.blurViewGallery.apply {
                // Grey at alpha 120 of 255, so a little under half opaque.
                val overlay = ColorDrawable(Color.argb(120, 100, 100, 100))
                l = overlay
                g?.e = overlay
                d?.invalidate()
                if (!c) d = frGallery.rlContentGallery
                if (!c) f = frGallery.frameCategory
                k = "galleryFrag"
                a()
            }
            blurView.apply {
                val overlay = ColorDrawable(Color.argb(120, 100, 100, 100))
                l = overlay
                g?.e = overlay
                d?.invalidate()
                if (!c) d = frGallery2
                if (!c) f = tbHome
                k = "MainFrag"
                a()
            }
            // Each child screen gets its own transaction, which replaces whatever is in its
            // container.
            childFragmentManager.beginTransaction()
                .replace(R.id.frFavorite, FavoriteFragment(prefUtil)).commit()
            childFragmentManager.beginTransaction()
                .replace(R.id.frAlbum, AlbumGalleryFragment(prefUtil)).commit()
            childFragmentManager.beginTransaction()
                .replace(R.id.frSetting, SettingFragment(prefUtil)).commit()
            selectCategory("btnAllMedia")
            loadMedia()
            includeLoading.apply {
                // An empty listener still makes the loading layout clickable, so taps on it don't
                // reach the views underneath.
                layoutLoading.setOnClickListener { }
                tvNo.click { showLoadingDataView(false) }
            }
            frGallery.btnSelect.tap { setSelectMode(!selectMode) }
            frGallery.btnGalleryMore.tap { applyZoomLayout() }
            btnOptionMain.tap { refreshSelectionUi() }
            btnDeleteMain.tap { onDeleteSuccess() }
            frGallery.btnYear.click { selectCategory("btnYear") }
            frGallery.btnMonth.click { selectCategory("btnMonth") }
            frGallery.btnDay.click { selectCategory("btnDay") }
            frGallery.btnAllMedia.click { selectCategory("btnAllMedia") }
            // Only the last callback acts; it reads localData.listMedia by position, so day
            // positions must index that list.
            dayAdapter = AdapterMediaDay(
                localData,
                { pos -> },
                { isRecent -> },
                { position: Int -> onMediaItemClicked(localData.listMedia[position]) }
            )
            frGallery.rcvDay.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                setHasFixedSize(true)
                adapter = dayAdapter
            }
            // Tapping any year switches the gallery to the month category.
            yearAdapter =
                AdapterMediaYear(
                    yearList
                ) { pos ->
                    selectCategory("btnMonth")
                }
            frGallery.rcvYear.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                setHasFixedSize(true)
                adapter = yearAdapter
            }
            // Tapping a month switches to the day category; the second callback does nothing.
            monthAdapter = AdapterMediaMonth(
                monthList,
                { pos -> selectCategory("btnDay") },
                { month -> }
            )
            frGallery.rcvMonth.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                setHasFixedSize(true)
                adapter = monthAdapter
            }

            // The callbacks handle, in order, a tap, a change in selection (which rechecks
            // select-all), a long press and one unused action.
            mediaAdapter = AdapterMediaGallery(
                galleryMedia,
                { onClickItem(item = it) },
                { checkSelectAll() },
                { onLongClickItem(item = it) },
                { }
            )
            getMediaActionViewModel().mediaState.observe(viewLifecycleOwner) { }
            frGallery.rcvMedia.apply {
                layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.VERTICAL, true)
                setHasFixedSize(true)
                adapter = mediaAdapter
            }
            frGallery.rcvMedia.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
            // The WRITE_EXTERNAL_STORAGE check decides whether onPermissionDenied or
            // onPermissionGranted runs; if context is null, neither runs.
            context?.apply {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    onPermissionDenied()
                } else {
                    onPermissionGranted()
                }
            }
            tbHome.click { }
            rlNoPermission.click {
                showLoadingView(true)
            }
            // Starts on tabName, which is "Gallery"; each bottom button then switches the menu to
            // its own tab.
            applyMenuSelection(tabName)
            btnGallery.tap {
                applyMenuSelection("Gallery")
            }
            btnFavorite.tap {
                applyMenuSelection("Favorite")
            }
            btnAlbum.tap {
                applyMenuSelection("Album")
            }
            btnSetting.tap {
                applyMenuSelection("Setting")
            }
            if (AppState.isDarkMode) {
                // Only in dark mode does the navigation dimmer get this fixed translucent dark
                // color.
                navigationBarFullDimmer.setBackgroundColor(Color.parseColor("#E64D4948"))
            }
            // Below API 26 both blur views and the category frames are hidden, and the dimmer
            // instead becomes 0.92 opaque.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                blurView.gone()
                frGallery.blurViewGallery.gone()
                frGallery.frameCategory.gone()
                frGallery.frameCategory2.gone()
                navigationBarFullDimmer.alpha = 0.92f
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun setupListeners(view: View) {
        // If there are no albums at all, a "Recently deleted" album is created. Otherwise it is
        // looked up by that exact name, which leaves AppState.recentlyDeletedAlbum null when
        // albums exist but none has that name.
        getAlbumActionViewModel().getAllAlbums { list ->
            if (list.isNullOrEmpty()) {
                getAlbumActionViewModel().createAlbum("Recently deleted") {
                    AppState.recentlyDeletedAlbum = it
                    refreshRecentlyDeleted()
                }
            } else {
                AppState.recentlyDeletedAlbum = list.firstOrNull { it.nameAlbum == "Recently deleted" }
                refreshRecentlyDeleted()
            }
        }
        getImageViewModel().dataLocal.observe(viewLifecycleOwner) {
            binding!!.apply {
                rlNoPermission.gone()
                showLoadingDataView(false)
                // Clearing and refilling keeps the list objects that dayAdapter reads.
                localData.listFolder.clear()
                localData.listDate.clear()
                localData.listMedia.clear()
                localData.listFolder.addAll(it.listFolder)
                // Dates are sorted by time in ascending order, which fixes the order of yearList
                // and monthList below.
                localData.listDate.addAll(it.listDate.sortedBy { date -> date.time })
                localData.listMedia.addAll(it.listMedia)

                allMedia.clear()
                galleryMedia.clear()
                monthList.clear()
                yearList.clear()
                // The sort compares dateSelect as text, so the part before the first '/' decides
                // first: "05/03/2024" sorts before "12/01/2023".
                if (!it.listMedia.isNullOrEmpty()) allMedia.addAll(it.listMedia.sortedBy { media -> media.dateSelect })

                // A second sorted copy of the dates is used only for grouping into years and
                // months.
                val dates = ArrayList<DateSelect>()
                dates.addAll(it.listDate.sortedBy { date -> date.time })
                Log.e("TAG", "subscribeObserver: ")
                if (dates.isNotEmpty()) {
                    val formatYear = SimpleDateFormat("yyyy")
                    val formatMonth = SimpleDateFormat("MM/yyyy")
                    // Each date adds a YearObj or MonthObj only the first time its string appears.
                    // For example, 3 Jan 2023, 20 Jan 2023 and 1 Feb 2023 give yearList ["2023"]
                    // and monthList ["01/2023", "02/2023"].
                    dates.indices.forEach { i ->
                        val year = formatYear.format(dates[i].time)
                        val month = formatMonth.format(dates[i].time)
                        var yearObj = yearList.lastOrNull { it.dateTime == year }
                        var monthObj = monthList.lastOrNull { it.dateTime == month }
                        if (yearObj == null) {
                            // the year is the part of dateSelect after its last '/'
                            var m = allMedia.firstOrNull {
                                // "05/03/2024" gives "/2024" from the last '/', and removing the
                                // slash leaves "2024". m is the first such item in allMedia's
                                // order, or null if there is none.
                                val index = it.dateSelect.lastIndexOf("/")
                                it.dateSelect.substring(index).replace("/", "") == year
                            }
                            yearList.add(YearObj(year, m))
                        }
                        if (monthObj == null) {
                            // the month is the part of dateSelect after its first '/', as MM/yyyy
                            val listMo = ArrayList<Media>()
                            allMedia.forEach {
                                val index = it.dateSelect.indexOf("/")
                                // "05/03/2024" gives "/03/2024", and dropping the first character
                                // leaves "03/2024" to compare with the month.
                                val name = it.dateSelect.substring(index)
                                if (name.substring(1) == month) {
                                    listMo.add(it)
                                }
                            }
                            // A MonthObj keeps the month string, the time of the first date seen
                            // for it and every matching media item, in allMedia's order.
                            monthList.add(MonthObj(month, dates[i].time, listMo))
                        }
                    }
                    Log.e("TAG", "subscribeObserver: $dates")
                    Log.e("TAG", "subscribeObserver: ${yearList}")
                    Log.e("TAG", "subscribeObserver: ${monthList}")
                }
                // The adapters are notified only after every list has been rebuilt, so no adapter
                // sees a half-filled list.
                dayAdapter?.notifyDataSetChanged()
                monthAdapter?.notifyDataSetChanged()
                yearAdapter?.notifyDataSetChanged()
                refreshGallery()
                val sizeAllMedia = allMedia.size
                // The item count is written under the key "sizeAllMedia" on every emission.
                prefUtil.editor.putInt("sizeAllMedia", sizeAllMedia).commit()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers a return to the screen before any media has arrived, or when the last load
        // produced none.
        if (allMedia.isEmpty()) loadMedia()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 199 is handled; for it, result codes other than OK and CANCELED do
        // nothing.
        if (requestCode == 199) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingView(false)
                // On success the loading view is hidden first, then onDeleteSuccess finishes the
                // delete.
                onDeleteSuccess()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showLoadingView(false)
                Log.e("TAG", "onActivityResult: $selectedMedia")
                // On cancel the selected items are sent back through updateMedia, and the
                // selection is emptied only once that update calls back.
                getMediaActionViewModel().updateMedia(selectedMedia) {
                    selectedMedia.clear()
                }
            }
        }
    }

}
