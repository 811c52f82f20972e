/*
 * Upload callback for step 1 of the two-file chain: emits FileUpdateLoaderStep1(true) only when
 * FileUpdateStep1Consumer stored true, and nothing otherwise.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class FileUpdateLoaderStep1Emitter(private val isFileUpdatePhase: Ref.BooleanRef, private val emitter: ObservableEmitter<FirmwareUpdateStates>): () -> Unit {
override fun invoke() {
              if (isFileUpdatePhase.element) {
                emitter.onNext(FirmwareUpdateStates.FileUpdateLoaderStep1(isFileUpdatePhase.element))
              }
            }
}
