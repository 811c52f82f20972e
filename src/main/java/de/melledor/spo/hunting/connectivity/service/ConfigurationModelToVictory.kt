/*
 * Casts a domain model to VictoryModel; a model of any other type throws ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

internal val ConfigurationModelToVictory:
    (ConnectedProductModel) -> VictoryModel = {
    it as VictoryModel
}
