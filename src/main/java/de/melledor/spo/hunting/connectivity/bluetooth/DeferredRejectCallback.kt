/*
 * Passes a failure on to a wrapped Deferred. The kind value decides whether the deferred is
 * rejected with a new BluetoothException, with the failure itself, or with the value taken out of
 * a OneReject. Every kind except 4 checks isPending first, so a deferred that is already resolved
 * or rejected is left as it is.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.shared.exceptions.BluetoothException

import org.jdeferred.FailCallback
import org.jdeferred.multiple.OneReject

/**
 * Rejects the wrapped deferred in the way selected by [kind].
 */
class DeferredRejectCallback<F>(private val deferred: Deferred<*>, private val kind: Int) :
    FailCallback<F> {

    /**
     * Kinds 0 and 2 ignore reason. Kinds 3, 5 and 6, and any other value, cast reason to
     * Throwable, which throws ClassCastException if it is not one.
     */
    override fun onFail(reason: F) {
        when (kind) {
            0 -> {
                if (deferred.isPending) {
                    deferred.reject(BluetoothException())
                }
            }
            1 -> {
                // Kind 1 expects jdeferred's OneReject from a combined promise. The as? cast
                // rejects with null when the inner reject value is not a Throwable.
                val reject = reason as OneReject
                if (deferred.isPending) {
                    deferred.reject(reject.reject as? Throwable)
                }
            }
            2 -> {
                if (deferred.isPending) {
                    deferred.reject(BluetoothException())
                }
            }
            3 -> {
                reason as Throwable
                if (deferred.isPending) {
                    deferred.reject(reason)
                }
            }
            // Rejects even when the deferred is no longer pending
            4 -> {
                reason as Throwable
                deferred.reject(reason)
            }
            5 -> {
                reason as Throwable
                if (deferred.isPending) {
                    deferred.reject(reason)
                }
            }
            6 -> {
                reason as Throwable
                if (deferred.isPending) {
                    deferred.reject(reason)
                }
            }
            else -> {
                reason as Throwable
                if (deferred.isPending) {
                    deferred.reject(reason)
                }
            }
        }
    }
}
