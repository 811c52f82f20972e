/*
 * Adapts a Kotlin function to an RxJava Consumer by invoking it with each accepted value.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import io.reactivex.functions.Consumer

class ActionConsumer<T>(val action: Function1<T, Unit>) : Consumer<T> {
    override fun accept(t: T) {
        this.action.invoke(t)
    }
}
