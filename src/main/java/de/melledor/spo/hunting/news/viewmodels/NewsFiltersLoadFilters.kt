/*
 * Callback that turns each loaded friend into a filter labelled with first and last name joined by
 * a space, and appends them to the view model's friend filters.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.shared.models.UserInfoFilterModel

internal class NewsFiltersLoadFilters(
    private val viewModel: NewsFiltersViewModel
) : (UserFriendsModel) -> Unit {
    override fun invoke(friendsModel: UserFriendsModel) {
        viewModel.friendFilters.addAll(friendsModel.friends.map {
            UserInfoFilterModel("${it.firstName} ${it.lastName}")
        })
    }
}
