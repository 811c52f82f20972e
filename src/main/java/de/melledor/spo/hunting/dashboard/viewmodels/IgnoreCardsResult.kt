package de.melledor.spo.hunting.dashboard.viewmodels

/**
 * Maps any card list to Unit where only completion matters to the caller.
 */
object IgnoreCardsResult : (List<*>) -> Unit {
	override fun invoke(cards: List<*>) =
		Unit
}
