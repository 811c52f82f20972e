/*
 * When invoked, resolves the wrapped Deferred with true and ignores the value it receives.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

import de.melledor.spo.hunting.command.deferred.Deferred

@Deprecated("Replaced by the functionalityBle module.")
internal class FirmwareSentCallback(private val deferred: Deferred<Boolean>) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        deferred.resolve(true)
    }
}
