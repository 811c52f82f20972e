package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred
import org.jdeferred.DoneCallback

/**
 * Once the device confirmed the checksum of the whole firmware, the upload counts as sent.
 */
class FirmwareVerifiedCallback(private val deferred: Deferred<Any?>) : DoneCallback<Any?> {
    override fun onDone(result: Any?) {
        if (deferred.isPending) {
            deferred.resolve(true)
        }
    }
}
