/*
 * Callable object typed as mapping a TokioProductInfoModel to a Promise of the same model. Its
 * invoke reads firmwareVersion and then throws, so the exception reaches the caller directly
 * instead of arriving through a promise.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioProductInfoModel
import org.jdeferred.Promise

internal class TokioFirmwareVersionCheck : (TokioProductInfoModel) -> Promise<TokioProductInfoModel, Throwable, Unit> {
    override fun invoke(productInfo: TokioProductInfoModel): Promise<TokioProductInfoModel, Throwable, Unit> {
        productInfo.firmwareVersion
        // Always fails after reading the firmware version
        throw NullPointerException()
    }
}
