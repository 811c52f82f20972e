package de.melledor.spo.hunting.news.fragments

import io.reactivex.functions.Consumer

/**
 * Forwards every item to [function]; [index] identifies the subscribing call site.
 */
class IndexedConsumer(private val index: Int, private val function: (Any?) -> Unit): Consumer<Any> {
    override fun accept(t: Any?) {
        // Every branch, including else, calls function with the item, so the outcome does not
        // depend on index.
        when(index) {
            0 -> { function.invoke(t) }
            1 -> { function.invoke(t) }
            2 -> { function.invoke(t) }
            3 -> { function.invoke(t) }
            4 -> { function.invoke(t) }
            else -> { function.invoke(t) }
        }
    }
}
