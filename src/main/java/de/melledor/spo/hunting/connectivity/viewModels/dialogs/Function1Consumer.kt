/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept calls the function with the
 * item and drops whatever it returns.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import io.reactivex.functions.Consumer

class Function1Consumer(private val id: Int, private val f: Function1<Any?, Any?>) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Every branch, else included, makes the same call, so the id does not change what
        // happens: ids 5 and 99 both just run f on the item.
        when (id) {
            0 -> f(t)
            1 -> f(t)
            2 -> f(t)
            3 -> f(t)
            4 -> f(t)
            5 -> f(t)
            6 -> f(t)
            7 -> f(t)
            8 -> f(t)
            9 -> f(t)
            10 -> f(t)
            11 -> f(t)
            12 -> f(t)
            13 -> f(t)
            14 -> f(t)
            15 -> f(t)
            16 -> f(t)
            17 -> f(t)
            18 -> f(t)
            19 -> f(t)
            20 -> f(t)
            21 -> f(t)
            22 -> f(t)
            23 -> f(t)
            24 -> f(t)
            25 -> f(t)
            26 -> f(t)
            27 -> f(t)
            28 -> f(t)
            else -> f(t)
        }
    }
}
