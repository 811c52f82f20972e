/*
 * Passes each received value straight to handler; every kind, including values outside 0 to 11,
 * makes the same call, so kind never changes the outcome.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import io.reactivex.functions.Consumer

class Dti4Consumer(val kind: Int, val handler: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) = when(kind) {
        0 -> handler(t)
        1 -> handler(t)
        2 -> handler(t)
        3 -> handler(t)
        4 -> handler(t)
        5 -> handler(t)
        6 -> handler(t)
        7 -> handler(t)
        8 -> handler(t)
        9 -> handler(t)
        10 -> handler(t)
        11 -> handler(t)
        else -> handler(t)
    }
}
