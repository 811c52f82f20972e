/*
 * Builds per-location order settings and sorts locations by them. buildEntrySettings walks the
 * location list, reusing any stored EntrySettingsModel from the EntriesSettingsSet and otherwise
 * creating a default whose order comes from the list position. LocationSettingsComparator reads
 * the same set to rank LocationApiModel items by their order value, lower first.
 */
package de.melledor.spo.hunting.shared.helpers.settings

import de.melledor.spo.hunting.dashboard.models.ILocationInfoModel
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel
import java.util.Collections

object SettingsHelper {
    /**
     * Half of Int.MAX_VALUE leaves room for defaults counting down by index, and keeps every
     * default below the Integer.MAX_VALUE that ids without a stored entry get when sorting.
     */
    const val MAX_ORDER = Int.MAX_VALUE / 2 // 1073741823

    fun buildEntrySettings(locations: List<ILocationInfoModel>, settings: EntriesSettingsSet): ArrayList<EntrySettingsModel> {
        val entrySettingsList = arrayListOf<EntrySettingsModel>()

        locations.forEachIndexed { index, groundModel ->
            if (groundModel.id == 0L) {
                return@forEachIndexed
            }

            entrySettingsList.add(
                settings[groundModel.id] ?: EntrySettingsModel(groundModel.id, groundModel.name, MAX_ORDER - index)
            )
        }

        return entrySettingsList
    }

    fun sortLocations(locations: MutableList<LocationApiModel>, settings: EntriesSettingsSet) {
        // Sortieren der Locations basierend auf den Einstellungen
        Collections.sort(locations, LocationSettingsComparator(settings))
    }

    // Comparator, der Locations basierend auf den gespeicherten Einstellungen sortiert
    class LocationSettingsComparator(val settings: EntriesSettingsSet) : Comparator<LocationApiModel> {
        override fun compare(location1: LocationApiModel, location2: LocationApiModel): Int {
            // Abrufen der Prioritätswerte. Ein niedrigerer Wert bedeutet höhere Priorität.
            val priority1 = getOrder(location1.locationId)
            val priority2 = getOrder(location2.locationId)

            return priority1.compareTo(priority2)
        }

        /**
         * Id 0 returns -1 so it leads, and ids without a stored entry return Integer.MAX_VALUE and
         * go last; Collections.sort is stable, so equal values keep their incoming order.
         */
        fun getOrder(id: Long): Int {
            return when(id) {
                0L -> -1 // Höchste Priorität
                else -> settings[id]?.order ?: Integer.MAX_VALUE
            }
        }
    }
}
