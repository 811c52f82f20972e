/*
 * Narrows a news feed to the cards a filter request allows, returning a list.
 */
package de.melledor.spo.hunting.news.utils

import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.utils.models.NewsFilterRequestModel

interface INewsFilterUtil {
    fun filterFeed(request: NewsFilterRequestModel): ArrayList<NewsFeedModel>
}
