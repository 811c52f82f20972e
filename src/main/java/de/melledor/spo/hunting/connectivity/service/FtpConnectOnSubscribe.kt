/*
 * Implements two Rx callbacks, chosen by how the instance is built. recover keeps a connected
 * product in the local cache when its call failed with an IOException and rethrows any other
 * error. subscribe makes sure the FTP client is connected and emits a listing of the root
 * directory. Both methods cast service and argument to concrete classes, so a class that does not
 * match throws ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.shared.dagger.interfaces.IFtpService

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.IOException

class FtpConnectOnSubscribe(
    @JvmField val service: IFtpService,
    @JvmField val argument: Any?,
    @JvmField val type: Int
) : RecoveryCallback<Any?, Any?>, SingleOnSubscribe<Any?> {

    override fun recover(error: Any?): Any? {
        val productsService = service as ConnectedProductsService
        val model = argument as ConnectedProductApiModel
        val throwable = error as Throwable
        if (type != 0) {
            ConnectedProductsService.productChangedSubject
        }
        // Only network failures are recovered by keeping the model locally
        if (throwable !is IOException) {
            throw throwable
        }
        // The model is stored before it is returned, so after an IOException the caller receives
        // it as a normal value.
        productsService.connCache.storeConnectedProduct(model)
        return model
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val ftpService = service as FtpService
        val configuration = argument as ConnectedProductFtpConfiguration
        FtpService.defaultIndex
        val connected = ftpService.ftpClient.isConnected()
        val ftpClient = ftpService.ftpClient
        if (!connected) {
            try {
                ftpClient.connect(configuration)
            } catch (e: IOException) {
                emitter.onError(e)
                return
            }
        }

        val result: Any = try {
            ftpService.listGalleryItems("/")
        } catch (e: Exception) {
            // A failed listing gets one retry on a fresh connection: disconnect, reconnect, list
            // again. If any of these steps fails a second time, the error goes to onError.
            try {
                ftpClient.disconnect()
                ftpClient.connect(configuration)
                ftpService.listGalleryItems("/")
            } catch (sub: Exception) {
                emitter.onError(sub)
                return
            }
        }

        try {
            emitter.onSuccess(result)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
