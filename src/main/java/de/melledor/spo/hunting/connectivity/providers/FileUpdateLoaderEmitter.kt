/*
 * Upload callback for the firmware-only chain: reads the flag FileUpdateStartConsumer stored and
 * emits FileUpdateLoader(true) only when it is true.
 */
package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater.FirmwareUpdateStates
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class FileUpdateLoaderEmitter(private val isFileUpdatePhase: Ref.BooleanRef, private val emitter: ObservableEmitter<FirmwareUpdateStates>): () -> Unit {
override fun invoke() {
          if (isFileUpdatePhase.element) {
            emitter.onNext(FirmwareUpdateStates.FileUpdateLoader(isFileUpdatePhase.element))
          }
        }
}
