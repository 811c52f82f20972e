/*
 * Wraps a one-argument function as an RxJava Consumer, so a lambda can go wherever subscribe
 * expects a Consumer; the kind number is kept alongside it.
 */
package de.melledor.spo.hunting.corecommand.rx

import io.reactivex.functions.Consumer

class CallbackConsumer(val kind: Int, val action: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        // Every branch, including else for negative kinds or kinds above 28, calls action with the
        // same element, so the element reaches action whatever kind holds.
        when (kind) {
            0 -> action.invoke(t)
            1 -> action.invoke(t)
            2 -> action.invoke(t)
            3 -> action.invoke(t)
            4 -> action.invoke(t)
            5 -> action.invoke(t)
            6 -> action.invoke(t)
            7 -> action.invoke(t)
            8 -> action.invoke(t)
            9 -> action.invoke(t)
            10 -> action.invoke(t)
            11 -> action.invoke(t)
            12 -> action.invoke(t)
            13 -> action.invoke(t)
            14 -> action.invoke(t)
            15 -> action.invoke(t)
            16 -> action.invoke(t)
            17 -> action.invoke(t)
            18 -> action.invoke(t)
            19 -> action.invoke(t)
            20 -> action.invoke(t)
            21 -> action.invoke(t)
            22 -> action.invoke(t)
            23 -> action.invoke(t)
            24 -> action.invoke(t)
            25 -> action.invoke(t)
            26 -> action.invoke(t)
            28 -> action.invoke(t)
            27 -> action.invoke(t)
            else -> {
                action.invoke(t)
            }
        }
    }
}
