/*
 * Applies the filter selection to a feed in three passes: content type, the logged user's own
 * entries, and friends. Each pass only removes cards, and it is skipped when its "all" filter is
 * selected.
 */
package de.melledor.spo.hunting.news.utils

import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.news.models.consts.NewsFiltersFriends
import de.melledor.spo.hunting.news.models.consts.NewsFiltersMain
import de.melledor.spo.hunting.news.models.consts.NewsFiltersSharedEntries
import de.melledor.spo.hunting.news.utils.models.NewsFilterRequestModel
import de.melledor.spo.hunting.shared.models.UserInfoFilterModel

class NewsFilterUtil : INewsFilterUtil {
    override fun filterFeed(request: NewsFilterRequestModel): ArrayList<NewsFeedModel> {
        return request.run {
            // Copies the feed so the request's list is never changed, and each pass reassigns a
            // new filtered list.
            var feedBatch: List<NewsFeedModel> = ArrayList(feed)
            val filters = filterState.filters

            // Each unselected type drops cards carrying that payload, and a card with none of the
            // three payloads passes.
            if (!filters.contains(NewsFiltersMain.AllMainFilters)) {
                if (!filters.contains(NewsFiltersMain.DiaryEntries)) {
                    feedBatch = feedBatch.filter { it.diaryEntry == null }
                }
                if (!filters.contains(NewsFiltersMain.BallisticProfiles)) {
                    feedBatch = feedBatch.filter { it.ballisticProfile == null }
                }
                if (!filters.contains(NewsFiltersMain.MyProducts)) {
                    feedBatch = feedBatch.filter { it.myProduct == null }
                }
            }

            // The user's own cards are recognized by matching full names.
            if (!filters.contains(NewsFiltersSharedEntries.AllSharedEntries)) {
                feedBatch = feedBatch.filter { it.owner?.fullName != loggedUser.fullName }
            }

            // For example, filters holding AllSharedEntries and friend "B" keep cards by B, cards
            // by the user and all News cards.
            if (!filters.contains(NewsFiltersFriends.AllMyFriends)) {
                val selectedFriends = filters.filterIsInstance<UserInfoFilterModel>()
                    .map { it.name }
                    .toMutableList()

                if (filters.contains(NewsFiltersSharedEntries.AllSharedEntries)) {
                    selectedFriends += loggedUser.fullName
                }

                feedBatch = feedBatch
                    .filter { it.owner?.fullName in selectedFriends || it.type == FeedCardType.News }
            }

            // Wraps the result into an ArrayList to match the return type.
            ArrayList(feedBatch)
        }
    }
}
