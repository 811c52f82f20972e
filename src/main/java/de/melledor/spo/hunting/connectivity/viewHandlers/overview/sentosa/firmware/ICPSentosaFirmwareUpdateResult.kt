/*
 * Declares two no-argument callbacks, one for each firmware update outcome.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.firmware

interface ICPSentosaFirmwareUpdateResult {

    fun onFirmwareUpdateSucceeded()

    fun onFirmwareUpdateFailed()
}
