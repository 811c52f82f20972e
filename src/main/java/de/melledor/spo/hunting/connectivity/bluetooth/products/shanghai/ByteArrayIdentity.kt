/*
 * Returns the given byte array unchanged, for use where a mapping function is required.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

internal object ByteArrayIdentity : (ByteArray) -> ByteArray {
    override fun invoke(data: ByteArray) = data
}
