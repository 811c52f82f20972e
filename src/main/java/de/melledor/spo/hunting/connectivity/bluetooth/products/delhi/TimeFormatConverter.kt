/*
 * Decodes the raw bytes as an integer and resolves a DelhiTimeFormat through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

private object TimeFormatConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded().let { DelhiTimeFormat.getInstance(it) } }
