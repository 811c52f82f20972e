/*
 * Loader step that ignores its Unit input and returns whatever the view model's friends service
 * gives back.
 */
package de.melledor.spo.hunting.news.viewmodels

internal class NewsFiltersLoadFriends(
    private val viewModel: NewsFiltersViewModel
) : (Unit) -> Any? {
    override fun invoke(p1: Unit): Any? = viewModel.friendsService.getFriends()
}
