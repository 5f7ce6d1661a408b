package app.data.network.source;

import com.velmelix.igallery.model.domain.Dummy;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Network side of the dummy data. It offers only the full list, suspend-style.
 */
public interface DummyNetworkDataSource {
    Object getDummies(Continuation<? super List<Dummy>> continuation);
}
