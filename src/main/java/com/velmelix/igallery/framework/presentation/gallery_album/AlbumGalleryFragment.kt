/*
 * Shows the album screen: a two-row, horizontally scrolling grid of folders, counters for photos,
 * videos and the "Recently deleted" album, and a three-column media grid that opens over the
 * albums when a folder is tapped. Emissions from dataLocalViewModel rebuild the shared lists
 * allMedia, photoList, videoList and albumList. Tapping a folder filters allMedia into
 * albumMediaList and sets selectedFolder, which records whether the media grid is open. The back
 * button and the system back callback both clear selectedFolder to return to the albums. The
 * photo, video, title and JalroNex buttons pass one of these lists to the preview or bin screen
 * through navigation, and JalroNexObserver loads the deleted album's media into recentDeletedList.
 */
package com.velmelix.igallery.framework.presentation.gallery_album

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.common.view.ext.refreshFragment
import com.common.view.ext.setDebouncedClick
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.velmelix.igallery.business.domain.Album
import com.velmelix.igallery.business.domain.Folder
import com.velmelix.igallery.business.domain.Media
import com.velmelix.igallery.databinding.FragmentGalleryAlbumBinding
import com.velmelix.igallery.framework.presentation.gallery.adapter.AdapterMediaGallery
import com.velmelix.igallery.framework.presentation.gallery_album.adapter.AlbumGridAdapter
import com.velmelix.igallery.util.AppState
import com.velmelix.igallery.util.PrefUtil

class AlbumGalleryFragment(val prefUtil: PrefUtil) :
    BaseFragment2<FragmentGalleryAlbumBinding>(FragmentGalleryAlbumBinding::inflate) {
    var albumAdapter: AlbumGridAdapter? = null
    var mediaAdapter: AdapterMediaGallery? = null
    var adLoaded = false
    var nativeAdLayout: NativeAdLayout? = null
    var adContainer : LinearLayout? = null
    var nativeBannerAd: NativeBannerAd? = null
    var selectedFolder : Folder? = null
    /**
     * Every media item from local data, newest dateCreated first; photoList and videoList are
     * filtered from it and keep that order.
     */
    var allMedia = mutableListOf<Media>()
    var videoList: MutableList<Media> = mutableListOf()
    var photoList: MutableList<Media> = mutableListOf()
    /**
     * Media of the "Recently deleted" album, filled by JalroNexObserver and handed to the bin
     * screen by the JalroNex button.
     */
    var recentDeletedList: MutableList<Media> = mutableListOf()
    var albumList: ArrayList<Folder> = arrayListOf()
    /**
     * Media of the open folder, changed only in place with clear and addAll and followed by a
     * notify on the adapter it was given to.
     */
    var albumMediaList = arrayListOf<Media>()
    /**
     * Position in albumMediaList of the item last reported by the media grid's callback, found
     * with indexOf and passed to the preview when the title is clicked.
     */
    var selectedMediaIndex = -1

    override fun initOnClick(view: View) {
        // Registered with this fragment as lifecycle owner and enabled from the start, so it
        // replaces the default back action: with a folder open it hides the media grid and
        // restores the Albums toolbar, otherwise it pops this fragment off the back stack.
        activity?.onBackPressedDispatcher?.addCallback(this@AlbumGalleryFragment, true) {
            if(selectedFolder != null) {
                binding.rcvMediaGallery.visibility = View.GONE
                binding.tbAlbumGallery.visibility = View.VISIBLE
                setVisibilityToolBar(true, "Albums")
                selectedFolder = null
            } else {
                parentFragmentManager.popBackStack()
            }
        }
        binding.apply {
            // Consumes clicks on the toolbar so they do not reach the views below it
            tbAlbumGallery.setDebouncedClick(1000){ }
            // Repeats the folder branch of the back callback, so a change to either should be made
            // to both.
            btnBack.setDebouncedClick(1000){
                binding.rcvMediaGallery.visibility = View.GONE
                binding.tbAlbumGallery.visibility = View.VISIBLE
                setVisibilityToolBar(true, "Albums")
                selectedFolder = null
            }
            tvTitleAlbum.setDebouncedClick(1000){
                findNavController().navigate(AlbumGalleryFragmentDirections.actionAlbumGalleryFragmentToAlbumPreviewFragment(MediaList(albumMediaList), selectedMediaIndex))
            }
            // The photo and video buttons always open the preview at the first item of the whole
            // list, not at a picked position.
            btnPhoto.setDebouncedClick(1000){
                findNavController().navigate(AlbumGalleryFragmentDirections.actionAlbumGalleryFragmentToAlbumPreviewFragment(MediaList(photoList), 0))
            }
            btnVideo.setDebouncedClick(1000){
                findNavController().navigate(AlbumGalleryFragmentDirections.actionAlbumGalleryFragmentToAlbumPreviewFragment(MediaList(videoList), 0))
            }
            btnHide.setDebouncedClick(1000){
            }
            btnJalroNex.setDebouncedClick(1000){
                findNavController().navigate(AlbumGalleryFragmentDirections.actionAlbumGalleryFragmentToBinGalleryFragment(
                    MediaList(recentDeletedList)))
            }
        }
        context?.let { context ->
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Each album cell is a little under half the screen width, e.g. a 1080 px screen gives
            // (1080 / 2.2).toInt() = 490 px.
            val itemSize = (screenWidth / 2.2).toInt()
            albumAdapter = AlbumGridAdapter(itemSize, albumList) { folder ->
                selectedFolder = folder
                // The folder's media fill the media grid, which opens over the albums.
                albumMediaList.clear()
                // A media item belongs to the folder when its idFolder equals the folder's id.
                albumMediaList.addAll(allMedia.filter { it.idFolder == folder.id })
                mediaAdapter?.notifyDataSetChanged()
                binding.rcvMediaGallery.visibility = View.VISIBLE
                binding.tbAlbumGallery.visibility = View.GONE
            }
            binding.rcvAlbumGallery.layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            binding.rcvAlbumGallery.adapter = albumAdapter
        }
        // Only the fourth callback does any work here: it records the tapped media's position in
        // the open folder.
        mediaAdapter = AdapterMediaGallery(albumMediaList, { _, _ -> }, { }, { media, _ ->
            selectedMediaIndex = albumMediaList.indexOf(media)
        }, { })
        // Three columns with reverseLayout set, so items are laid out from the bottom of the grid
        // upward.
        binding.rcvMediaGallery.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, true)
        binding.rcvMediaGallery.adapter = mediaAdapter
        // Dark mode only recolours the viewAb backgrounds and tints the three icons; in light mode
        // the layout's own colours stay.
        if (AppState.isDarkMode) {
            listOf(binding.viewAb1, binding.viewAb2, binding.viewAb3, binding.viewAb4, binding.viewAb5, binding.viewAb6).forEach {
                it.setBackgroundColor(Color.parseColor("#2c2c2e"))
            }
            listOf(binding.icPhoto, binding.icVideo, binding.icJalroNex).forEach {
                it.setColorFilter(Color.parseColor("#5c5b60"), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun subscribeObserver(view: View) {
        // Scrolls the detail grid to the media whose id was emitted
        mediaActionViewModel().albumId.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Ids are looked up only in the open folder's list, so an id outside that folder
                // causes no scroll.
                val selectedMedia = albumMediaList.find { media -> media.id == it }
                if (selectedMedia != null) {
                    val index = albumMediaList.indexOf(selectedMedia)
                    Log.e("TAG", "initRcvMedia Album: $index")
                    binding.rcvMediaGallery.scrollToPosition(index)
                    // After the immediate scrollToPosition, ScrollToMediaRunnable is posted with
                    // the same index 100 ms later.
                    view.postDelayed(ScrollToMediaRunnable(this@AlbumGalleryFragment, index), 100)
                }
            }
        })
        dataLocalViewModel().dataLocal.observe(viewLifecycleOwner) { it ->
            albumList.clear()
            allMedia.clear()
            photoList.clear()
            videoList.clear()
            it?.listFolder?.let { albumList.addAll(it) }
            it?.listMedia?.let {
                allMedia.addAll(it.sortedByDescending { media -> media.dateCreated })
                photoList.addAll(allMedia.filter { it.isImage == 2 })
                videoList.addAll(allMedia.filter { it.isImage != 2 })
                binding.tvSizePhoto.text = photoList.size.toString()
                binding.tvSizeVideo.text = videoList.size.toString()
            }
            albumAdapter?.notifyDataSetChanged()
            // albumMediaList is not rebuilt here, so with a folder open the fragment is refreshed
            // through refreshFragment.
            if (selectedFolder != null) {
                refreshFragment()
            }
        }
        Log.e("TAG", "subscribeObserver albumJalroNex: ${AppState.jalroNexAlbum}", )
        albumViewModel().jalroNexList.observe(viewLifecycleOwner, JalroNexObserver(this))
        albumViewModel().loadAlbums()
    }



    // Finds the "Recently deleted" album (looking it up by name when no albums are loaded) and shows its media count
    private class JalroNexObserver(private val fragment: AlbumGalleryFragment) : Observer<List<Album>?> {
        override fun onChanged(jalroNexList: List<Album>?) {
            // A non-empty list is searched by exact name; if no album matches,
            // AppState.jalroNexAlbum becomes null and the count is left as it was.
            if (jalroNexList != null && jalroNexList.isNotEmpty()) {
                AppState.jalroNexAlbum = jalroNexList.firstOrNull { it.nameAlbum == "Recently deleted" }
                val jalroNexAlbum = AppState.jalroNexAlbum ?: return
                // The counter shows the size of the list the callback returns; a null result keeps
                // the old list and text.
                fragment.mediaActionViewModel().getMediaByIdAlbum(jalroNexAlbum.idAlbum) {
                    if (it != null) {
                        fragment.recentDeletedList.clear()
                        fragment.recentDeletedList.addAll(it)
                        fragment.binding.tvSizeJalroNex.text = fragment.recentDeletedList.size.toString()
                        Log.e("TAG", "subscribeObserver albumJalroNex: $it")
                    }
                }
            } else {
                // With a null or empty emission, the album is fetched by name instead, stored in
                // AppState, and its media loaded the same way.
                fragment.albumViewModel().getAlbumByName("Recently deleted") { album ->
                    AppState.jalroNexAlbum = album
                    fragment.mediaActionViewModel().getMediaByIdAlbum(AppState.jalroNexAlbum!!.idAlbum) {
                        if (it != null) {
                            fragment.recentDeletedList.clear()
                            fragment.recentDeletedList.addAll(it)
                            fragment.binding.tvSizeJalroNex.text = fragment.recentDeletedList.size.toString()
                        }
                    }
                }
            }
        }
    }
}
