package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

/**
 * Returns true only when the first byte equals 1.
 */
internal object StreamingStatusParser : (ByteArray) -> Boolean {
    /**
     * An empty array makes first() throw NoSuchElementException.
     */
    override fun invoke(byteArray: ByteArray): Boolean = byteArray.first() == 1.toByte()
}
