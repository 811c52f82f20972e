/*
 * Keeps only VictoryModel elements in order, dropping nulls and any other type.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

internal val VictoryRfFilter: (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<VictoryModel>()
}
