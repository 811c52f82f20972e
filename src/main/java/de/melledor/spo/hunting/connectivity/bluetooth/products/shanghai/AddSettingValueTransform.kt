/*
 * Builds an updated settings model from a device reply by passing byte index 4 of the reply,
 * together with the stored model, to the injected transform.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

class AddSettingValueTransform(private val transform: (ShanghaiSettingsDataModel, Int) -> ShanghaiSettingsDataModel,
                               private val model: ShanghaiSettingsDataModel) : (ByteArray) -> ShanghaiSettingsDataModel {
    override fun invoke(response: ByteArray): ShanghaiSettingsDataModel {
        // The conversion is signed, so a byte of 0x80 becomes -128, not 128. A reply shorter than
        // five bytes throws.
        val settingValue = response[4].toInt()
        return transform(model, settingValue)
    }
}
