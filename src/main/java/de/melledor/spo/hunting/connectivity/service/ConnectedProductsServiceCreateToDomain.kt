/*
 * Converts a ConnectedProductApiModel into the domain model with ConnectedProductsMapper, wraps it
 * with toDeferred and chains ConnectedProductsServiceCreateIdentity through thenMap.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

object ConnectedProductsServiceCreateToDomain :
    (ConnectedProductApiModel) -> Any? {
    override fun invoke(model: ConnectedProductApiModel): Any? {
        // The identity step passes the mapped model on unchanged; the result is typed Any?, so
        // callers must cast it.
        return ConnectedProductsMapper.toConnectedProductModel(model).toDeferred().thenMap(ConnectedProductsServiceCreateIdentity)
    }
}
