/*
 * Converts the bytes to an integer with bytesToIntUnpadded, then to a DelhiDateFormat through
 * getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat

object ReadDateFormat : (ByteArray) -> DelhiDateFormat by { DelhiDateFormat.getInstance(it.bytesToIntUnpadded()) }
