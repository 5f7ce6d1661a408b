/*
 * Scans the device MediaStore for image and video rows, keeps those whose file exists and is
 * larger than 5000 bytes, groups them by bucket into folders and by day string into date groups,
 * and publishes the result as a DataLocal through dataLocal on the main thread. Each scan method
 * runs on an IO coroutine and rescans every time its repository flow emits a value that is not
 * Loading. The first method checks the records from getAllMedia, keyed by path, to remove private
 * copies under filesDir/file or the public file. The second marks each item against the favorite
 * records by id and counts the images in each folder. getMediaFavorite sends the favorite records
 * whose files still exist to mediaLiveData, and one shared date formatter is locked because these
 * coroutines can run at the same time.
 */
package com.velmelix.igallery.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.media.MediaStore2
import app.data.resource.Resource
import app.ui.filter.MediaFileUtils.deleteMediaFile
import app.ui.filter.ViewEffects
import com.velmelix.igallery.model.domain.DataLocal
import com.velmelix.igallery.model.domain.DateSelect
import com.velmelix.igallery.model.domain.Folder
import com.velmelix.igallery.model.domain.Media
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * application supplies the content resolver for every query and the filesDir used to find private
 * copies; getAllMedia supplies the record flows that start each scan.
 */
class ImageViewModel(
    val application: Context,
    private val getAllMedia: MediaStore2
) : ViewModel() {

    /**
     * Builds the day key for date groups. SimpleDateFormat keeps internal state while formatting,
     * and several IO coroutines share this instance, so every use is wrapped in
     * synchronized(formatter).
     */
    private val formatter = SimpleDateFormat("dd/MM/yyyy")

    // The media kind of a file extension: 2 for an image, 1 for a video (Folder.IS_IMAGE / IS_VIDEO).
    private fun folderType(type: String) = ViewEffects.classifyMediaType(type)

    /**
     * Receives the filtered favorites list from getMediaFavorite.
     */
    val mediaLiveData = MutableLiveData<List<Media>>()

    /**
     * Receives the media, folder and date lists from whichever scan method published last.
     */
    val dataLocal = MutableLiveData<DataLocal>()

    private val medias = MutableLiveData<Any>()

    private val mediaMap = HashMap<String, Int>()

    /**
     * Holds only the scan started by getAllImageAndVideoNew, so that a new call or onCleared can
     * cancel it.
     */
    private var newScanJob: Job? = null

    /**
     * Cancelling stops the collector of the latest new-style scan before the ViewModel is torn
     * down.
     */
    override fun onCleared() {
        newScanJob?.cancel()
        super.onCleared()
    }

    /**
     * Each emission clears the three lists and rebuilds them from a fresh MediaStore query. A file
     * with a private copy at filesDir/file/<name> is only listed once that copy has been deleted
     * during the same pass.
     */
    fun getAllImageAndVideo() {

        val startTime = System.currentTimeMillis()

        val arrMedia = ArrayList<Media>()
        val arrFolder = ArrayList<Folder>()
        val arrDate = ArrayList<DateSelect>()

        // These maps are declared outside the coroutine, so every emission shares them. They let a
        // bucket id or day string be checked in constant time before the matching list is scanned,
        // and they are cleared after each full pass.
        val folders: HashMap<Long, String> = HashMap()
        val dateMap: HashMap<String, String> = HashMap()

        CoroutineScope(Dispatchers.IO).launch {
            // Collection never completes by itself, so every later emission from the repository
            // repeats the whole query and publishes again.
            getAllMedia.getAllMedia().collect {
                if (it is Resource.Loading) return@collect
                arrMedia.clear()
                arrFolder.clear()
                arrDate.clear()

                // Repository records are keyed by path. An Error result leaves the map empty, so
                // any private copy found in that pass counts as having no record.
                val currentMediaMap = mutableMapOf<String, Media>()
                val currentMedias = (it as? Resource.Success)?.data
                currentMedias?.forEach { media ->
                    currentMediaMap[media.path] = media
                }

                // Android Q and later read RELATIVE_PATH, while older versions read the absolute
                // DATA column. The row-reading code below follows the same version split, so it
                // only asks for the column this query includes.
                val projection = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.FileColumns.RELATIVE_PATH else MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.Images.Media._ID,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.BUCKET_ID,

                    )

                // Limits the rows to images and videos; other file types in the Files table never
                // reach the loop.
                val selection = MediaStore.Files.FileColumns.MEDIA_TYPE +
                        "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

                val uri = MediaStore.Files.getContentUri("external")

                // No sort order is given, so rows arrive in the provider's order. That order
                // decides which file sets the first type of each folder and date group.
                val cursor = application.contentResolver.query(uri, projection, selection, null, null)

                // A null or empty cursor skips the loop, and empty lists are still published
                // below.
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        // An exception in one row, such as a missing column or a null string, only
                        // drops that row and logs it; the loop goes on.
                        try {
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                            val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            val imagePath: String
                            val path: String
                            // For a relative path of DCIM/Camera/ and a name of a.jpg, imagePath
                            // is sdcard/DCIM/Camera/ and path is sdcard/DCIM/Camera/a.jpg.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                imagePath =
                                    "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH))
                                path = "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)) +
                                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            } else {
                                var data =
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                                // Cuts DATA back to its directory and keeps the trailing slash:
                                // /storage/emulated/0/DCIM/a.jpg gives /storage/emulated/0/DCIM/,
                                // while path keeps the full DATA value.
                                val sdcard = data.lastIndexOf("/")
                                if (sdcard != -1) data = data.substring(0, sdcard + 1)
                                imagePath = data
                                path = cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        MediaStore.Files.FileColumns.DATA
                                    )
                                )
                            }
                            // The extension is the piece after the last dot: clip.final.mp4 gives
                            // mp4, and a name with no dot gives the whole name.
                            val mineType = displayName.split(".")
                            var type = "png"
                            var isHidden = false
                            if (mineType.isNotEmpty()) {
                                type = mineType[mineType.size - 1]
                                isHidden = mineType[0] == "."
                            }

                            // Appends the row id to the external files content URI, so id 42
                            // becomes that URI followed by /42.
                            val contentUri = Uri.withAppendedPath(uri, id.toString() + "")

                            val columnBucketID = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
                            val folderNameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                            val folderId = cursor.getLong(columnBucketID)

                            // File.lastModified returns 0 when the file cannot be read. Such rows
                            // are then dropped by the exists check further down.
                            val timeModified = File(path).lastModified()
                            // If formatting throws, the fixed string becomes the row's day key, so
                            // all such rows share one date group.
                            val titleDate = try {
                                synchronized(formatter) { formatter.format(timeModified) }
                            } catch (e: Exception) {
                                "14/05/2021"
                            }

                            // A private copy is matched by display name alone, inside the app's
                            // filesDir/file directory.
                            val myDir = File(application.filesDir.path + "/file")
                            val file = File(myDir.path + "/" + displayName)

                            if (folderType(type) != 2){
                                Log.d("fileDelete", "getAllImageAndVideo: ${file.exists()} $path  ")
                            }

                            // When a copy exists but no repository record has its path, the copy
                            // is deleted. When the record's pathFolderOrigin equals this row's
                            // directory, the public file at path is passed to deleteMediaFile
                            // instead, and the private copy stays.
                            if (file.exists()){
                                if (currentMediaMap[file.path] == null) {
                                    Log.d("fileDelete", "getAllImageAndVideo: $myDir")
                                    file.delete()
                                }else if (currentMediaMap[file.path]?.pathFolderOrigin == imagePath){
                                    Log.d("fileDelete", "getAllImageAndVideo2: $path")
                                    deleteMediaFile(application, path)
                                }

                                Log.d("fileDelete", "getAllImageAndVideo22: ${currentMediaMap[file.path]?.pathFolderOrigin}  $imagePath")
                            }

                            // The row is listed only if no private copy remains after the step
                            // above and the public file exists and is more than 5000 bytes. A copy
                            // kept by the deleteMediaFile branch therefore keeps the row out of
                            // this pass.
                            if (!file.exists() && File(path).exists() && File(path).length() > 5000) {
                                // The first file in a bucket sets the folder type. For example, if
                                // bucket 7 starts with an image and a video from bucket 7 comes
                                // later, the types differ, so it becomes 3, and later files hit
                                // the first branch and stop.
                                if (folders.containsKey(folderId)) {
                                    // type 3 marks a folder or date that holds both images and videos
                                    for (i in arrFolder.indices) {
                                        if (arrFolder[i].typeFolder == 3 && arrFolder[i].id == folderId) {
                                            arrFolder[i].typeFolder = 3
                                            break
                                        } else if (arrFolder[i].id == folderId && arrFolder[i].typeFolder != folderType(
                                                type
                                            ) && arrFolder[i].typeFolder != 3
                                        ) {
                                            arrFolder[i].typeFolder = 3
                                            break
                                        }
                                    }
                                } else {
                                    // A bucket seen for the first time gets its name from this row
                                    // and its type from this row's extension.
                                    val titleFolder = cursor.getString(folderNameIndex)
                                    val folder = Folder(folderId, titleFolder, folderType(type))
                                    folders[folderId] = titleFolder
                                    arrFolder.add(folder)
                                }

                                // The loop visits every date entry. It records this bucket in the
                                // matching day's folder list if the bucket is not there yet, and
                                // it stops early at the matching day once that day is type 3 or
                                // has just been set to 3.
                                if (dateMap.containsKey(titleDate)) {
                                    for (i in arrDate.indices) {
                                        if (arrDate[i].date == titleDate && !arrDate[i].listIdFolder.contains(
                                                folderId
                                            )
                                        ) {
                                            arrDate[i].listIdFolder.add(folderId)
                                        }
                                        // This formats timeModified again instead of using
                                        // titleDate. When the fallback string was used, the two
                                        // can differ, and then the break does not fire.
                                        if (arrDate[i].type == 3 && arrDate[i].date == synchronized(formatter) { formatter.format(
                                                timeModified
                                            ) }
                                        ) {
                                            break
                                        } else if (arrDate[i].date == titleDate && arrDate[i].type != folderType(
                                                type
                                            ) && arrDate[i].type != 3
                                        ) {
                                            arrDate[i].type = 3
                                            break
                                        }
                                    }
                                } else {
                                    // A new day starts with this row's time, its media type and a
                                    // folder list holding only this bucket.
                                    arrDate.add(
                                        DateSelect(
                                            titleDate,
                                            timeModified,
                                            folderType(type),
                                            listIdFolder = arrayListOf(folderId )
                                        )
                                    )
                                    dateMap[titleDate] = titleDate
                                }

                                // Every listed file gets a Media with its MediaStore id, its name,
                                // type, content URI, path, directory, size and modified time, plus
                                // its day key, bucket id and the current time.
                                arrMedia.add(
                                    Media(
                                        id.toInt(),
                                        0,
                                        displayName,
                                        folderType(type),
                                        type,
                                        contentUri.toString(),
                                        path,
                                        imagePath,
                                        File(path).length(),
                                        isHidden,
                                        timeModified,
                                        titleDate,
                                        folderId,
                                        System.currentTimeMillis(),
                                        false,
                                        0
                                    )
                                )
                                Log.d("JaneDoe", path)
                            }


                        } catch (e: Exception) {
                            Log.d("hhhh", "MMMMMMM: ")
                        }
                    }
                    // Clearing both maps here lets the next emission rebuild folders and dates
                    // from scratch.
                    cursor.close()
                    folders.clear()
                    dateMap.clear()
                } else {
                    cursor?.close()
                }
                // Copies are published because the next emission clears arrMedia, arrFolder and
                // arrDate. Without the copies, lists already held by observers would empty out.
                withContext(Dispatchers.Main) {
                    // asReversed is a live reversed view backed by a copy of arrDate, so later
                    // changes to arrDate do not show through it.
                    dataLocal.value = DataLocal(ArrayList(arrMedia), ArrayList(arrFolder), ArrayList(arrDate).asReversed())
                }

            }
        }
    }

    /**
     * Differs from getAllImageAndVideo in four ways: it skips the private-copy check, it cancels
     * any earlier run of itself, it adds an image count to each folder, and it marks each Media by
     * whether its id appears among the favorite records.
     */
    fun getAllImageAndVideoNew() {
        // Each reload (at start, after a favorite toggle) also publishes the favorites list.
        getMediaFavorite()

        val startTime = System.currentTimeMillis()

        val arrMedia = ArrayList<Media>()
        val arrFolder = ArrayList<Folder>()
        val arrDate = ArrayList<DateSelect>()

        val folders: HashMap<Long, String> = HashMap()
        val dateMap: HashMap<String, String> = HashMap()

        // Cancelling first means only one collector from this method is active at a time.
        newScanJob?.cancel()
        newScanJob = CoroutineScope(Dispatchers.IO).launch {
            getAllMedia.getAllMediaFavorite().collect {
                if (it is Resource.Loading) return@collect

                // Favorite records are keyed by id so that each MediaStore row can be looked up by
                // its own id. A non-Success result leaves every item unmarked.
                val currentMediaMap = mutableMapOf<Int, Media>()
                val currentMedias = (it as? Resource.Success)?.data
                currentMedias?.forEach { media ->
                    currentMediaMap[media.id] = media
                }

                val projection = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.FileColumns.RELATIVE_PATH else MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.Images.Media._ID,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.BUCKET_ID,

                    )

                val selection = MediaStore.Files.FileColumns.MEDIA_TYPE +
                        "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

                val uri = MediaStore.Files.getContentUri("external")

                val cursor = application.contentResolver.query(uri, projection, selection, null, null)

                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        try {
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                            val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            val imagePath: String
                            val path: String
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                imagePath =
                                    "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH))
                                path = "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH)) +
                                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            } else {
                                var data =
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                                val sdcard = data.lastIndexOf("/")
                                if (sdcard != -1) data = data.substring(0, sdcard + 1)
                                imagePath = data
                                path = cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        MediaStore.Files.FileColumns.DATA
                                    )
                                )
                            }
                            val mineType = displayName.split(".")
                            var type = "png"
                            var isHidden = false
                            if (mineType.isNotEmpty()) {
                                type = mineType[mineType.size - 1]
                                isHidden = mineType[0] == "."
                            }

                            val contentUri = Uri.withAppendedPath(uri, id.toString() + "")

                            val columnBucketID = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
                            val folderNameIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                            val folderId = cursor.getLong(columnBucketID)

                            val timeModified = File(path).lastModified()
                            val titleDate = try {
                                synchronized(formatter) { formatter.format(timeModified) }
                            } catch (e: Exception) {
                                "14/05/2021"
                            }

                            // Only existence and a size above 5000 bytes decide inclusion here. No
                            // files are deleted in this method.
                            if (File(path).exists() && File(path).length() > 5000) {
                                // A new bucket's Folder takes the path of its first listed file
                                // and a count of the images in that bucket.
                                if (!folders.containsKey(folderId)) {
                                    val titleFolder = cursor.getString(folderNameIndex)

                                    // number of images in this bucket
                                    val count = application.contentResolver.query(
                                        uri,
                                        null,
                                        " media_type = 1 AND bucket_id=?",
                                        arrayOf(folderId.toString()),
                                        null
                                    ).use { query1 ->
                                        if (query1 != null && query1.moveToFirst()) query1.count else 0
                                    }

                                    val folder = Folder(folderId, titleFolder, folderType(type), path, count)
                                    folders[folderId] = titleFolder
                                    arrFolder.add(folder)
                                }

                                // Day grouping works as in getAllImageAndVideo. The first file of
                                // a day sets its type, and a different kind later turns it into 3.
                                if (!dateMap.containsKey(titleDate)) {
                                    arrDate.add(
                                        DateSelect(
                                            titleDate,
                                            timeModified,
                                            folderType(type),
                                            listIdFolder = arrayListOf(folderId )
                                        )
                                    )
                                    dateMap[titleDate] = titleDate
                                } else {
                                    // type 3 marks a date that holds both images and videos
                                    for (i in arrDate.indices) {
                                        if (arrDate[i].date == titleDate && !arrDate[i].listIdFolder.contains(
                                                folderId
                                            )
                                        ) {
                                            arrDate[i].listIdFolder.add(folderId)
                                        }
                                        if (arrDate[i].type == 3 && arrDate[i].date == synchronized(formatter) { formatter.format(
                                                timeModified
                                            ) }
                                        ) {
                                            break
                                        } else if (arrDate[i].date == titleDate && (arrDate[i].type != folderType(
                                                type
                                            ) && arrDate[i].type != 3)
                                        ) {
                                            arrDate[i].type = 3
                                            break
                                        }
                                    }
                                }

                                // The last argument is 1 when this row's id matches a favorite
                                // record and 0 otherwise.
                                arrMedia.add(
                                    Media(
                                        id.toInt(),
                                        0,
                                        displayName,
                                        folderType(type),
                                        type,
                                        contentUri.toString(),
                                        path,
                                        imagePath,
                                        File(path).length(),
                                        isHidden,
                                        timeModified,
                                        titleDate,
                                        folderId,
                                        System.currentTimeMillis(),
                                        false,
                                        0,
                                        if (currentMediaMap[id.toInt()] == null) 0 else 1
                                    )
                                )
                            }


                        } catch (e: Exception) {
                            Log.d("hhhh", "MMMMMMM: ")
                        }
                    }
                    cursor.close()
                    folders.clear()
                    dateMap.clear()
                } else {
                    cursor?.close()
                }
                withContext(Dispatchers.Main) {
                    // The working lists themselves are published here, not copies. The date list
                    // is a reversed view over arrDate.
                    dataLocal.value = DataLocal(arrMedia, arrFolder, arrDate.asReversed())
                }

            }
        }
    }

    /**
     * Starts a new IO collector on every call, and each emission republishes the favorites list.
     * getAllImageAndVideoNew calls this on each run.
     */
    fun getMediaFavorite() {
        CoroutineScope(Dispatchers.IO).launch {
            getAllMedia.getAllMediaFavorite().collect {
                if (it is Resource.Loading) return@collect
                // Error and null data both become an empty list, so observers then receive an
                // empty favorites list.
                val favoriteMedias = (it as? Resource.Success)?.data ?: emptyList()
                val listFavorite = arrayListOf<Media>()
                // A record is kept only if its file exists and its path does not contain
                // /data/user/0/. This drops paths that point into the app's own internal storage.
                favoriteMedias.forEach { media ->
                    if (File(media.path).exists() && !media.path.contains("/data/user/0/"))
                        listFavorite.add(media)
                }
                Log.e("TAG", "getMediaFavorite: $listFavorite")
                // LiveData.value must be set on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main) {
                    mediaLiveData.value = listFavorite
                }

            }
        }
    }


}
