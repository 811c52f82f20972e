/*
 * Serves as an error-recovery function: on an HttpException or UnknownHostException it returns the
 * stored element in place of the error, and any other Throwable is rethrown. Both mode branches
 * run the same check, so mode does not change the result.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel

import io.reactivex.functions.Function

import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Falls back to the given stored element on network errors; any other error is rethrown.
 */
class ZeroingRowItemFallbackFunction(
    val element: ZeroingProfileRowItemDataModel?,
    val mode: Int
) : Function<Throwable, Any?> {
    override fun apply(p1: Throwable): Any? {
        return when (mode) {
            0 -> {
                if (p1 is HttpException || p1 is UnknownHostException) {
                    // When no stored element exists, the network error is replaced by a
                    // NullPointerException with this message, so the original error is not passed
                    // on.
                    element ?: throw NullPointerException(
                        "There is no such element in the database."
                    )
                } else {
                    // Only these two error types are recovered. Any other Throwable leaves apply
                    // unchanged.
                    throw p1
                }
            }
            else -> {
                if (p1 is HttpException || p1 is UnknownHostException) {
                    element ?: throw NullPointerException(
                        "There is no such element in the database."
                    )
                } else {
                    throw p1
                }
            }
        }
    }
}
