/*
 * Adapts a Kotlin lambda to RxJava's Consumer, passing each value through.
 */
package de.melledor.spo.hunting.connectivity.repository

import io.reactivex.functions.Consumer

class ConsumerAdapter(@JvmField val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) {
        return function(t)
    }
}
