/*
 * Feed cell for a shared ballistic profile that exposes the profile and the ballistic news icon.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.news.models.NewsFeedModel

class NewsFeedBallisticCellViewModel(feedModel: NewsFeedModel) : NewsFeedCellViewModel(feedModel) {
    /**
     * Throws at construction if the entry carries no IBallisticProfileModel.
     */
    val ballisticProfile: IBallisticProfileModel =
        feedModel.ballisticProfile as IBallisticProfileModel

    override val iconResId: Int get() = R.drawable.ic_news_ballistic
}
