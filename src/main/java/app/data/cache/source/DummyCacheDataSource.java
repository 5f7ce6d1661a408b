package app.data.cache.source;

import com.velmelix.igallery.model.domain.Dummy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Uses the same suspend-style contract as the album cache. Unit calls signal only completion or
 * failure.
 */
public interface DummyCacheDataSource {
    Object getDummies(Continuation<? super List<Dummy>> continuation);

    Object getDummy(int dummyId, Continuation<? super Dummy> continuation);

    Object insertDummy(Dummy dummy, Continuation<? super Unit> continuation);

    Object updateDummy(Dummy dummy, Continuation<? super Unit> continuation);

    Object deleteDummy(Dummy dummy, Continuation<? super Unit> continuation);
}
