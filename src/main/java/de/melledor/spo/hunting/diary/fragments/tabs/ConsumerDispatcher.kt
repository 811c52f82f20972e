/*
 * Wraps a Kotlin lambda as an RxJava Consumer; accept forwards each value to callback.
 */
package de.melledor.spo.hunting.diary.fragments.tabs

import io.reactivex.functions.Consumer

class ConsumerDispatcher<T>(
        val kind: Int,
        val callback: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        callback(t)
    }
}
