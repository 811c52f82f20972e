/*
 * Maps any list to Unit, so a command's output drops the card list it was computed from.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import io.reactivex.functions.Function

object IgnoreCardsResult : Function<List<*>, Unit> {
	override fun apply(cards: List<*>) =
		Unit
}
