/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer, forwarding each value.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: Function1<Any, Unit>) : Consumer<Any> {
    override fun accept(t: Any) = function.invoke(t)
}
