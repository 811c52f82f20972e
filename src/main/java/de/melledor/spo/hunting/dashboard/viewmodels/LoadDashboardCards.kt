/*
 * Starts a dashboard load: it syncs the offline profile, then loads and filters cards, and exposes
 * the chain as an Rx stream of Unit.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenPipe

class LoadDashboardCards(
	private val viewModel: DashboardViewModel,
	private val useCache: Boolean
) : (Any?) -> Any {
	/**
	 * The input is ignored. The result is the Single built below, typed as Any to match the
	 * command step signature.
	 */
	override fun invoke(i: Any?): Any = with(viewModel) {
		// Card loading is chained after the profile sync, and the card list is then discarded
		// through IgnoreCardsResult.
		profileService.syncOfflineProfile()
			.thenPipe(LoadFilteredCards(this, useCache))
			.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
			.map(IgnoreCardsResult)
	}
}
