/*
 * Adapts a Kotlin lambda to an RxJava Consumer by passing each accepted value, null included,
 * straight to it.
 */
package de.melledor.spo.hunting.connectivity.managers

import io.reactivex.functions.Consumer

class FunctionConsumer(type: Int, private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
