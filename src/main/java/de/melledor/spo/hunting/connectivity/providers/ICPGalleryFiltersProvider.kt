/*
 * Saves gallery filters and loads them back. getFilters may return null.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.models.domain.GalleryFilterModel

interface ICPGalleryFiltersProvider {
    fun saveFilters(filtersModel: GalleryFilterModel)
    fun getFilters(): GalleryFilterModel?
}
