package de.melledor.spo.hunting.news.models.consts

/**
 * The enum's built-in name property satisfies INewsFilterUntranslatable.name, so no override is
 * needed.
 */
enum class NewsFiltersFriends(override val nameId: Int): INewsFilterTranslatable, INewsFilterUntranslatable {
    AllMyFriends(2132020456);

    companion object {
        /**
         * Built once, in declaration order; here it is always ["AllMyFriends"].
         */
        val names = NewsFiltersFriends.values().map { it.name }
    }
}
