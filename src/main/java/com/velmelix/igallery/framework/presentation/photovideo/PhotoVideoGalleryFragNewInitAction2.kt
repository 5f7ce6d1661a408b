/*
 * Invoked as a no-argument action, this takes the media at the pager's current index and opens a
 * bottom sheet whose callbacks open, describe, set as wallpaper or share that media. Each callback
 * reads the fragment's context and managers when tapped, not when the sheet is built. The
 * wallpaper path passes state to the preview screen through mediaActionViewModel before the
 * fragment transaction. Nothing is shown when the media or context is null.
 */
package com.velmelix.igallery.framework.presentation.photovideo

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.velmelix.iphoto.photoios.iphonegallery.R
import com.velmelix.igallery.framework.presentation.wallpaper.PreviewWallpaperFragment
import com.velmelix.igallery.util.DialogUtils
import com.velmelix.igallery.util.DialogUtils.showBottomDialogMoreDetail
import com.velmelix.igallery.util.DialogUtils.showDialogSetAs
import java.io.File

class PhotoVideoGalleryFragNewInitAction2(private val fragment: PhotoVideoGalleryFragNew) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            val media = pagerAdapter.getMediaAt(currentIndex)
            media?.let {
                context?.let {
                    var isShowSetWallpaper = false
                    // The wallpaper entry is offered only when isImage() returns 1; any other
                    // value hides it.
                    if (media?.isImage() == 1) {
                        isShowSetWallpaper = true
                    }
                    it.showBottomDialogMoreDetail(onOpen = {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.setDataAndType(Uri.parse(media?.uri), if (media?.isImage() == 2) "image/*" else "video/*")
                        startActivity(intent)
                    }, onDetail = {
                        context?.let { ctx ->
                            DialogUtils.showDialogFileDetail(
                                ctx,
                                {
                                }, media
                            )
                        }
                    }, onSetWallpaper = {
                        context?.showDialogSetAs(onClose = {

                        }, onChoose = { type ->
                            // remember the chosen type and media, then open the wallpaper preview
                            mediaActionViewModel.apply {
                                // Both fields are set before the replace so that
                                // PreviewWallpaperFragment can read the chosen type and media once
                                // it is created; the transaction is added to the back stack, so
                                // Back undoes the replace.
                                currentAlbum = type
                                pendingMedia = media
                            }
                            val transaction = parentFragmentManager.beginTransaction()
                            transaction.replace(R.id.frDetailApp, PreviewWallpaperFragment())
                            transaction.addToBackStack("EditImageFragment")
                            transaction.commit()
                        })
                    }, onShare = {
                        // share the file
                        logEvent("View${mediaType}_Share_tap")
                        try {
                            val sharingIntent = Intent(Intent.ACTION_SEND)
                            val file = File(media.path)
                            // Sharing is skipped without notice when the path no longer exists on
                            // disk, and any exception while building or launching the intent is
                            // caught and ignored.
                            if (file.exists()) {
                                val shareBody = "Sharing File..."
                                val fileWithinMyDir = file
                                // The path is wrapped in a content URI from the app's FileProvider
                                // authority, so the receiving app gets the file through
                                // EXTRA_STREAM rather than as a raw file path.
                                val intttUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "com.velmelix.iphoto.photoios.iphonegallery.provider",
                                    fileWithinMyDir
                                )
                                val shareTye = if (media.isImage() == 2) "image/*" else "video/*"
                                sharingIntent.type = shareTye
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, intttUri)
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                                startActivity(Intent.createChooser(sharingIntent, "Share File"))
                            }
                        } catch (ignored: java.lang.Exception) {
                        }
                    }, onCancel = {

                    }, isShowSetWallPaper = isShowSetWallpaper)
                }
            }
        }
    }
}
