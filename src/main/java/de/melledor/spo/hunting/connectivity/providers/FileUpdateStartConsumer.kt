/*
 * Stores the confirmation check result for the firmware-only chain and emits FileUpdate when true
 * or FileUpdateLoader(false) when false, then returns a completed Completable so the install
 * starts.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class FileUpdateStartConsumer(private val isFileUpdatePhase: Ref.BooleanRef, private val emitter: ObservableEmitter<FirmwareUpdateStates>): (Boolean) -> Completable {
override fun invoke(fileUpdatePhase: Boolean): Completable {
          isFileUpdatePhase.element = fileUpdatePhase

          emitter.onNext(if (isFileUpdatePhase.element) FirmwareUpdateStates.FileUpdate else FirmwareUpdateStates.FileUpdateLoader(isFileUpdatePhase.element))
          return Completable.complete()
        }
}
