/*
 * One shared-entries filter with a string resource label; names holds its constant name as a
 * one-element list.
 */
package de.melledor.spo.hunting.news.models.consts

import de.melledor.spo.hunting.R

enum class NewsFiltersSharedEntries(override val nameId: Int): INewsFilterTranslatable {
    AllSharedEntries(R.string.news_filter_all_shared_entries);

    companion object {
        val names = NewsFiltersSharedEntries.values().map { it.name }
    }
}
