package de.melledor.spo.hunting.news.models.consts

enum class NewsFiltersSharedEntries(override val nameId: Int): INewsFilterTranslatable {
    AllSharedEntries(2132020463);

    companion object {
        /**
         * Single element, "AllSharedEntries"; built once on first companion access.
         */
        val names = NewsFiltersSharedEntries.values().map { it.name }
    }
}
