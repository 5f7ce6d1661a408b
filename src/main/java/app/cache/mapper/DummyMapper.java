/*
 * Copies the id, name and desc of a Dummy into a DummyEntity and back, with each direction
 * rejecting a null argument before reading fields.
 */
package app.cache.mapper;

import com.velmelix.igallery.model.domain.Dummy;
import com.velmelix.igallery.ui.db.cache.model.DummyEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DummyMapper {
    public DummyEntity toEntity(Dummy domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        return new DummyEntity(domainModel.getId(), domainModel.getName(), domainModel.getDesc());
    }

    public Dummy toDomain(DummyEntity model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return new Dummy(model.getId(), model.getName(), model.getDesc());
    }
}
