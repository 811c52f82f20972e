/*
 * Stores the confirmation check result for the GUI-only chain and emits FileUpdate when true or
 * FileUpdateLoader(false) when false. It returns a completed Completable so the chain moves
 * straight on to the install.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class FileUpdateCompleteConsumer(private val isFileUpdatePhase: Ref.BooleanRef, private val emitter: ObservableEmitter<FirmwareUpdateStates>): (Boolean) -> Completable {
override fun invoke(fileUpdatePhase: Boolean): Completable {
            isFileUpdatePhase.element = fileUpdatePhase

            emitter.onNext(if (isFileUpdatePhase.element) FirmwareUpdateStates.FileUpdate else FirmwareUpdateStates.FileUpdateLoader(isFileUpdatePhase.element))
            return Completable.complete()
          }
}
