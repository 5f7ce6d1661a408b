/*
 * Exercises the album and media interactors against a real Room database and a real file store
 * under Robolectric, without any UI. Each test builds the pieces the app joins and calls an
 * interactor. It takes the last Resource that the interactor's flow emits, then checks the
 * database rows, the album counters and the files on disk directly. The assertions assume that
 * each test starts with an empty db_gallery.
 */
package com.velmelix.igallery.model

import android.content.Context
import androidx.room.Room
import app.cache.mapper.AlbumMapper
import app.cache.mapper.MediaMapper
import app.data.repository.media.AlbumMediaLink
import app.data.repository.media.MediaStore2
import app.data.resource.Resource
import app.media.storage.MediaFileStore
import com.velmelix.igallery.model.domain.Album
import com.velmelix.igallery.model.domain.Media
import com.velmelix.igallery.model.interactors.album.AddAlbum
import com.velmelix.igallery.model.interactors.album.DeleteAlbum
import com.velmelix.igallery.model.interactors.album.GetAlbumById
import com.velmelix.igallery.model.interactors.album.GetAllAlbum
import com.velmelix.igallery.model.interactors.album.UpdateAlbum
import com.velmelix.igallery.model.interactors.media.AddMedia
import com.velmelix.igallery.model.interactors.media.DeleteMedia
import com.velmelix.igallery.model.interactors.media.GetMediaByIdAlbum
import com.velmelix.igallery.ui.db.cache.database.AppDatabase
import com.velmelix.igallery.ui.db.cache.implementation.AlbumCacheImpl
import com.velmelix.igallery.ui.db.cache.implementation.MediaCacheImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The data layer as AppComponent joins it: Room database db_gallery, cache sources, MediaFileStore. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var albums: AlbumCacheImpl
    private lateinit var media: MediaCacheImpl
    private lateinit var storage: MediaFileStore

    @Before
    fun setUp() {
        // fallbackToDestructiveMigration lets a schema change drop and recreate the tables instead
        // of failing to open.
        db = Room.databaseBuilder(context, AppDatabase::class.java, "db_gallery")
            .fallbackToDestructiveMigration().build()
        albums = AlbumCacheImpl(db.albumDao(), AlbumMapper())
        media = MediaCacheImpl(db.mediaDao(), MediaMapper())
        storage = MediaFileStore(context)
    }

    @After
    fun tearDown() = db.close()

    /**
     * Collects the whole flow before returning, so Loading and any earlier states are passed over
     * and only the final Resource is checked.
     */
    private fun <T> Flow<Resource<T>>.last(): Resource<T> = runBlocking { toList().last() }

    /**
     * data!! fails the test at once if adding produced no album.
     */
    private fun newAlbum(name: String): Album = AddAlbum(albums).addAlbum(name).last().data!!

    /** A real file in a device folder, as ImageViewModel reads it from MediaStore. */
    private fun deviceFile(name: String, isImage: Int = 2): Media {
        // The file is written under the app's external files dir in Camera. When isImage is 2 the
        // media gets the jpg format, and any other value gives mp4. The path, the folder with a
        // trailing slash, the length and the modified time all come from the written file.
        val folder = File(context.getExternalFilesDir(null), "Camera").apply { mkdirs() }
        val file = File(folder, name).apply { writeText("pixels of $name") }
        return Media(0, 0, name, isImage, if (isImage == 2) "jpg" else "mp4", file.toURI().toString(),
            file.path, folder.path + "/", file.length(), false, file.lastModified(), timeAddToAlbum = 0)
    }

    @Test
    fun albumsAreAddedWithUniqueNamesRenamedAndDeleted() {
        val trip = newAlbum("Trip")
        // A second "Trip" is stored as "Trip(1)" and an empty name as "Album 01", and the list
        // keeps insertion order.
        val copy = newAlbum("Trip")
        assertEquals("Trip(1)", copy.nameAlbum)
        assertEquals("Album 01", newAlbum("").nameAlbum)
        assertEquals(listOf("Trip", "Trip(1)", "Album 01"),
            GetAllAlbum(albums).getAllAlbum().last().data!!.map { it.nameAlbum })

        val renamed = runBlocking { UpdateAlbum(albums).renameAlbum(copy.idAlbum, "Holiday").toList().last() }
        assertEquals("Holiday", renamed.data!!.nameAlbum)
        // The new name must also come back from a fresh lookup by id, not only from the rename
        // result.
        assertEquals("Holiday", GetAlbumById(albums).getAlbumById(copy.idAlbum).last().data!!.nameAlbum)

        // Deleting Trip leaves the other two albums and no row for its id.
        val deleted = DeleteAlbum(albums, media, storage).deleteAlbum(trip.idAlbum).last()
        assertTrue(deleted is Resource.Success)
        assertNull(runBlocking { albums.getAlbum(trip.idAlbum) })
        assertEquals(2, runBlocking { albums.getAlbums() }.size)
    }

    @Test
    fun missingAlbumsGiveErrors() {
        // Id 42 matches no album: the lookup reports error content 2, while delete and add report
        // 1.
        assertEquals(2, GetAlbumById(albums).getAlbumById(42).last().errorCode!!.content)
        assertEquals(1, DeleteAlbum(albums, media, storage).deleteAlbum(42).last().errorCode!!.content)
        val orphan = deviceFile("orphan.jpg")
        val added = AddMedia(albums, media, storage).addMedia(42, orphan).last()
        assertEquals(1, added.errorCode!!.content)
        assertTrue("the file stays where it was", File(orphan.path).exists())
    }

    @Test
    fun mediaMovedIntoRecentlyDeletedAndRestored() {
        val bin = newAlbum("Recently deleted")
        val photo = deviceFile("photo.jpg")
        val origin = photo.path
        // toList keeps every emission, and index 1 is the Success carrying the stored media, so
        // addMedia emits at least two states.
        val results = runBlocking { AddMedia(albums, media, storage).addMedia(bin.idAlbum, photo).toList() }
        val stored = (results[1] as Resource.Success).data!!
        // The file is moved, not copied: the origin is gone and the stored file sits under
        // filesDir/file.
        assertFalse(File(origin).exists())
        assertTrue(File(stored.path).exists())
        assertTrue(stored.path.startsWith(context.filesDir.path + "/file"))
        val binNow = runBlocking { albums.getAlbum(bin.idAlbum) }!!
        // The album's image count becomes 1 and its cover, urlAlbum, becomes the stored file's
        // path.
        assertEquals(1, binNow.sizeImage)
        assertEquals(stored.path, binNow.urlAlbum)
        assertEquals(listOf(stored.id),
            GetMediaByIdAlbum(media).getMediaByIdAlbum(bin.idAlbum).last().data!!.map { it.id })

        // unLockMedia(id, true, true) on the only item moves the file back and deletes the row. It
        // also resets the album to 0 images with the cover "default".
        val restored = DeleteMedia(albums, media, storage).unLockMedia(stored.id, true, true).last()
        assertTrue(restored is Resource.Success)
        assertTrue(File(origin).exists())
        assertFalse(File(stored.path).exists())
        assertNull(runBlocking { media.getMedia(stored.id) })
        val binAfter = runBlocking { albums.getAlbum(bin.idAlbum) }!!
        assertEquals(0, binAfter.sizeImage)
        assertEquals("default", binAfter.urlAlbum)
    }

    @Test
    fun restoreFailsWhenTheOriginalPlaceIsTaken() {
        val bin = newAlbum("Recently deleted")
        val photo = deviceFile("taken.jpg")
        val origin = photo.path
        val stored = runBlocking { AddMedia(albums, media, storage).addMedia(bin.idAlbum, photo).toList() }[1].data!!
        // A new file at the origin path blocks the move back.
        File(origin).writeText("a new file with the same name")
        val result = DeleteMedia(albums, media, storage).unLockMedia(stored.id, true, true).last()
        // The failed restore reports content 1 and leaves the row and the album count as they
        // were.
        assertEquals(1, result.errorCode!!.content)
        assertTrue("the row stays", runBlocking { media.getMedia(stored.id) } != null)
        assertEquals(1, runBlocking { albums.getAlbum(bin.idAlbum) }!!.sizeImage)
    }

    @Test
    fun favoritesToggleAndAreListed() {
        val video = deviceFile("clip.mp4", isImage = 1)
        // Favouriting a device file returns a row with isFavorite 1, and that row is listed among
        // the favorites.
        val first = AddMedia(albums, media, storage).setMediaFavorite(video).last().data!!
        assertEquals(1, first.isFavorite)
        assertEquals(listOf("clip.mp4"), MediaStore2(media).getAllMediaFavorite().last().data!!.map { it.name })
        val row = runBlocking { media.getAllMedia() }.single()
        // Toggling the stored row a second time clears the flag: favorites become empty, but the
        // media row stays.
        AddMedia(albums, media, storage).setMediaFavorite(row).last()
        assertEquals(emptyList<Media>(), MediaStore2(media).getAllMediaFavorite().last().data)
        assertEquals(1, MediaStore2(media).getAllMedia().last().data!!.size)
    }

    @Test
    fun movingMediaUpdatesBothAlbumsAndDeletingRemovesTheFile() {
        val from = newAlbum("From")
        val to = newAlbum("To")
        val add = AddMedia(albums, media, storage)
        val a = runBlocking { add.addMedia(from.idAlbum, deviceFile("a.jpg")).toList() }[1].data!!
        Thread.sleep(5)
        val b = runBlocking { add.addMedia(from.idAlbum, deviceFile("b.mp4", isImage = 1)).toList() }[1].data!!

        // Moving the video b to To leaves From with 1 image, 0 videos and a as its cover, while To
        // gets 0 images and 1 video.
        runBlocking { AlbumMediaLink(albums, media).moveMedia(b.id, to.idAlbum).toList() }
        val fromNow = runBlocking { albums.getAlbum(from.idAlbum) }!!
        val toNow = runBlocking { albums.getAlbum(to.idAlbum) }!!
        assertEquals(1 to 0, fromNow.sizeImage to fromNow.sizeVideo)
        assertEquals(a.path, fromNow.urlAlbum)
        assertEquals(0 to 1, toNow.sizeImage to toNow.sizeVideo)
        assertEquals(to.idAlbum, runBlocking { media.getMedia(b.id) }!!.idAlbum)

        // Deleting a, the last item in From, removes its file and row and resets From's cover to
        // default. Deleting the same id again then fails with content 1.
        val deleted = DeleteMedia(albums, media, storage).deleteMedia(a.id).last()
        assertTrue(deleted is Resource.Success)
        assertFalse(File(a.path).exists())
        assertNull(runBlocking { media.getMedia(a.id) })
        assertEquals("default", runBlocking { albums.getAlbum(from.idAlbum) }!!.urlAlbum)
        assertEquals(1, DeleteMedia(albums, media, storage).deleteMedia(a.id).last().errorCode!!.content)
    }
}
