/*
 * Pairs a set of map filters with a FiltersState that tells whether they are the defaults.
 */
package de.melledor.spo.hunting.selteria.storage

import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter
import de.melledor.spo.hunting.shared.models.map.FiltersState

data class MapFiltersInfo(
    val filters: Set<IMapFilter>,
    val filtersState: FiltersState
)
