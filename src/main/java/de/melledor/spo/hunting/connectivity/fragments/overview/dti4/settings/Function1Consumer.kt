/*
 * Adapts a Kotlin function of one argument to an RxJava Consumer, so a lambda can be passed where
 * a Consumer is expected.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings

import io.reactivex.functions.Consumer

class Function1Consumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        this.function(t)
    }
}
