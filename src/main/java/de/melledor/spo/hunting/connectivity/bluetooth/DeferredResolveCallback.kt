/*
 * Resolves a wrapped Deferred with a list of results, either directly or, for kind 0, after
 * waiting on a promise that arrives as the result.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred

import org.jdeferred.DoneCallback
import org.jdeferred.Promise

class DeferredResolveCallback<D>(deferred: Deferred<*>, private val kind: Int) :
    DoneCallback<D> {

    @Suppress("UNCHECKED_CAST")
    private val deferred = deferred as Deferred<Any?>

    override fun onDone(result: D) {
        when (kind) {
            // Waits for the inner promise before resolving
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val all = result as Promise<Any?, Any?, Any?>

                // The nested callback with kind 1 takes the else branch, so the list the inner
                // promise yields becomes the deferred's value.
                all.then(DeferredResolveCallback(deferred, 1))
            }
            // Resolves with the received results
            else -> {
                // Throws ClassCastException if result is not a List.
                deferred.resolve(result as List<*>)
            }
        }
    }
}
