/*
 * Four main feed filters, each tied to a string resource label; the companion's names list holds
 * the constant names in declaration order, starting with AllMainFilters.
 */
package de.melledor.spo.hunting.news.models.consts

import de.melledor.spo.hunting.R

enum class NewsFiltersMain(override val nameId: Int): INewsFilterTranslatable {
    AllMainFilters(R.string.news_filter_all),
    DiaryEntries(R.string.news_filter_diary_entries),
    BallisticProfiles(R.string.news_filter_ballistic_profiles),
    MyProducts(R.string.news_filter_my_products);

    companion object {
        val names = NewsFiltersMain.values().map { it.name }
    }
}
