/*
 * Bundles the feed entries, the current news filter state and the logged-in user's profile into
 * one value, so all three travel together.
 */
package de.melledor.spo.hunting.news.utils.models

import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.providers.NewsFiltersState
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel

data class NewsFilterRequestModel(
    val feed: List<NewsFeedModel>,
    val filterState: NewsFiltersState,
    val loggedUser: MyProfileModel,
)
