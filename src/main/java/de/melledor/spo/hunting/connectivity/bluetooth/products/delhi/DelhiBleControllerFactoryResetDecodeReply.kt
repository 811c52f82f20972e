/*
 * Decodes the factory reset reply into an Int with bytesToInt.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal object DelhiBleControllerFactoryResetDecodeReply : (ByteArray) -> Int {
    override fun invoke(result: ByteArray): Int {
        return result.bytesToInt()
    }
}
