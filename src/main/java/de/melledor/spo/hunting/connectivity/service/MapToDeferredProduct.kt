/*
 * Maps one API product to a domain model with ConnectedProductsMapper and wraps the result with
 * toDeferred. It then applies thenMap with ReturnProductModel.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import org.jdeferred.Promise

internal object MapToDeferredProduct : (ConnectedProductApiModel) -> Promise<ConnectedProductModel, Throwable, Int> {

    /**
     * ReturnProductModel returns its argument unchanged, so the thenMap step adds no conversion
     * beyond what the mapper produced.
     */
    override fun invoke(p: ConnectedProductApiModel)
            = p.let(ConnectedProductsMapper::toConnectedProductModel)
        .toDeferred()
        .thenMap(ReturnProductModel)
}
