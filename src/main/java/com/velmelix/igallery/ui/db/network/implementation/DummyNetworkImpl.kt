/*
 * Fetches posts from the injected service and turns each one into a Dummy domain object for
 * callers of the data source.
 */
package com.velmelix.igallery.ui.db.network.implementation

import app.data.network.source.DummyNetworkDataSource
import app.network.config.ApiConfig
import app.network.service.PostService
import com.velmelix.igallery.model.domain.Dummy

class DummyNetworkImpl(
    private val dummyApi: PostService,
    private val dummyDtoMapper: ApiConfig
) : DummyNetworkDataSource {
    override suspend fun getDummies(): List<Dummy> {
        // Each post becomes one Dummy in the same order, so an empty response gives an empty list.
        return dummyApi.fetchPosts().map {
            val dummy = Dummy(it.id, it.title, it.body)
            dummy
        }
    }
}
