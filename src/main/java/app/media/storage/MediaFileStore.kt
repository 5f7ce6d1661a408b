/*
 * Moves media files between three places: the app's private files directory, a folder under the
 * public DCIM directory, and each item's original folder. Every move copies first and changes the
 * Media item's path and uri in place. It then asks MediaScannerConnection to rescan the affected
 * path so the system media index follows the change. Batch methods record source paths while
 * copying and delete them only after the whole list has been processed. Single-item methods return
 * the updated item, or null when any step throws.
 */
package app.media.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.data.storage.source.StorageDataSource
import com.velmelix.igallery.model.domain.Media
import java.io.File

class MediaFileStore(val context: Context) : StorageDataSource {

    /**
     * Returns the same list with path and uri updated on each item that was copied. With copy
     * true, a file goes back to pathFolderOrigin + name, so pathFolderOrigin needs a trailing
     * separator; with copy false, it goes into the DCIM folder. File.copyTo does not overwrite, so
     * an existing target throws. That item is then only logged, keeps its old path, and its source
     * is not deleted.
     */
    override fun getMediaListToUnlock(parcels: List<Media>, copy: Boolean): List<Media> {
        val list1 = ArrayList<String>()
        for (s in parcels) {
            Log.d("copyFileToExternalNew", s.toString())

            try {
                val filesDir1 = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path,
                    "Ios IGallery "
                )
                val toFile = File(filesDir1, s.name)
                val fromFile = File(s.path)

                if (copy) {
                    val toFile1 = File(s.pathFolderOrigin + s.name)
                    val fromFile1 = File(s.path)
                    if (!filesDir1.exists()) {
                        filesDir1.mkdirs()
                    }

                    fromFile1.copyTo(toFile1)

                    // The source path is recorded before path is overwritten, so the loop below
                    // can still delete it.
                    list1.add(s.path)
                    s.path = toFile1.path
                    s.uri = Uri.fromFile(toFile1).toString()
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf<String>(toFile1.toString() + ""),
                        null,
                        null
                    )

                } else {
                    if (!filesDir1.exists()) {
                        filesDir1.mkdirs()
                    }
                    fromFile.copyTo(toFile)
                    list1.add(s.path)
                    s.path = toFile.path
                    s.uri = Uri.fromFile(toFile).toString()

                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf<String>(toFile.toString() + ""),
                        null,
                        null
                    )
                }


            } catch (exception: Exception) {
                Log.d(
                    "loine",
                    "copyFileToExternalNew: " + s.pathFolderOrigin + s.name
                )

            }

        }
        // Sources are removed only after every copy has been attempted, so a failed copy never
        // loses the original.
        for (fileDelete in list1)
            try {
                Log.d("copyFileToExternalNew", fileDelete.toString())
                File(fileDelete).delete()
            } catch (e: Exception) {

            }
        return parcels
    }

    /**
     * Imports each item into context.filesDir/file under its own name; copyTo creates that
     * directory if needed. Two items with the same name clash, so the second one throws and stays
     * where it was.
     */
    override fun getMediaInfos(parcels: List<Media>): List<Media> {

        val deleteFileList = ArrayList<String>()
        for (mediaFile in parcels) {
            try {
                val dir1 = context.filesDir.path + "/file"
                val file_new = File(dir1 + "/" + mediaFile.name)
                File(mediaFile.path).copyTo(file_new)
                Log.d("addMedia", "e.message.toString()")
                val mediaPath = mediaFile.path
                deleteFileList.add(mediaFile.path)
                mediaFile.path = file_new.path
                mediaFile.uri = Uri.fromFile(file_new).toString()
                val file2 = File(mediaPath)
                Log.d("vvvv", "copyFileToInternalNew: " + mediaFile.path)

            } catch (e: Exception) {
                Log.d(
                    "vvvv",
                    "copyFileToInternalNew: Error " + mediaFile.path + "   " + e.message
                )

                Log.d(
                    "loine",
                    "copyFileToExternalNew: " + mediaFile.pathFolderOrigin + mediaFile.name
                )

            }
        }
        for (mediaPath in deleteFileList) {
            try {
                File(mediaPath).delete()
                Log.d("vvvv", "copyFileToInternalNew: delete " + mediaPath)
            } catch (d: Exception) {

            }
        }
        // The deleted originals' paths are rescanned so the media index drops entries for files
        // that no longer exist.
        MediaScannerConnection.scanFile(
            context,
            deleteFileList.toTypedArray(),
            null,
            null
        )
        return parcels
    }

    /**
     * Returns true when the file is gone afterwards, which also holds if it never existed.
     */
    override fun deleteMediaExternal(parcel: Media): Boolean {
        val file = File(parcel.path)
        file.delete()
        MediaScannerConnection.scanFile(
            context,
            arrayOf<String>(file.toString() + ""),
            null,
            null
        )
        Log.e("TAG", "deleteFileExternal: " + !file.exists())
        return !file.exists()
    }

    /**
     * Copies to pathFolderOrigin + name when copy is true, otherwise into the DCIM folder. Only
     * when delete is true is the source removed and the item repointed and rescanned. Otherwise
     * the item comes back unchanged while the copy stays on disk. Any exception, such as an
     * existing target, yields null.
     */
    override fun deleteMedia(parcel: Media, copy: Boolean, delete: Boolean): Media? {
        return try {
            val filesDir1 = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path,
                "Ios IGallery "
            )
            val toFile = File(filesDir1, parcel.name)
            val fromFile = File(parcel.path)
            if (copy) {
                val unfavoriteFile = File(parcel.pathFolderOrigin + parcel.name)

                if (!filesDir1.exists()) {
                    filesDir1.mkdirs()
                }

                fromFile.copyTo(unfavoriteFile)
                if (delete) {
                    File(parcel.path).delete()
                    parcel.path = unfavoriteFile.path
                    parcel.uri = Uri.fromFile(unfavoriteFile).toString()
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf<String>(unfavoriteFile.toString() + ""),
                        null,
                        null
                    )


                }
            } else {
                if (!filesDir1.exists()) {
                    filesDir1.mkdirs()
                }
                fromFile.copyTo(toFile)

                if (delete) {
                    File(parcel.path).delete()
                    parcel.path = toFile.path
                    parcel.uri = Uri.fromFile(toFile).toString()
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf<String>(toFile.toString() + ""),
                        null,
                        null
                    )


                }

            }


            parcel
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Moves one item into context.filesDir/file. It copies, deletes the original, repoints path
     * and uri, then rescans the old path. If the copy throws, null is returned before anything is
     * deleted.
     */
    override fun getMediaInfo(parcel: Media): Media? {

        return try {
            Log.d("hhhh", "copyFileToInternal: 1")
            val dir1 = context.filesDir.path + "/file"
            val file_new = File(dir1 + "/" + parcel.name)
            val fromFile = File(parcel.path)

            fromFile.copyTo(file_new)
            Log.d(
                "hhhh",
                "copyFileToInternal: 2"
            )

            Log.d("addMedia", "e.message.toString()")
            val mediaPath = parcel.path
            File(parcel.path).delete()
            Log.d(
                "hhhh",
                "copyFileToInternal: 3"
            )
            parcel.path = file_new.path
            parcel.uri = Uri.fromFile(file_new).toString()
            val file2 = File(mediaPath)

            MediaScannerConnection.scanFile(
                context,
                arrayOf<String>(file2.toString() + ""),
                null,
                null
            )
            Log.d(
                "hhhh",
                "copyFileToInternal: 4"
            )
            parcel
        } catch (e: Exception) {
            null
        }
    }

    override fun existsOnStorage(parcel: Media): Boolean {
        return File(parcel.path).delete()
    }
}
