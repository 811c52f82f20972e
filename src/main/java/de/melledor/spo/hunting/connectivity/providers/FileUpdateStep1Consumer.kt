/*
 * Step 1 counterpart for the two-file chain: stores the check result for
 * FileUpdateLoaderStep1Emitter and emits FileUpdateStep1 when true or FileUpdateLoaderStep1(false)
 * when false.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class FileUpdateStep1Consumer(private val isFileUpdatePhase: Ref.BooleanRef, private val emitter: ObservableEmitter<FirmwareUpdateStates>): (Boolean) -> Completable {
override fun invoke(fileUpdatePhase: Boolean): Completable {
              isFileUpdatePhase.element = fileUpdatePhase

              emitter.onNext(if (isFileUpdatePhase.element) FirmwareUpdateStates.FileUpdateStep1 else FirmwareUpdateStates.FileUpdateLoaderStep1(isFileUpdatePhase.element))
              return Completable.complete()
            }
}
