/*
 * Reads the bytes as UTF-8 text and looks up the DelhiLanguage for that string.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage

private object LanguageConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = DelhiLanguage.getInstance(String(bytes, Charsets.UTF_8)) }
