/*
 * Decodes the bytes as UTF-8 text and passes that string to DelhiLanguage.getInstance to get a
 * DelhiLanguage.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage

internal data object LanguageReader : (ByteArray) -> DelhiLanguage {
    override fun invoke(bytes: ByteArray): DelhiLanguage = DelhiLanguage.getInstance(String(bytes, Charsets.UTF_8))
}
