/*
 * Wraps a function as an RxJava Consumer; every index branch, else included, calls the function,
 * so index never changes behavior.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.binders

import io.reactivex.functions.Consumer

class SwitchedFunctionConsumer(val index: Int, val function: (Any?) -> Unit) : Consumer<Any?> {
	override fun accept(t: Any?) = when(index) {
		0 -> function(t)

		1, 2, 3, 4,5 -> function(t)
		6, 7, 8, 9,10 -> function(t)
		11, 12 -> function(t)

		13, 14, 15, 16, 17, 18, 19 -> function(t)

		else -> function(t)
	}
}
