/*
 * Inflates the photo and video gallery layout and builds an AlbumScreenBinding that holds typed
 * references to its child views. invoke inflates the layout without attaching it, adds it to the
 * parent by hand when asked, and then passes the root to bind. bind looks up each child by id in a
 * fixed order, and only a complete set produces a binding. The local id records which view is
 * being looked up, so when one is absent the thrown exception names that view instead of leaving a
 * null field.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.velmelix.common.BackgroundView
import com.velmelix.common.text.TextViewMedium
import com.velmelix.common.text.TextViewRegular
import com.velmelix.igallery.customview.SnappyRecyclerView
import app.binding.AlbumScreenBinding
import app.binding.ItemIconTitleBinding
import com.velmelix.igallery.ui.presentation.newcode.VerticalDragLayout
import com.velmelix.iphoto.photoios.iphonegallery.R

/**
 * A stateless singleton with no fields, so the same instance can serve every inflation.
 */
object PhotoVideoGalleryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AlbumScreenBinding {

    /**
     * p1 inflates, p2 is the optional parent and p3 says whether to attach. When p3 is true, p2
     * must be non-null, or the !! throws NullPointerException before any binding happens.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): AlbumScreenBinding {

        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, so bind always receives the layout root. Passing p2 still lets the inflater
        // build layout params suited to that parent.
        val view = p1.inflate(R.layout.fragment_photo_video_gallery, p2, false)

        return if (p3) {
            // The view is added before binding, so if a required child is missing, the exception
            // is thrown with the view already attached to p2.
            p2!!.addView(view)
            bind(view)
        } else {
            // Here the view has no parent, so whoever receives the binding must place its root in
            // the hierarchy.
            bind(view)
        }

    }

    // Looks up every required child view; the id of the first missing one is reported in the exception
    private fun bind(root: View): AlbumScreenBinding {
        // id starts at the first lookup's id and is reassigned just before each later lookup, so
        // on failure it holds the id of the view that came back null. Example: if the first four
        // views are found and btnDelete is not, id was just set to R.id.btnDelete. Every inner
        // branch is skipped, and the message names btnDelete.
        var id = R.id.backgroundColorView
        val backgroundColorView = root.findViewById<BackgroundView?>(R.id.backgroundColorView)
        if (backgroundColorView != null) {
            id = R.id.bottomBar
            val bottomBar = root.findViewById<LinearLayout?>(R.id.bottomBar)
            if (bottomBar != null) {
                id = R.id.bottomBarPhoto
                val bottomBarPhoto = root.findViewById<RelativeLayout?>(R.id.bottomBarPhoto)
                if (bottomBarPhoto != null) {
                    id = R.id.btnBack
                    val btnBack = root.findViewById<ImageView?>(R.id.btnBack)
                    if (btnBack != null) {
                        id = R.id.btnDelete
                        val btnDelete = root.findViewById<ImageView?>(R.id.btnDelete)
                        if (btnDelete != null) {
                            id = R.id.btnDetail
                            val btnDetail = root.findViewById<ImageView?>(R.id.btnDetail)
                            if (btnDetail != null) {
                                id = R.id.btnEdit
                                val btnEdit = root.findViewById<TextView?>(R.id.btnEdit)
                                if (btnEdit != null) {
                                    id = R.id.btnFavorite
                                    val btnFavorite = root.findViewById<ImageView?>(R.id.btnFavorite)
                                    if (btnFavorite != null) {
                                        id = R.id.btnOption
                                        val btnOption = root.findViewById<ImageView?>(R.id.btnOption)
                                        if (btnOption != null) {
                                            id = R.id.dragLayout
                                            val dragLayout = root.findViewById<VerticalDragLayout?>(R.id.dragLayout)
                                            if (dragLayout != null) {
                                                id = R.id.groupDialog
                                                val groupDialog = root.findViewById<FrameLayout?>(R.id.groupDialog)
                                                if (groupDialog != null) {
                                                    id = R.id.imgPreViewPhoto
                                                    val imgPreViewPhoto = root.findViewById<ImageView?>(R.id.imgPreViewPhoto)
                                                    if (imgPreViewPhoto != null) {
                                                        id = R.id.includeLoading
                                                        val includeLoading = root.findViewById<View?>(R.id.includeLoading)
                                                        if (includeLoading != null) {
                                                            // The included loading view is found as a plain View
                                                            // and then wrapped in its own ItemIconTitleBinding.
                                                            // The binding, not the raw view, is what goes into
                                                            // AlbumScreenBinding. id is not changed for this
                                                            // inner bind call.
                                                            val loadingBinding = ItemIconTitleBinding.bind(includeLoading)
                                                            id = R.id.rvPreViewMedia
                                                            val rvPreViewMedia = root.findViewById<SnappyRecyclerView?>(R.id.rvPreViewMedia)
                                                            if (rvPreViewMedia != null) {
                                                                id = R.id.toolbarPhoto
                                                                val toolbarPhoto = root.findViewById<RelativeLayout?>(R.id.toolbarPhoto)
                                                                if (toolbarPhoto != null) {
                                                                    id = R.id.tvDateMedia
                                                                    val tvDateMedia = root.findViewById<TextViewMedium?>(R.id.tvDateMedia)
                                                                    if (tvDateMedia != null) {
                                                                        id = R.id.tvTimeMedia
                                                                        val tvTimeMedia = root.findViewById<TextViewRegular?>(R.id.tvTimeMedia)
                                                                        if (tvTimeMedia != null) {
                                                                            id = R.id.vSelect
                                                                            val vSelect = root.findViewById<View?>(R.id.vSelect)
                                                                            if (vSelect != null) {
                                                                                id = R.id.viewEdit
                                                                                val viewEdit = root.findViewById<RelativeLayout?>(R.id.viewEdit)
                                                                                if (viewEdit != null) {
                                                                                    id = R.id.vpMedia
                                                                                    val vpMedia = root.findViewById<ViewPager2?>(R.id.vpMedia)
                                                                                    if (vpMedia != null) {
                                                                                        // Reached only when all twenty lookups return
                                                                                        // non-null. Arguments are positional, so their order
                                                                                        // must match the AlbumScreenBinding constructor. The
                                                                                        // cast of root throws ClassCastException if the
                                                                                        // layout's root is not a RelativeLayout.
                                                                                        return AlbumScreenBinding(
                                                                                            root as RelativeLayout, backgroundColorView,
                                                                                            bottomBar, bottomBarPhoto, btnBack, btnDelete, btnDetail,
                                                                                            btnEdit, btnFavorite, btnOption, dragLayout, groupDialog,
                                                                                            imgPreViewPhoto, loadingBinding, rvPreViewMedia, toolbarPhoto, tvDateMedia,
                                                                                            tvTimeMedia, vSelect, viewEdit, vpMedia
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its full package, type and entry name for a readable message.
        val resourceName = root.resources.getResourceName(id)
        // Throwing here means any binding that is returned has every field filled.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
