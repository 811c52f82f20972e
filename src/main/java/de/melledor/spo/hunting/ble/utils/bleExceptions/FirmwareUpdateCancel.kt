package de.melledor.spo.hunting.ble.utils.bleExceptions

import com.polidea.rxandroidble2.exceptions.BleException

/**
 * Exception used to cancel a firmware update
 */
class FirmwareUpdateCancel : BleException("")
