/*
 * Turns a failure into a BluetoothException carrying its message, rejects the given deferred with
 * it, and registers FirmwareConnectedCallback on what reject returns.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.shared.exceptions.BluetoothException

import org.jdeferred.FailCallback

class UpdateFailCallback<F>(private val deferred: Deferred<Any?>, private val controller: LegacyBluetoothController) :
    FailCallback<F> {

    override fun onFail(it: F) {
        it as Throwable

        deferred.reject(BluetoothException(it.message ?: "")).onDone(FirmwareConnectedCallback(controller))
    }
}
