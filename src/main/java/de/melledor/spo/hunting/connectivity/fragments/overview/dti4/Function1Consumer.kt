package de.melledor.spo.hunting.connectivity.fragments.overview.dti4

import io.reactivex.functions.Consumer

// Every index forwards the value to the callback the same way
class Function1Consumer(val index: Int, val callback: (any: Any) -> Unit) : Consumer<Any> {
	override fun accept(t: Any) {
		// Exceptions from callback propagate unchanged to whoever calls accept.
		callback(t)
	}
}
