/*
 * Adapts a Kotlin one-argument lambda to RxJava's Consumer so it can be passed to operators such
 * as doOnSuccess; the lambda's return value is discarded.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import io.reactivex.functions.Consumer

// Every kind forwards the received value to the wrapped function
class FunctionConsumer(val kind: Int, val f: (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Kind 14, as used by ViewModelFunction, is handled by the else branch.
        when (kind) {
            0 -> f.invoke(t)
            1 -> f.invoke(t)
            2 -> f.invoke(t)
            3 -> f.invoke(t)
            4 -> f.invoke(t)
            5 -> f.invoke(t)
            6 -> f.invoke(t)
            7 -> f.invoke(t)
            8 -> f.invoke(t)
            9 -> f.invoke(t)
            10 -> f.invoke(t)
            11 -> f.invoke(t)
            12 -> f.invoke(t)
            13 -> f.invoke(t)
            else -> f.invoke(t)
        }
    }
}
