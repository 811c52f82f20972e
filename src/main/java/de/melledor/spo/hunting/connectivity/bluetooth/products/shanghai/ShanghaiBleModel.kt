/*
 * Splits a Bluetooth device name and a software string into display fields; the public
 * two-argument constructor derives all four properties through the companion's string helpers.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

data class ShanghaiBleModel private constructor(
    val deviceName: String,
    val software: String,
    val productName: String,
    val serialNumber: String
) {
    constructor(deviceName: String, software: String) : this(
        deviceNameFrom(deviceName),
        softwareFrom(software),
        productNameFrom(deviceName),
        serialNumberFrom(deviceName)
    )

    companion object {
        // Takes the name before the last '/' and separates its last character with a space
        private fun deviceNameFrom(device: String): String {
            val name = device.substringBeforeLast('/').replace('_', ' ')
            // Needs a non-empty name; for example "AB_C1/Z" becomes "AB C1", then "AB C 1".
            return StringBuilder(name).insert(name.length - 1, ' ').toString()
        }

        // Without an 'L', the whole string is kept.
        private fun softwareFrom(softwareNumber: String): String = softwareNumber.substringAfterLast('L')

        private fun productNameFrom(device: String): String = device.substringBeforeLast('_').replace('_', ' ')

        // For "AB_C1/Z" the product name is "AB" and the serial is "C1/Z".
        private fun serialNumberFrom(device: String): String = device.substringAfterLast('_')
    }
}
