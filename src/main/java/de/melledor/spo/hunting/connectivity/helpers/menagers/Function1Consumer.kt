/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; every case id runs it once and
 * discards its result.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.functions.Consumer

class Function1Consumer(
    private val caseId: Int,
    private val function: Function1<Any?, *>,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (caseId) {
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }

}
