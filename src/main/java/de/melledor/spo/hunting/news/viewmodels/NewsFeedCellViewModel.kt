/*
 * Base for feed cells: holds the feed entry and lets each subclass supply its icon resource.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.news.models.NewsFeedModel

abstract class NewsFeedCellViewModel(val feed: NewsFeedModel) {
    abstract val iconResId: Int
}
