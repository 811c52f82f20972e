/*
 * Maps a list of cached API records to domain models in their order, dropping any record the
 * mapper turns into null, so the output may be shorter than the input.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

internal val CachedProductsMapping :
    (List<ConnectedProductApiModel>) -> List<ConnectedProductModel> = {
    it.mapNotNull { apiModel ->
        apiModel.let { model ->
            ConnectedProductsMapper.toConnectedProductModel(model)
        }
    }
}
