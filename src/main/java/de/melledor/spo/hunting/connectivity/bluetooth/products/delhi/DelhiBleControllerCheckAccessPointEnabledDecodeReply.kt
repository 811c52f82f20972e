/*
 * Decodes the access point check reply as true exactly when isPhotoMode holds for it, emitted
 * through Single.just.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

internal object DelhiBleControllerCheckAccessPointEnabledDecodeReply : (ByteArray) -> Single<Boolean> {

    override fun invoke(it: ByteArray): Single<Boolean> {
        return Single.just(it.isPhotoMode())
    }
}
