/*
 * Contract for a Dti4 firmware update. It is offered both as per-call streams (updateFirmware,
 * updateFirmwareNewFlow) and as startUpdate, cancel and retry with separate state and progress
 * streams. The new-flow state type is the one nested in CPSingapurFirmwareUpdater.
 */
package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import io.reactivex.Observable

interface ICPDti4FirmwareUpdater {
    fun startUpdate()
    fun cancel()
    fun retry()

    fun getStateStream(): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow>
    fun getProgressStream(): Observable<CPDti4FirmwareUpdater.FirmwareUpdateStates>

    fun updateFirmware(model: ObservableField<Dti4Model>): Observable<CPDti4FirmwareUpdater.FirmwareUpdateStates>
    fun updateFirmwareNewFlow(model: ObservableField<Dti4Model>): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow>
}
