/*
 * Wraps a Kotlin callback as an RxJava Consumer so it can be passed wherever a Consumer is
 * expected, for example to subscribe.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import io.reactivex.functions.Consumer

class Function1Consumer(private val index: Int, private val callback: (Any?) -> Unit): Consumer<Any> {

    /**
     * The value is declared nullable, and null reaches the callback unchanged.
     */
    override fun accept(value: Any?) {

        // Every branch, including else, calls the same callback with the same value. A consumer
        // therefore acts the same whatever index it was built with, and adding or removing cases
        // leaves that unchanged.
        when(index) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            12 -> callback.invoke(value)
            13 -> callback.invoke(value)
            14 -> callback.invoke(value)
            15 -> callback.invoke(value)
            16 -> callback.invoke(value)
            17 -> callback.invoke(value)
            18 -> callback.invoke(value)
            19 -> callback.invoke(value)
            20 -> callback.invoke(value)
            21 -> callback.invoke(value)
            22 -> callback.invoke(value)
            23 -> callback.invoke(value)
            24 -> callback.invoke(value)
            25 -> callback.invoke(value)
            26 -> callback.invoke(value)
            27 -> callback.invoke(value)
            28 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
