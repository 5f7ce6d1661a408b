/*
 * Shows a non-cancelable alert dialog for picking where to set the given media as wallpaper. The
 * home, lock and home-and-lock rows all receive the same OpenPreviewWallpaperAction and differ
 * only in the click wrapper that carries it with the dialog. The close icon pairs
 * NoOpWallpaperAction with its own wrapper. The dialog is displayed before its views are looked
 * up, so a missing view throws a NullPointerException while the dialog is already on screen with
 * no handlers. Nothing happens when the fragment has no context.
 */
package com.velmelix.igallery.ui.presentation.photovideo

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.filter.setScaleOnPressTouch
import com.velmelix.common.IconView
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.utils.SetAsAllClick
import com.velmelix.igallery.utils.SetAsCloseClick
import com.velmelix.igallery.utils.SetAsHomeClick
import com.velmelix.igallery.utils.SetAsLockClick
import com.velmelix.iphoto.photoios.iphonegallery.R

class ShowSetWallpaperDialog(
    private val fragment: PhotoVideoGalleryFragNew,
    private val media: Media
): () -> Unit{
    override fun invoke() {
        fragment.also { f ->
            f.context?.let { context ->
                val setAsHomeScreenAction = OpenPreviewWallpaperAction(fragment = f, media = media)
                val closeAction = NoOpWallpaperAction
                // Nullable so each lookup below can be checked; inside its checked branch Kotlin
                // smart-casts the view to non-null.
                var home: LinearLayout? = null
                var lock: LinearLayout? = null
                var lockAndHome: LinearLayout? = null
                var close: IconView? = null
                var clSetWallpaper: ConstraintLayout? = null
                var line: View? = null
                val dialog = AlertDialog.Builder(context)
                val clSetWallpaperId = R.id.clSetWallpaper

                val ivCloseId = R.id.ivClose

                val lockAndHomeID = R.id.lnHomeAndLockScreen

                val homeID = R.id.lnHomeScreen

                val lockID = R.id.lnLockScreen

                val lineID = R.id.view

                val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper, null)

                dialog.setView(view1)
                // Back presses and touches outside the dialog do not dismiss it.
                dialog.setCancelable(false)

                val alertDialog: AlertDialog = dialog.create()
                alertDialog.window?.let {
                    // ColorDrawable(0) is fully transparent (ARGB 0) and replaces the window's
                    // default background.
                    it.setBackgroundDrawable(ColorDrawable(0))
                }
                // The dialog was just created, so it is always shown here, before any lookup below
                // can fail.
                if (!alertDialog.isShowing) alertDialog.show()

                // Each required view is looked up in turn; the first missing one is reported by its resource name
                clSetWallpaper = view1.findViewById(clSetWallpaperId)
                if (clSetWallpaper != null) {
                    close = view1.findViewById(ivCloseId)
                    if (close != null) {
                        lockAndHome = view1.findViewById(lockAndHomeID)
                        if (lockAndHome != null) {
                            home = view1.findViewById(homeID)
                            if (home != null) {
                                lock = view1.findViewById(lockID)
                                if (lock != null) {
                                    line = view1.findViewById(lineID)

                                    if (line != null) {
                                        // Each of the four views gets setScaleOnPressTouch with
                                        // 300L and a wrapper holding its action and the alert
                                        // dialog.
                                        home.setScaleOnPressTouch(300L, SetAsHomeClick(setAsHomeScreenAction, alertDialog))
                                        lock.setScaleOnPressTouch(300L, SetAsLockClick(setAsHomeScreenAction, alertDialog))
                                        lockAndHome.setScaleOnPressTouch(300L, SetAsAllClick(setAsHomeScreenAction, alertDialog))
                                        close.setScaleOnPressTouch(300L, SetAsCloseClick(closeAction, alertDialog))
                                    } else {
                                        // The name comes from getResourceName in
                                        // package:type/entry form. The throw leaves invoke with
                                        // the dialog still showing and no handlers set.
                                        val name = view1.resources.getResourceName((lineID))
                                        throw NullPointerException("Missing required view with ID: $name")
                                    }
                                } else {
                                    val name = view1.resources.getResourceName((lockID))
                                    throw NullPointerException("Missing required view with ID: $name")
                                }
                            } else {
                                val name = view1.resources.getResourceName((homeID))
                                throw NullPointerException("Missing required view with ID: $name")
                            }
                        } else {
                            val name = view1.resources.getResourceName((lockAndHomeID))
                            throw NullPointerException("Missing required view with ID: $name")
                        }
                    } else {
                        val name = view1.resources.getResourceName((ivCloseId))
                        throw NullPointerException("Missing required view with ID: $name")
                    }
                } else {
                    val name = view1.resources.getResourceName((clSetWallpaperId))
                    throw NullPointerException("Missing required view with ID: $name")
                }



            }
        }
    }
}
