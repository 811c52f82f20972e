/*
 * Wraps a Kotlin function as an Rx Consumer for doOnSuccess. Every index calls it with the emitted
 * value and drops its result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import io.reactivex.functions.Consumer

class Function1Consumer(
    private val caseIndex: Int,
    private val function: Function1<Any, Any>
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (caseIndex) {
            0 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
