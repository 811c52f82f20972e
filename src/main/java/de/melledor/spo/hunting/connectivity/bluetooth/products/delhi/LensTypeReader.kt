/*
 * Converts the bytes to an Int with bytesToIntUnpadded and passes it to DelhiLens.getInstance to
 * get a DelhiLens.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens

internal data object LensTypeReader : (ByteArray) -> DelhiLens {
    override fun invoke(bytes: ByteArray): DelhiLens = DelhiLens.getInstance(bytes.bytesToIntUnpadded())
}
