/*
 * Converts the raw bytes with isPhotoMode and hands back that result.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object TouchlessStandbyActivityConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.isPhotoMode() }
