/*
 * Decodes the bytes with bytesToIntUnpadded and resolves that integer to a DelhiColorSchemeMode
 * through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode

object ReadColorScheme : (ByteArray) -> DelhiColorSchemeMode by { DelhiColorSchemeMode.getInstance(it.bytesToIntUnpadded()) }
