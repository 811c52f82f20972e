/*
 * Bluetooth-related exception, created with or without a message.
 */
package de.melledor.spo.hunting.shared.exceptions

class BluetoothException : Exception {
    constructor()

    constructor(message: String) : super(message)
}
