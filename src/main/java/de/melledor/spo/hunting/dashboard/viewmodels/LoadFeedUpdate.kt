/*
 * Empties the dashboard feed and tells every registered feed callback that the feed changed.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

class LoadFeedUpdate(private val viewModel: DashboardViewModel) : (Any?) -> Unit {
	/**
	 * The argument is ignored; the feed is always cleared.
	 */
	override fun invoke(cards: Any?): Unit = with(viewModel) {
		feed.cards = arrayListOf()
		feed.callbacks.forEach { it.onFeedChanged(feed) }
	}
}
