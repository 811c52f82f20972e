/*
 * Contract for a Singapur firmware update. It is offered both as per-call streams (installUpdate,
 * installUpdateNewFlow) and as start, cancel, cancelReconnect and retry calls with separate state
 * and progress streams. Both state types are nested in CPSingapurFirmwareUpdater.
 */
package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import io.reactivex.Observable

interface ICPSingapurFirmwareUpdater {
    fun startUpdate()
    fun cancel()
    fun cancelReconnect()
    fun retry()

    fun getStateStream(): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow>
    fun getProgressStream(): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStates>

    fun installUpdateNewFlow(model: ObservableField<SingapurModel>): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow>
    fun installUpdate(model: ObservableField<SingapurModel>): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStates>
}
