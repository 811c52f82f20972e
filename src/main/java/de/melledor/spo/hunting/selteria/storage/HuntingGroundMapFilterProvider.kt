/*
 * Saves and restores each hunting ground's map filter selection in SharedPreferences as a string
 * set of enum names, using the ground id as the key. getFilters rebuilds the filter objects from
 * the names and reports whether the stored set equals the default set. setFilters writes the names
 * back.
 */
package de.melledor.spo.hunting.selteria.storage

import android.content.Context
import android.content.SharedPreferences

import de.melledor.spo.hunting.selteria.presentation.models.consts.IMapFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapDiaryEntriesFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter
import de.melledor.spo.hunting.shared.models.map.FiltersState

class HuntingGroundMapFilterProvider(context: Context) : IHuntingGroundMapFilterProvider {
    private val preferences: SharedPreferences

    init {
        preferences =
            context.getSharedPreferences(PREFERENCES_MAP_FILTERS_PREFIX, Context.MODE_PRIVATE)
    }

    override fun getFilters(huntingGroundId: Long): MapFiltersInfo {
        // The default is every MapFilter name plus "All". A ground with nothing stored gets this
        // set and FiltersState.Defaults.
        val defaultFilterValues = setOf(*MapFilter.names, "All")
        val filterNames =
            preferences.getStringSet(huntingGroundId.toString(), defaultFilterValues) ?: emptySet()
        val filters =
            filterNames.map {
                when {
                    // A name that is not in MapFilter.names is parsed as MapDiaryEntriesFilter,
                    // and valueOf throws IllegalArgumentException if it fits neither enum.
                    MapFilter.names.contains(it) -> MapFilter.valueOf(it)
                    else -> MapDiaryEntriesFilter.valueOf(it)
                }
            }.filterIsInstance<IMapFilter>().toSet()
        val filterState =
            if (defaultFilterValues == filterNames) FiltersState.Defaults else FiltersState.Actives
        return MapFiltersInfo(filters, filterState)
    }

    override fun setFilters(huntingGroundId: Long, filters: LinkedHashSet<IMapFilter>) {
        with(preferences.edit()) {
            // Only enum filters are stored. The saved string set has no guaranteed order, so the
            // LinkedHashSet order is not kept.
            putStringSet(huntingGroundId.toString(), filters.filterIsInstance<Enum<*>>()
                .map { it.name }.toSet())
            apply()
        }
    }

    companion object {
        private const val PREFERENCES_MAP_FILTERS_PREFIX = "HUNTING_GROUND_MAPS_FILTERS"
    }

}
