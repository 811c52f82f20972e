/*
 * Decodes the raw bytes as an integer and maps it to a DelhiLens through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens

private object LensTypeConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded().let { DelhiLens.getInstance(it) } }
