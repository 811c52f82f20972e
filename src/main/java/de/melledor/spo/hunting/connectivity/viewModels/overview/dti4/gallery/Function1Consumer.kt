/*
 * Wraps a Kotlin callback as an RxJava Consumer and passes each accepted value to it unchanged.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import io.reactivex.functions.Consumer

class Function1Consumer<T>(private val kind: Int, private val callback: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        callback.invoke(t)
    }

}
