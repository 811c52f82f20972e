/*
 * A BleException subtype whose optional message is passed straight to the base class.
 */
package de.melledor.spo.hunting.ble.utils.bleExceptions

import com.polidea.rxandroidble2.exceptions.BleException

class BleWrongDataFormatException(message : String = "") : BleException(message)
