/*
 * Decodes the raw bytes as an unpadded integer and resolves the matching DelhiStatusLEDMode
 * through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode

private object StatusLedConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded().let { DelhiStatusLEDMode.getInstance(it) } }
