/*
 * Turns a raw settings response into a settings model holding only the language read from the
 * fifth byte.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

object SyncSettingsModelMapper : Function1<ByteArray, ShanghaiSettingsDataModel> {

    override fun invoke(instructionInput: ByteArray): ShanghaiSettingsDataModel {
        // Inputs shorter than 5 bytes throw an index error, and byte values above 0x7F become
        // negative Ints after conversion.
        val data = instructionInput[4]
        return ShanghaiSettingsDataModel(language = data.toInt())
    }
}
