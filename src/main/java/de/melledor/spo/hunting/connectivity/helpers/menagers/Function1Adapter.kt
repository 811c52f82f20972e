/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface so it can be passed
 * wherever RxJava expects one. The case id only selects the type the result is checked against.
 * The value is returned as the function produced it, so each cast works as a runtime type check.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.net.NetworkInfo
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Calls the wrapped function; the case id only fixes the type the result is cast to.
class Function1Adapter(
    private val caseId: Int,
    private val function: Function1<Any?, *>,
) : Function<Any, Any> {
    /**
     * The function is called once per apply. If its result is not of the selected branch's type,
     * the cast throws ClassCastException. A null result also throws, because every cast is to a
     * non-null type.
     */
    override fun apply(value: Any): Any {
        // For example, case 21 requires an Int and case 27 requires Unit. Any id below 0 or above
        // 28 falls to the SingleSource branch.
        return when (caseId) {
            0 -> function(value) as CompletableSource
            1 -> function(value) as CompletableSource
            2 -> function(value) as CompletableSource
            3 -> function(value) as CompletableSource
            4 -> function(value) as NetworkInfo.DetailedState
            5 -> function(value) as ObservableSource<*>
            6 -> function(value) as CompletableSource
            7 -> function(value) as CompletableSource
            8 -> function(value) as Boolean
            9 -> function(value) as SingleSource<*>
            10 -> function(value) as CompletableSource
            11 -> function(value) as SingleSource<*>
            12 -> function(value) as CompletableSource
            13 -> function(value) as ObservableSource<*>
            14 -> function(value) as ObservableSource<*>
            15 -> function(value) as String
            16 -> function(value) as Boolean
            17 -> function(value) as SingleSource<*>
            18 -> function(value) as SingleSource<*>
            19 -> function(value) as ObservableSource<*>
            20 -> function(value) as ObservableSource<*>
            21 -> function(value) as Int
            22 -> function(value) as SingleSource<*>
            23 -> function(value) as SingleSource<*>
            24 -> function(value) as SingleSource<*>
            25 -> function(value) as SingleSource<*>
            26 -> function(value) as SingleSource<*>
            27 -> function(value) as Unit
            28 -> function(value) as SingleSource<*>
            else -> function(value) as SingleSource<*>
        }
    }

}
