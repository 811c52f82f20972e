/*
 * Reads the stored news filter selection and saves a new one.
 */
package de.melledor.spo.hunting.news.providers

import de.melledor.spo.hunting.news.models.consts.INewsFilter

interface INewsFiltersProvider {
    val filters: NewsFiltersState

    fun saveFilters(filters: Set<INewsFilter>)
}
