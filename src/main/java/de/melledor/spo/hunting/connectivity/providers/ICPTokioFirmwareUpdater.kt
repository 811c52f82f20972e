/*
 * Contract for starting a Tokio firmware upload as a stream of states. In CPTokioFirmwareUpdater,
 * the upload's Rx subscription goes into the caller's disposeBag.
 */
package de.melledor.spo.hunting.connectivity.providers

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

interface ICPTokioFirmwareUpdater {
    fun createUpdateObservable(model: ObservableField<out ConnectedProductModel?>, disposeBag: CompositeDisposable): Observable<CPTokioFirmwareUpdater.FirmwareUpdateStates>
}
