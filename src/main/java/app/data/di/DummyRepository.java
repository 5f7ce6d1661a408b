/*
 * Pairs the cache and network data sources for the dummy type, storing both at construction in
 * public final fields without checking either.
 */
package app.data.di;

import app.data.cache.source.DummyCacheDataSource;
import app.data.network.source.DummyNetworkDataSource;

public final class DummyRepository {

    public final DummyCacheDataSource dummyCacheDataSource;
    public final DummyNetworkDataSource dummyNetworkDataSource;

    public DummyRepository(DummyCacheDataSource dummyCacheDataSource,
            DummyNetworkDataSource dummyNetworkDataSource) {
        this.dummyCacheDataSource = dummyCacheDataSource;
        this.dummyNetworkDataSource = dummyNetworkDataSource;
    }
}
