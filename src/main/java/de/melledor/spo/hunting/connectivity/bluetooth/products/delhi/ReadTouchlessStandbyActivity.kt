/*
 * Reads the touchless standby activity by reusing the isPhotoMode check on the bytes, so both
 * share one way of reading the payload.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadTouchlessStandbyActivity {

    operator fun invoke(bytes: ByteArray) = bytes.isPhotoMode()

    companion object {
        internal val instance: ReadTouchlessStandbyActivity = ReadTouchlessStandbyActivity()
    }
}
