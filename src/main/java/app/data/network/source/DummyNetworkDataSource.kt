/*
 * Counterpart of DummyCacheDataSource.getDummies for data fetched over the network.
 */
package app.data.network.source

import com.velmelix.igallery.model.domain.Dummy

/**
 * Network side of the dummy data. It offers only the full list, suspend-style.
 */
interface DummyNetworkDataSource {
    suspend fun getDummies(): List<Dummy>
}
