/*
 * Top-level news navigation: show the feed, open a mode with an optional id, open a given feed,
 * plus the entry callbacks.
 */
package de.melledor.spo.hunting.news.navigators

import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.consts.NewsMode

interface INewsRootNavigator : INewsEntryNavigator {
    fun showFeed()
    fun openMode(mode: NewsMode, id: Long?)
    fun openFeed(feed: NewsFeedModel)
}
