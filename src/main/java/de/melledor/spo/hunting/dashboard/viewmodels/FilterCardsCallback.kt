package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import io.reactivex.disposables.Disposable

class FilterCardsCallback(private val viewModel: DashboardViewModel) : (List<IDashboardCardModel>) -> Unit {
	/**
	 * Hidden cards are left out of the feed but still added to disposables, so every Disposable
	 * card is disposed with the view model.
	 */
	override fun invoke(allCards: List<IDashboardCardModel>): Unit = with(viewModel) {
		val cards = arrayListOf<IDashboardCardModel>()

		allCards.forEach { card ->
			if (card.isCardVisible()) {
				cards.add(card)
			}

			if (card is Disposable) {
				disposables.add(card)
			}
		}

		// The list is replaced whole, not merged, and callbacks are notified afterwards.
		feed.cards = cards
		feed.callbacks.forEach { it.onFeedChanged(feed) }
	}
}
