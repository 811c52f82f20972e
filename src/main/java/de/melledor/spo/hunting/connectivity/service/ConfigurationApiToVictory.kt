/*
 * Builds a promise of a VictoryModel from an API record: the mapper makes the domain model,
 * toDeferred wraps it, and ConfigurationModelToVictory narrows it by cast, the same steps as
 * BallisticApiToVictory.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import org.jdeferred.Promise

internal val ConfigurationApiToVictory:
    (ConnectedProductApiModel) -> Promise<VictoryModel, Throwable, *> = {
    ConnectedProductsMapper.toConnectedProductModel(it)
        .toDeferred()
        .thenMap(ConfigurationModelToVictory)
}
