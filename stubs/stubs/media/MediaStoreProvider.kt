// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks: it serves the image and
// video files found under a folder (by default ./sdcard, the device's /sdcard) as MediaStore rows, and stores new ones there.
package stubs.media

import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

class MediaStoreProvider(private val root: File = File("sdcard")) : ContentProvider() {

    override fun onCreate() = true

    /** Each file's _ID: given when the file is first listed, kept while it exists, never given again. */
    private val ids = HashMap<String, Long>()
    private var lastId = 0L

    /** The files under root, in a stable order, with their _ID. */
    @Synchronized
    private fun files(): List<Pair<File, Long>> {
        val found = root.walkTopDown().filter { it.isFile && mediaType(it) != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE }
            .sortedBy { it.path }.toList()
        ids.keys.retainAll(found.map { it.path }.toSet())
        return found.map { it to ids.getOrPut(it.path) { ++lastId } }
    }

    private fun mediaType(file: File) = when (file.extension.lowercase()) {
        "jpg", "jpeg", "png", "gif", "webp" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "mp4", "3gp", "mkv", "webm" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
    }

    private fun value(file: File, id: Long, column: String): Any? {
        val folder = file.parentFile!!
        return when (column) {
            MediaStore.Files.FileColumns._ID -> id
            MediaStore.Files.FileColumns.MEDIA_TYPE -> mediaType(file)
            MediaStore.MediaColumns.DISPLAY_NAME -> file.name
            MediaStore.MediaColumns.RELATIVE_PATH -> folder.relativeTo(root).path + "/"
            MediaStore.MediaColumns.DATA -> file.path
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> folder.name
            MediaStore.MediaColumns.BUCKET_ID -> folder.path.hashCode().toLong()
            MediaStore.MediaColumns.SIZE -> file.length()
            MediaStore.MediaColumns.DATE_MODIFIED -> file.lastModified() / 1000
            else -> null
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        val wanted = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        val clauses = where(selection, selectionArgs)
        files().forEach { (file, id) ->
            if ((wanted == -1L || wanted == id) && clauses.any { terms -> terms.all { (column, v) -> value(file, id, column)?.toString() == v } })
                cursor.addRow(columns.map { value(file, id, it) })
        }
        return cursor
    }

    /**
     * A selection as the app writes them, `column = value` or `column = ?` terms joined by AND and OR (AND binds
     * first), as OR-ed lists of AND-ed (column, value) pairs; no selection is one empty list, which every row meets.
     */
    private fun where(selection: String?, args: Array<String>?): List<List<Pair<String, String>>> {
        var next = 0
        return selection.orEmpty().split(Regex("\\s+OR\\s+", RegexOption.IGNORE_CASE)).map { clause ->
            clause.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE)).mapNotNull { term ->
                val parts = term.split("=").map { it.trim() }
                if (parts.size != 2) null
                else parts[0] to (if (parts[1] == "?") args?.getOrNull(next++).orEmpty() else parts[1].trim('\''))
            }
        }
    }

    private fun file(uri: Uri): File? = files().firstOrNull { it.second == ContentUris.parseId(uri) }?.first

    /** A new file under root at RELATIVE_PATH/DISPLAY_NAME; its content comes through openFile. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return null
        val folder = File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "Pictures")
        val file = File(folder.apply { mkdirs() }, name).apply { createNewFile() }
        return ContentUris.withAppendedId(uri, files().first { it.first == file }.second)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        file(uri)?.let { ParcelFileDescriptor.open(it, ParcelFileDescriptor.parseMode(mode)) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        if (file(uri)?.delete() == true) 1 else 0

    /**
     * MediaStore.createDeleteRequest: the PendingIntent of the system's consent screen (action "create_delete_request",
     * the asked Uris in the extras' clip data), under "result" as the platform returns it. The files stay until deleted.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
        if (method != "create_delete_request") null else Bundle().apply {
            val consent = Intent(method).setPackage("com.android.providers.media").putExtras(extras ?: Bundle())
            putParcelable("result", PendingIntent.getActivity(context, 0, consent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = file(uri)?.let {
        if (mediaType(it) == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) "image/${it.extension}" else "video/${it.extension}"
    }
}
