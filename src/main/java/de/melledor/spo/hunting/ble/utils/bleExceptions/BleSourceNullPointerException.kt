/*
 * A BleException subtype with no state of its own; it is told apart only by its type.
 */
package de.melledor.spo.hunting.ble.utils.bleExceptions

import com.polidea.rxandroidble2.exceptions.BleException

class BleSourceNullPointerException : BleException("")
