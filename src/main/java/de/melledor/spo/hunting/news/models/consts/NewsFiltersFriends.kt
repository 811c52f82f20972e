/*
 * Single friends filter with a string resource label; the enum's built-in name also satisfies the
 * untranslatable filter, and names lists those constant names.
 */
package de.melledor.spo.hunting.news.models.consts

import de.melledor.spo.hunting.R

enum class NewsFiltersFriends(override val nameId: Int): INewsFilterTranslatable, INewsFilterUntranslatable {
    AllMyFriends(R.string.news_filter_all_friends);

    companion object {
        val names = NewsFiltersFriends.values().map { it.name }
    }
}
