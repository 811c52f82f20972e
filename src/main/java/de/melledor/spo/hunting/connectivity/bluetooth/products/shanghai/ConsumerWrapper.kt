/*
 * Wraps a Kotlin lambda as an RxJava Consumer; accept runs the lambda once for each value that Rx
 * hands it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to RxJava's Consumer
internal class ConsumerWrapper<T>(
    private val index: Int,
    private val function: (T) -> Unit
): Consumer<T> {
    override fun accept(t: T) = when (index) {
        0 -> function(t)
        1 -> function(t)
        else -> function(t)
    }
}
