/*
 * Converts a list of API product models into domain models with ConnectedProductsMapper, then
 * wraps the list in a Promise through the toDeferred extension.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import org.jdeferred.Promise

internal object MapApiModelsToDomain : (List<ConnectedProductApiModel>) -> Promise<List<ConnectedProductModel>,Throwable, Int> {

    override fun invoke(apiProductsList:List<ConnectedProductApiModel>): Promise<List<ConnectedProductModel>,Throwable, Int> {
        // mapNotNull drops every entry the mapper returns null for, so the result can be shorter
        // than the input; an empty input gives an empty list.
        return apiProductsList
            .mapNotNull { ConnectedProductsMapper.toConnectedProductModel(it) }
            .toDeferred()
    }

}
