/*
 * Maps each ConnectedProductApiModel to its domain model and wraps the resulting list with
 * toDeferred.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

object ConnectedProductsServiceListToDomain :
    (List<ConnectedProductApiModel>) -> Any? {
    override fun invoke(list: List<ConnectedProductApiModel>): Any? {
        // mapNotNull drops entries the mapper turns into null, so three inputs with one unmappable
        // give two models; an empty list stays empty.
        return list.mapNotNull { ConnectedProductsMapper.toConnectedProductModel(it) }.toDeferred()
    }
}
