/*
 * Fetches dashboard cards, with or without the cache, and hands them to FilterCardsCallback on the
 * UI thread.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import org.jdeferred.Promise

class LoadFilteredCards(
	private val viewModel: DashboardViewModel,
	private val useCache: Boolean
) : (Unit) -> Promise<List<IDashboardCardModel>, Throwable, Int> {
	override fun invoke(i: Unit): Promise<List<IDashboardCardModel>, Throwable, Int> = with(viewModel) {
		// The promise is returned, so the caller can chain on the unfiltered card list.
		dashboardService.getDashboardCards(useCache)
			.onDoneOnUiThread(FilterCardsCallback(this))
	}
}
