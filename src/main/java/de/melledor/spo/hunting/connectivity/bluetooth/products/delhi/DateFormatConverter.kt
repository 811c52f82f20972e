/*
 * Decodes the raw bytes as an integer, then maps it to a DelhiDateFormat through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat

private object DateFormatConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded().let { DelhiDateFormat.getInstance(it) } }
