/*
 * Pairs the selected filters with whether they match the full default selection.
 */
package de.melledor.spo.hunting.news.providers

import de.melledor.spo.hunting.news.models.consts.INewsFilter

data class NewsFiltersState(
    val filters: Set<INewsFilter>,
    val state: NewsFiltersStates,
)
