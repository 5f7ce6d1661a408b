/*
 * Copies each media file out to a visible folder, registers it with the media scanner, then
 * unlocks its record and deletes the source through ScanUnlockedMediaEmitter. A failed copy only
 * skips that item, and the loop goes on. Once every item is handled, onComplete gets the list's
 * first item on the main thread.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import com.velmelix.igallery.model.domain.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun MediaActionViewModel.unlockMediaListAndComplete(
    idMedia: List<Media>,
    isOriginFolder: Boolean,
    onComplete: (Media?) -> Unit
) {
    // Items are processed one after another, because each collect below suspends until its flow
    // completes.
    idMedia.forEach { media ->
        // Copies the media file to its origin folder or to the album folder in DCIM, then scans it
        fun copyFileToExternal(mediaItem: Media): Boolean {
            try {
                val populateFindDCIM = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path,
                    "Ios IGallery "
                )

                Log.d("hhhh", "copyFileToInternal: external ${mediaItem.name}")
                Log.d("hhhh", "copyFileToInternal: origin ${mediaItem.pathFolderOrigin}")

                val file = File(mediaItem.path)

                // When isOriginFolder is true, the file goes back to the item's original folder.
                // Otherwise it goes to the album folder under DCIM, and it keeps its name either
                // way.
                val des: File = if (isOriginFolder) {
                    File(
                        mediaItem.pathFolderOrigin,
                        mediaItem.name
                    )
                } else {
                    File(
                        populateFindDCIM,
                        mediaItem.name
                    )
                }


                if (!populateFindDCIM.exists()) {
                    populateFindDCIM.mkdirs()
                }

                // copyTo without overwrite throws if the destination already exists, so a file
                // with the same name there makes this return false and skips the item.
                file.copyTo(des)

                MediaScannerConnection.scanFile(
                    application,
                    arrayOf(des.toString()), null, null
                )

                Log.d("zzzz", "copyFileToExternal1: ${des.name}")
                return true
            } catch (e: java.lang.Exception) {
                Log.d("zzzz", "copyFileToExternal2: ${e.message}")
                return false
            }
        }

        val copied = copyFileToExternal(media)

        val populateFindDCIM = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path,
            "Ios IGallery "
        )

        // This path is rebuilt with the same rule used inside the helper, so the existence check
        // looks at the file that was just copied.
        val destination: File = if (isOriginFolder) {
            File(
                media.pathFolderOrigin,
                media.name
            )
        } else {
            File(
                populateFindDCIM,
                media.name
            )
        }

        // The record is updated and the source deleted only when the copy succeeded and a file is
        // present at the destination.
        if (copied && destination.exists()) {

            val path = destination.path

            MediaScannerConnection.scanFile(
                application,
                arrayOf(path), null, null
            )

            // Unlocks the record by id, and the emitter deletes the source path only on a Success
            // result.
            val flow = deleteMedia.unLockMediaNew(media.id)
            flow.collect(ScanUnlockedMediaEmitter(this@unlockMediaListAndComplete, media))
        }
    }

    withContext(Dispatchers.Main) {
        // getOrNull(0) gives null for an empty list, so onComplete(null) still runs.
        onComplete(idMedia.getOrNull(0))
    }
}
