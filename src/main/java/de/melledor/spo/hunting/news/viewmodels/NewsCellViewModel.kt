/*
 * Cell view model for one news card that exposes the news item and its images as observable data.
 * It is built either from a feed entry or directly from a news model, which always yields the
 * compact form.
 */
package de.melledor.spo.hunting.news.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.NewsImageModel
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType

class NewsCellViewModel(feedModel: NewsFeedModel, val compact: Boolean) : NewsFeedCellViewModel(feedModel) {
    /**
     * Wraps a bare news model in a feed entry of type News that reuses its id and timestamps, with
     * zeros for the two counters.
     */
    constructor(model: NewsModel) : this(NewsFeedModel(model.id, model.modified, model.created, model.date, 0, 0, FeedCardType.News, model), true)

    /**
     * Throws at construction if the entry's news is null or not a NewsModel.
     */
    val news: NewsModel = feedModel.news as NewsModel

    val imageWidth = 36
    val imageHeight = 45
    val imageMaxWidth = 145

    val images = ObservableArrayList<NewsImageModel>()
    val count = ObservableInt(0)

    init {
        // Images are copied once, so later changes to news.images are not reflected here.
        images.addAll(news.images)
    }

    override val iconResId: Int get() = -1
}
