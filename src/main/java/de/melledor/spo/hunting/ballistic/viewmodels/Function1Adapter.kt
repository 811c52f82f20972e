/*
 * Lets a Kotlin lambda serve as an RxJava Consumer or Predicate. The casts are unchecked, so the
 * function must accept the emitted type, and for test it must return a Boolean.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// Exposes a Kotlin function as an RxJava Consumer and Predicate.
class Function1Adapter(val kind: Int, val function: Function1<*, *>)
    : Consumer<Any>, Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(result: Any) = (function as Function1<Any, Any?>).invoke(result) as Boolean

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any) { (function as Function1<Any, Any?>).invoke(result) }
}
