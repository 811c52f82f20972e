/*
 * Loads a hunting ground's map filters together with their state, and saves a new filter set for
 * that ground.
 */
package de.melledor.spo.hunting.selteria.storage

import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter

interface IHuntingGroundMapFilterProvider {
    fun getFilters(huntingGroundId: Long): MapFiltersInfo
    fun setFilters(huntingGroundId: Long, filters: LinkedHashSet<IMapFilter>)
}
