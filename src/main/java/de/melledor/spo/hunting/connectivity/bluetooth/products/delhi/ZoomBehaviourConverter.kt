/*
 * Decodes with bytesToInt rather than the unpadded integer decoding used by most sibling
 * converters.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object ZoomBehaviourConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToInt() }
