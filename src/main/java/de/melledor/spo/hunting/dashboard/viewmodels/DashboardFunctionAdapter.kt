/*
 * Wraps a Kotlin lambda as an RxJava Function, casting its result to Unit when kind is 0 or 1, to
 * SingleSource otherwise, and finally to R.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DashboardFunctionAdapter<R : Any>(val kind:Int, val function:(Any?) -> Any?):Function<Any, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R {
        return when (kind) {
            0 -> function(value) as Unit
            1 -> function(value) as Unit
            else -> function(value) as SingleSource<*>
        } as R
    }
}
