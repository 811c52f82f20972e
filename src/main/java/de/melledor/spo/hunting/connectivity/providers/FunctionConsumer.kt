/*
 * Adapts a Kotlin function that takes Any into an RxJava Consumer, so it can be passed wherever a
 * Consumer callback is expected. The function's return value is discarded, because accept returns
 * nothing.
 */
package de.melledor.spo.hunting.connectivity.providers

import io.reactivex.functions.Consumer

class FunctionConsumer(
    val type: Int,
    val function: (Any) -> Any
) : Consumer<Any> {
    /**
     * Any exception the function throws leaves accept unchanged. How it is handled depends on the
     * RxJava operator that called the consumer.
     */
    override fun accept(t: Any) {
        // every variant forwards the value to the wrapped function
        when (type) {
            0 -> {
                function(t)
            }

            1 -> {
                function(t)
            }

            2 -> {
                function(t)
            }

            3 -> {
                function(t)
            }

            4 -> {
                function(t)
            }

            5 -> {
                function(t)
            }

            6 -> {
                function(t)
            }

            7 -> {
                function(t)
            }

            8 -> {
                function(t)
            }

            9 -> {
                function(t)
            }

            10 -> {
                function(t)
            }

            11 -> {
                function(t)
            }

            12 -> {
                function(t)
            }

            13 -> {
                function(t)
            }

            14 -> {
                function(t)
            }

            15 -> {
                function(t)
            }

            16 -> {
                function(t)
            }

            17 -> {
                function(t)
            }

            18 -> {
                function(t)
            }

            19 -> {
                function(t)
            }

            20 -> {
                function(t)
            }

            21 -> {
                function(t)
            }

            22 -> {
                function(t)
            }

            else -> function(t)
        }
    }
}
