/*
 * Builds and shows a bottom-sheet menu for the media item at the pager's current position, with
 * close, detail, open, share and set-as buttons. The five actions are constructed first. Each
 * button then gets a click wrapper that receives both its action and the dialog, so invoking the
 * action is left to the wrapper. Nothing happens when the adapter has no media at currentPosition
 * or the fragment has no context. Every view the layout needs is looked up before the sheet is
 * shown, so a missing view throws a NullPointerException out of invoke and the sheet never
 * appears.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import app.ui.filter.ViewEffects

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.filter.AppState
import app.ui.filter.hide
import app.ui.filter.setGlobalDebouncedClick
import app.ui.filter.show
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmelix.common.IconView
import com.velmelix.common.text.TextViewMedium
import com.velmelix.igallery.utils.MoreDetailCancelClick
import com.velmelix.igallery.utils.MoreDetailDetailClick
import com.velmelix.igallery.utils.MoreDetailOpenClick
import com.velmelix.igallery.utils.MoreDetailSetWallpaperClick
import com.velmelix.igallery.utils.MoreDetailShareClick
import com.velmelix.iphoto.photoios.iphonegallery.R

class ShowMoreDetailDialog(private val fragment: PhotoVideoGalleryFragNew): () -> Unit{
    override fun invoke() {
        fragment.also { f ->
            f.photoVideoAdapter.getMedia(f.currentPosition)?.let { media ->
                f.context?.let { context ->
                    val showSetWallpaper = media.isImage == 1

                    // The actions are only constructed here; each is invoked later through the
                    // click wrapper attached to its button.
                    val detailAction = ShowFileDetailDialogAction(f, media)
                    val setWallpaper = ShowSetWallpaperDialog(f, media)
                    val shareAction = ShareMediaAction(f, media)
                    val openAction = OpenMediaAction(media = media, fragment = f)
                    // Close is paired with EmptyAction, so invoking that action itself does
                    // nothing.
                    val cancelAction = EmptyAction

                    val dialog = BottomSheetDialog(context)
                    // These are nullable and filled one at a time below. Kotlin smart-casts each
                    // to non-null only inside the branch that checked it, which is why the show
                    // and click wiring sit in the innermost branch.
                    var btnClose: IconView? = null
                    var btnDetail: TextViewMedium? = null
                    var btnOpen: TextViewMedium? = null
                    var btnSetAs: TextViewMedium? = null
                    var btnShare: TextViewMedium? = null
                    var clMoreDetect: ConstraintLayout? = null
                    var view11: View? = null
                    var view12: View? = null
                    var view13: View? = null
                    // Inflated with no parent view, then made the sheet's content by
                    // setContentView.
                    val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_more_detail, null)
                    dialog.window?.let {
                        // ColorDrawable(0) is fully transparent (ARGB 0) and replaces the window's
                        // default background.
                        it.setBackgroundDrawable(ColorDrawable(0))
                    }
                    dialog.setContentView(view1)

                    val btnCloseId = R.id.btnCloseMore

                    val btnDetailId = R.id.btnDetail

                    val btnOpenId = R.id.btnOpen

                    val btnSetAsId = R.id.btnSetWallpaper

                    val btnShareId = R.id.btnShareMedia

                    val clMoreDetectId = R.id.clContentMoreDetail

                    val view11ID = R.id.view11

                    val view12ID = R.id.view12

                    val view13ID = R.id.view13

                    // Each required view is looked up in turn; the first missing one is reported by its resource name
                    btnClose = view1.findViewById(btnCloseId)
                    // The lookups run in a fixed order: close, detail, open, set-as, share,
                    // content container, then view11, view12 and view13. Each later lookup runs
                    // only if the earlier one succeeded.
                    if (btnClose != null) {
                        btnDetail = view1.findViewById(btnDetailId)
                        if (btnDetail != null) {
                            btnOpen = view1.findViewById(btnOpenId)
                            if (btnOpen != null) {
                                btnSetAs = view1.findViewById(btnSetAsId)
                                if (btnSetAs != null) {
                                    btnShare = view1.findViewById(btnShareId)
                                    if (btnShare != null) {
                                        clMoreDetect = view1.findViewById(clMoreDetectId)
                                        if (clMoreDetect != null) {
                                            view11 = view1.findViewById(view11ID)
                                            if (view11 != null) {
                                                view12 = view1.findViewById(view12ID)
                                                if (view12 != null) {
                                                    view13 = view1.findViewById(view13ID)
                                                    if (view13 != null) {
                                                        // When AppState.adsRemoved is true the three plain
                                                        // views are painted #2c2c2e; otherwise they keep the
                                                        // layout's colors.
                                                        if (AppState.adsRemoved) {
                                                            view11.setBackgroundColor(Color.parseColor("#2c2c2e"))
                                                            view12.setBackgroundColor(Color.parseColor("#2c2c2e"))
                                                            view13.setBackgroundColor(Color.parseColor("#2c2c2e"))
                                                        }
                                                        // The sheet was created in this call, so it is shown
                                                        // here, before any click handler is attached.
                                                        if (!dialog.isShowing) {
                                                            dialog.show()
                                                        }
                                                        if (showSetWallpaper) {
                                                            ViewEffects.hide(btnSetAs)
                                                        } else {
                                                            ViewEffects.show(btnSetAs)
                                                        }


                                                        // Each wrapper gets the dialog along with its
                                                        // action; share uses a 2000 ms interval and the
                                                        // other four buttons use 1000 ms.
                                                        btnClose.setGlobalDebouncedClick(1000L, MoreDetailCancelClick(cancelAction, dialog))
                                                        btnSetAs.setGlobalDebouncedClick(1000L, MoreDetailSetWallpaperClick(setWallpaper, dialog))
                                                        btnOpen.setGlobalDebouncedClick(1000L, MoreDetailOpenClick(openAction, dialog))
                                                        btnShare.setGlobalDebouncedClick(2000L, MoreDetailShareClick(shareAction, dialog))
                                                        btnDetail.setGlobalDebouncedClick(1000L, MoreDetailDetailClick(detailAction, dialog))

                                                    } else {
                                                        // getResourceName gives the package:type/entry form
                                                        // of the id for the message. The throw leaves invoke
                                                        // before the sheet is shown or any handler is set.
                                                        val name = view1.resources.getResourceName((view13ID))
                                                        throw NullPointerException("Missing required view with ID: $name")
                                                    }
                                                } else {
                                                    val name = view1.resources.getResourceName((view12ID))
                                                    throw NullPointerException("Missing required view with ID: $name")
                                                }
                                            } else {
                                                val name = view1.resources.getResourceName((view11ID))
                                                throw NullPointerException("Missing required view with ID: $name")
                                            }
                                        } else {
                                            val name = view1.resources.getResourceName((clMoreDetectId))
                                            throw NullPointerException("Missing required view with ID: $name")
                                        }
                                    } else {
                                        val name = view1.resources.getResourceName((btnShareId))
                                        throw NullPointerException("Missing required view with ID: $name")
                                    }
                                } else {
                                    val name = view1.resources.getResourceName((btnSetAsId))
                                    throw NullPointerException("Missing required view with ID: $name")
                                }
                            } else {
                                val name = view1.resources.getResourceName((btnOpenId))
                                throw NullPointerException("Missing required view with ID: $name")
                            }
                        } else {
                            val name = view1.resources.getResourceName((btnDetailId))
                            throw NullPointerException("Missing required view with ID: $name")
                        }
                    } else {
                        val name = view1.resources.getResourceName((btnCloseId))
                        throw NullPointerException("Missing required view with ID: $name")
                    }

                }
            }
        }
    }
}
