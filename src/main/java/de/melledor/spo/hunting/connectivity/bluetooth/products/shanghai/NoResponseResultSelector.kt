/*
 * Combiner that returns the notification bytes unchanged and drops the second argument, matching
 * CommandResultSelector's behaviour.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

object NoResponseResultSelector : (ByteArray, ByteArray) -> ByteArray {
    override fun invoke(notificationResult: ByteArray, notifyArgument: ByteArray) = notificationResult
}
