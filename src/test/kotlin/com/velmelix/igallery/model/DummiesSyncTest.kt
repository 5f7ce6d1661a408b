/*
 * Runs CommonViewModel's startup sync against a local posts server. It then checks what the
 * dummies LiveData reported and what the Room dummy table holds afterwards. Each test sets the
 * igallery.baseUrl system property before starting the app, and tearDown restores it. database
 * opens its own connection to db_gallery, used to seed rows before start and to read them
 * afterwards.
 */
package com.velmelix.igallery.model

import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.data.resource.Resource
import com.velmelix.igallery.AppRun
import com.velmelix.igallery.model.domain.Dummy
import com.velmelix.igallery.ui.db.cache.database.AppDatabase
import com.velmelix.igallery.ui.db.cache.model.DummyEntity
import com.velmelix.igallery.ui.presentation.common.CommonViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.net.PostsServer

/** Issue 13: at start CommonViewModel syncs the dummies from GET posts into the Room dummy table. */
@RunWith(RobolectricTestRunner::class)
class DummiesSyncTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own server.
     */
    private val server = PostsServer(0)
    /**
     * The property's value before the test, possibly null, so that tearDown can put it back.
     */
    private val setting = System.getProperty("igallery.baseUrl")

    @After
    fun tearDown() {
        server.close()
        if (setting == null) System.clearProperty("igallery.baseUrl") else System.setProperty("igallery.baseUrl", setting)
    }

    private fun <T> database(block: suspend (AppDatabase) -> T): T {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "db_gallery").build()
        // The connection is closed even when the block throws, so a failing read never leaves it
        // open for the next call.
        try { return runBlocking { block(db) } } finally { db.close() }
    }

    /** Starts the app at [baseUrl] and returns the states dummies took until one after Loading. */
    private fun startAndWatchDummies(baseUrl: String): List<Resource<List<Dummy>>> {
        System.setProperty("igallery.baseUrl", baseUrl)
        val activity = AppRun.start().get()
        val viewModel = ViewModelProvider(activity)[CommonViewModel::class.java]
        val states = mutableListOf<Resource<List<Dummy>>>()
        // observeForever needs no lifecycle owner and records every value, including the first
        // Loading.
        viewModel.dummies.observeForever { states += it }
        // Waits up to 20 seconds, 200 looper rounds, for a state other than Loading; the list may
        // hold several states by then.
        assertTrue(AppRun.waitFor(20) { states.any { it !is Resource.Loading } })
        return states
    }

    @Test
    fun startFetchesThePostsCachesThemAndTellsTheViewModel() {
        database { db ->
            db.dummyDao().insert(DummyEntity(1, "Old title", "old body"))
            db.dummyDao().insert(DummyEntity(7, "Gone", "not served any more"))
        }
        val states = startAndWatchDummies(server.baseUrl())
        val posts = listOf(Dummy(1, "Welcome", "First post"), Dummy(2, "Albums", "Second post"))
        assertTrue(states.first() is Resource.Loading)
        val last = states.last()
        assertTrue(last.toString(), last is Resource.Success)
        assertEquals(posts, last.data)
        // Post 1 updated the cached row, post 2 was inserted, row 7 that the server no longer has was deleted.
        assertEquals(posts.map { DummyEntity(it.id, it.name, it.desc) }, database { it.dummyDao().getAll() })
    }

    @Test
    fun serverDownGivesTheNetworkErrorWithTheCachedList() {
        database { it.dummyDao().insert(DummyEntity(5, "Cached", "kept offline")) }
        val down = server.baseUrl()
        // Closing the server before start leaves an address where nothing answers, so the fetch
        // fails.
        server.close()
        val last = startAndWatchDummies(down).last()
        assertTrue(last.toString(), last is Resource.Error)
        // The error carries content 112 and still delivers the cached row, and the failed sync
        // leaves the table unchanged.
        assertEquals(112, last.errorCode.content)
        assertEquals(listOf(Dummy(5, "Cached", "kept offline")), last.data)
        assertEquals(listOf(DummyEntity(5, "Cached", "kept offline")), database { it.dummyDao().getAll() })
    }
}
