/*
 * Adapts the injected ConnectedProductsMapper into a plain function from domain model to API
 * model, so it can be passed wherever such a function is expected.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

class BallisticFavouriteMapping(
    private val mapper: ConnectedProductsMapper,
) : (ConnectedProductModel) -> ConnectedProductApiModel {
    override fun invoke(p1: ConnectedProductModel) = mapper.toConnectedProductApiModel(p1)
}
