/*
 * Logs or reacts to a finished promise depending on the operation code given at construction; as a
 * jdeferred DoneCallback it runs once the watched promise resolves.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.command.deferred.Deferred
import org.jdeferred.DoneCallback
import timber.log.Timber

/**
 * Done callback for finished jobs
 *
 */
class CompletionDoneCallback(val operation: Int) : DoneCallback<Any?> {
    override fun onDone(result: Any?) {
        // Codes 0 to 10 only write the same debug line, whatever the result.
        when (operation) {
            0 -> {
                Timber.d("onDone: finish all")
            }
            1 -> {
                Timber.d("onDone: finish all")
            }
            2 -> {
                Timber.d("onDone: finish all")
            }
            3 -> {
                Timber.d("onDone: finish all")
            }
            4 -> {
                Timber.d("onDone: finish all")
            }
            5 -> {
                Timber.d("onDone: finish all")
            }
            6 -> {
                Timber.d("onDone: finish all")
            }
            7 -> {
                Timber.d("onDone: finish all")
            }
            8 -> {
                Timber.d("onDone: finish all")
            }
            9 -> {
                Timber.d("onDone: finish all")
            }
            10 -> {
                Timber.d("onDone: finish all")
            }
            11 -> {
                // The check matches only Boolean false; null, true or any other object leaves this
                // branch idle.
                if (result == false) {
                    // A fresh Deferred is resolved with false; it is not stored in this class.
                    Deferred<Any?, Any?, Any?>().resolve(false)
                }
            }
            12 -> {
                if (result == false) {
                    Deferred<Any?, Any?, Any?>().resolve(false)
                }
            }

            // default
            else -> {
                // Codes 11, 12 and every code outside 0 to 12 behave alike.
                if (result == false) {
                    Deferred<Any?, Any?, Any?>().resolve(false)
                }
            }
        }

    }
}
