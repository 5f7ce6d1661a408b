/*
 * Restores each given Media from hidden storage by copying its file either back to its recorded
 * origin folder or into a folder under public DCIM, and has the media scanner index the copy. Only
 * when the copied file then exists does deleteMedia unlock the record, after which the old path is
 * rescanned. Copy errors are logged and the item moves on. onComplete runs once, on the main
 * thread, after the whole list.
 */
package com.velmelix.igallery.framework.presentation.action

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import com.velmelix.igallery.business.domain.Media
import gallery.app.core.state.result.MediaResult
import gallery.app.core.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

suspend fun MediaActionViewModel.unLockMediaList(
    idMedia: List<Media>,
    isOriginFolder: Boolean,
    onComplete: (m: Media?) -> Unit
) {
    idMedia.forEach {
        try {
            val androidDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ).path
            )
            // The folder name ends in a space, so any other code that reads this folder must use
            // exactly the same string.
            val viewHideDir = File(androidDir, "Ios IGallery ")
            var fileName = it.name
            Log.d("hhhh", "copyFileToInternal: external $fileName")
            Log.d("hhhh", "copyFileToInternal: origin ${it.pathFolderOrigin}")
            val originalMusic = File(it.path)
            val newFile = if (isOriginFolder) {
                File(it.pathFolderOrigin, fileName)
            } else File(viewHideDir, fileName)
            if (!viewHideDir.exists()) {
                viewHideDir.mkdirs()
            }
            // copyTo does not overwrite, so it throws when the target already exists. The catch
            // below absorbs that, and the exists check further down still lets such an item
            // unlock.
            originalMusic.copyTo(newFile)
            MediaScannerConnection.scanFile(context, arrayOf(newFile.toString()), null, null)
            Log.d("zzzz", "copyFileToExternal1: ${newFile.name}")
        } catch (e: Exception) {
            Log.d("zzzz", "copyFileToExternal2: ${e.message}")
        }
        // The target path is rebuilt outside the try, so an item whose copy threw is still checked
        // and can still be unlocked.
        val androidDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).path
        )
        val viewHideDir = File(androidDir, "Ios IGallery ")
        val newFile = if (isOriginFolder) {
            File(it.pathFolderOrigin, it.name)
        } else File(viewHideDir, it.name)
        if (newFile.exists()) {
            val fileName = newFile.path
            MediaScannerConnection.scanFile(context, arrayOf(fileName), null, null)
            // Only a Success result triggers a rescan of the old path.
            deleteMedia.unLockMediaNew(idMedia = it.id).collect { result ->
                if (result is MediaResult.Success<*>){
                    FileUtils.scanFile(context, it.path)
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        // Only the first item is reported, and it is null for an empty list.
        onComplete(idMedia.getOrNull(0))
    }
}
