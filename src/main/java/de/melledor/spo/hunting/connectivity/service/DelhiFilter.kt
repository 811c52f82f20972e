/*
 * Keeps only DelhiModel elements, in their order; nulls and other types are dropped.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel

internal val DelhiFilter: (List<@JvmSuppressWildcards Any?>) -> List<@JvmSuppressWildcards Any?> = {
    it.filterIsInstance<DelhiModel>()
}
