/*
 * Copies each media file into a "file" folder under the app's files directory, then adds it to
 * album idAlbum, one item at a time. execute builds a copy of the item that points at the internal
 * file and calls addMediaNew. Each result is collected through AddListCollector, which shares
 * listMedia. If copying throws or the copied file is missing, it collects getMediaByIdAlbum with
 * LogErrorCollector instead. After the whole list, onComplete receives listMedia on the main
 * thread; sameContent decides whether an existing internal file may be reused.
 */
package com.velmelix.igallery.ui.presentation.viewmodel

import android.net.Uri
import android.util.Log
import com.velmelix.igallery.model.domain.Media
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddListMediaCoroutine(
    private val media: List<Media>,
    private val viewModel: MediaActionViewModel,
    private val idAlbum: Int,
    private val onComplete: (List<Media>) -> Unit
) {
    suspend fun execute() {
        val listMedia = mutableListOf<Media>()
        media.forEach { e ->
            val mediaError = e

            // Lấy sang File Internal trước khi add
            val mediaCopy = try {
                val mm = e.copy()
                Log.d("hhhh", "copyFileToInternal: 1 ${mm.name}")
                // The target folder is filesDir/file; mkdirs creates it, and any missing parents,
                // on first use.
                val dirPath = viewModel.application.filesDir.path + "/file"
                if (!File(dirPath).exists()) {
                    File(dirPath).mkdirs()
                }
                val input = File(mm.path)
                var output = File(dirPath, mm.name)
                var index = 1
                // Picks the output name. For a.jpg, if a.jpg already holds different bytes it
                // tries 1_a.jpg, then 2_a.jpg. It stops at the first name that is free, is the
                // input itself, or holds identical bytes.
                while (output.exists() && output.canonicalPath != input.canonicalPath &&
                    !sameContent(input, output)
                ) {
                    output = File(dirPath, "${index++}_${mm.name}")
                }
                // An existing file with that name is reused without copying only when it is the
                // same file or has the same content; otherwise a numbered name is used.
                if (!output.exists()) {
                    input.copyTo(output)
                    Log.d("hhhh", "copyFileToInternal: 2 ${mm.path}")
                    Log.d("addMedia", "e.message.toString()")
                    mm.path = output.path
                    Log.d("hhhh", "copyFileToInternal: 3  ${mm.path}")
                    mm.uri = Uri.fromFile(output).toString()
                } else {
                    // Already copied earlier: just point the copy at the internal file
                    mm.path = output.path
                    mm.uri = Uri.fromFile(output).toString()
                    Log.d("hhhh", "copyFileToInternal:exit  ${mm.path}")
                }
                mm
            } catch (e: Exception) {
                Log.d("hhhh", "copyFileToInternal: Exception  ${e.message}")
                null
            }

            // Add vào db rồi mới gọi addlist để thêm vào list img
            if (mediaCopy != null) {
                if (File(mediaCopy.path).exists()) {
                    Log.d("hhhh", "addListMedia: 1")

                    // mediaError still holds the item before copying, so the collector gets the
                    // original path rather than the internal one.
                    viewModel.addMedia.addMediaNew(idAlbum, mediaCopy)
                        .collect(AddListCollector(listMedia, viewModel, mediaError.path))
                } else {
                    Log.d("hhhh", "addListMedia: 2 $mediaCopy")
                    viewModel.getMediaByIdAlbum.getMediaByIdAlbum(idAlbum).collect(LogErrorCollector)
                }
            } else {
                Log.d("hhhh", "addListMedia: 2 $mediaCopy")
                viewModel.getMediaByIdAlbum.getMediaByIdAlbum(idAlbum).collect(LogErrorCollector)
            }
        }

        // Runs once on the main dispatcher after every item, even for an empty input list, with
        // whatever listMedia then holds.
        withContext(Dispatchers.Main) {
            onComplete(listMedia)
        }
    }

    private fun sameContent(source: File, copy: File): Boolean {
        // A missing source or a size mismatch returns false without reading any bytes.
        if (!source.exists() || source.length() != copy.length()) return false
        source.inputStream().buffered().use { sourceBytes ->
            copy.inputStream().buffered().use { copyBytes ->
                var byte: Int
                // Reads both streams in step; with equal lengths both reach -1 together, so three
                // matching bytes take four reads and return true.
                do {
                    byte = sourceBytes.read()
                    if (byte != copyBytes.read()) return false
                } while (byte != -1)
            }
        }
        return true
    }
}
