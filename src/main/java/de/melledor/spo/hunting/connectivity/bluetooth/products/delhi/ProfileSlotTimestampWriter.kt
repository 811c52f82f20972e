/*
 * Writes the current time to the timestamp characteristic of one profile slot and maps the
 * device's reply to a Boolean. The Boolean argument is ignored, and the slot number is fixed at
 * construction.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class ProfileSlotTimestampWriter(
    private val controller: DelhiBleController,
    private val slot: Int
) : (Boolean) -> Single<Boolean> {
    override operator fun invoke(i: Boolean): Single<Boolean> {
        // Long.toInt keeps only the low 32 bits of the millisecond clock, so the bytes written are
        // that truncated value, not the full timestamp.
        val currentTimeMillis = System.currentTimeMillis()
        // Slots outside 1..5 fall back to the first profile's timestamp characteristic
        val characteristic = when (slot) {
            1 -> DelhiCharacteristics.Product.PROFILE_1_TIMESTAMP
            2 -> DelhiCharacteristics.Product.PROFILE_2_TIMESTAMP
            3 -> DelhiCharacteristics.Product.PROFILE_3_TIMESTAMP
            4 -> DelhiCharacteristics.Product.PROFILE_4_TIMESTAMP
            5 -> DelhiCharacteristics.Product.PROFILE_5_TIMESTAMP
            else -> DelhiCharacteristics.Product.PROFILE_1_TIMESTAMP
        }
        return controller.bleController
            .writeCharacteristic(characteristic, currentTimeMillis.toInt().intToBytes())
            .map { it.bytesToBoolean() }
    }
}
