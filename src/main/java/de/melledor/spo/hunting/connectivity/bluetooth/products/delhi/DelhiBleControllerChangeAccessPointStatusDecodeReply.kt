/*
 * Decodes the reply to an access point status change into an AccessPointStatus that Single.just
 * emits at once.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController.AccessPointStatus

import io.reactivex.Single

internal object DelhiBleControllerChangeAccessPointStatusDecodeReply : (ByteArray) -> Single<AccessPointStatus> {
    override fun invoke(it: ByteArray): Single<AccessPointStatus> {
        return Single.just(
            if (it.isPhotoMode()) {
                AccessPointStatus.ENABLED
            } else {
                AccessPointStatus.DISABLED
            }
        )
    }
}
