/*
 * Saves and loads gallery filter settings as Gson JSON, one entry per deviceKey, all in one shared
 * private SharedPreferences file. Devices therefore keep separate filters without needing separate
 * files.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import androidx.core.content.edit
import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection
import de.melledor.spo.hunting.shared.extensions.GsonFactory

open class CPGalleryFiltersProvider(context: Context, private val deviceKey : String) : ICPGalleryFiltersProvider {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Overwrites any earlier filters stored for the same deviceKey.
     */
    override fun saveFilters(filtersModel: GalleryFilterModel) {
        prefs.edit {
            val value = GsonFactory.gson.toJson(filtersModel, GalleryFilterModel::class.java)
            putString(deviceKey, value)
        }
    }

    /**
     * A missing or blank entry yields the default of filter All, sorted by Date, Descending. The
     * default is never written back, so it stays in effect until saveFilters is called.
     */
    override fun getFilters(): GalleryFilterModel? {
        val defaultValue = GalleryFilterModel(GalleryItemFilterType.All, GalleryItemSorting.Date, GalleryItemSortingDirection.Descending)
        val savedValue =  prefs.getString(deviceKey, "") ?: ""

        // An unreadable saved value yields null, not the default
        return if (savedValue.isNotBlank())
            try {
                GsonFactory.gson.fromJson(savedValue, GalleryFilterModel::class.java)
            } catch (e: Exception) {
                null
            }
        else
            defaultValue
    }

    companion object {
        private const val PREFS_NAME = "SharedPrefs.GalleryFiltersProvider"
    }
}
