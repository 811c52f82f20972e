package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.command.shared.onDoneOnUiThread

class LoadFilteredCards(
	private val viewModel: DashboardViewModel,
	private val useCache: Boolean
) : (Unit) -> Any {
	/**
	 * useCache passes straight through. The callback runs on the UI thread because it replaces
	 * feed contents.
	 */
	override fun invoke(i: Unit): Any = with(viewModel) {
		dashboardService.getDashboardFiltered(useCache)
			.onDoneOnUiThread(FilterCardsCallback(this))
	}
}
