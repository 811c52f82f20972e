package de.melledor.spo.hunting.news.models.consts

enum class NewsFiltersMain(override val nameId: Int): INewsFilterTranslatable {
    AllMainFilters(2132020458),
    DiaryEntries(2132020460),
    BallisticProfiles(2132020459),
    MyProducts(2132020461);

    companion object {
        /**
         * Follows declaration order: AllMainFilters, DiaryEntries, BallisticProfiles, MyProducts.
         * Reordering constants reorders this list.
         */
        val names = NewsFiltersMain.values().map { it.name }
    }
}
