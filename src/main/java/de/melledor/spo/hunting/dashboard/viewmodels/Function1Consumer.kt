/*
 * Passes each value to the wrapped callback. All three branches make the same call, so the index
 * does not change behaviour.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import io.reactivex.functions.Consumer

class Function1Consumer(private val index: Int, private val callback: Function1<Any?, Any?>) : Consumer<Any> {
    override fun accept(p0: Any) {
        when (index) {
            0 -> callback.invoke(p0)
            1 -> callback.invoke(p0)
            else -> callback.invoke(p0)
        }
    }
}
