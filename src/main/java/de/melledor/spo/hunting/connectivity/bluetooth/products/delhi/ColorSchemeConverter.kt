/*
 * Decodes the raw bytes as an unpadded integer and resolves the matching DelhiColorSchemeMode
 * through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode

private object ColorSchemeConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded().let { DelhiColorSchemeMode.getInstance(it) } }
