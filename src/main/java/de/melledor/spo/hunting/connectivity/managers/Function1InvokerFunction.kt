/*
 * Wraps a one-argument Kotlin function so it can be used where RxJava expects a Function: each
 * apply call passes the incoming value to kFunction1 and returns its result cast to the type that
 * mode selects. The casts do not convert anything; a result of the wrong type fails at once with
 * ClassCastException. A null result also fails, since none of the target types is nullable. Modes
 * 0 and 12 expect ZeroingProfileBackupModel, 1 and 15 TokioZeroingProfileBackupModel, 5
 * DelhiDisplaySettingsModel and 6 DelhiProductSettingsModel.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function]; [mode] selects the expected result type.
 */
class Function1InvokerFunction(
    val mode: Int,
    val kFunction1: Function1<Any?, Any?>
) : Function<Any, Any> {

    /**
     * p0 reaches kFunction1 unchanged, and the cast result is the same object that kFunction1
     * returned, only checked against the expected type.
     */
    override fun apply(p0: Any): Any {
        return when (mode) {
            0 -> {
                kFunction1.invoke(p0) as ZeroingProfileBackupModel
            }
            1 -> {
                (kFunction1.invoke(p0) as TokioZeroingProfileBackupModel)
            }
            2 -> {
                // Modes that cast to SingleSource return a source for the caller to subscribe to
                // or flatten, not a finished value.
                kFunction1.invoke(p0) as SingleSource<*>
            }
            3 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            4 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            5 -> {
                kFunction1.invoke(p0) as DelhiDisplaySettingsModel
            }
            6 -> {
                kFunction1.invoke(p0) as DelhiProductSettingsModel
            }
            7 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            8 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            9 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            10 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            11 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            12 -> {
                (kFunction1.invoke(p0) as ZeroingProfileBackupModel)
            }
            13 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            14 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            15 -> {
                kFunction1.invoke(p0) as TokioZeroingProfileBackupModel
            }
            16 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            17 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            18 -> {
                kFunction1.invoke(p0) as SingleSource<*>
            }
            else -> {
                // Every mode without its own branch, including negative numbers and numbers above
                // 18, is treated as returning a SingleSource.
                kFunction1.invoke(p0) as SingleSource<*>
            }
        }
    }
}
