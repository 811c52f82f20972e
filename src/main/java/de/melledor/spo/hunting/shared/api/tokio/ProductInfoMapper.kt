/*
 * Second step of reading product info. Given a file header, it builds a body request for the
 * ProductInfo command and hands it to the service's tcpClient. It returns a Single that receives
 * the file, and ProductInfoBodyHandler and ProductInfoBodyErrorHandler complete that Single with a
 * model or an error.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioProductInfoModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductInfoMapper(
    private val service: DefaultTokioProductService
): (TokioFileHeaderModel) -> @JvmSuppressWildcards Single<TokioProductInfoModel> {
    override fun invoke(fileHeader: TokioFileHeaderModel): Single<TokioProductInfoModel> {
        with(service) {
            Log.d("TCP request", "start -> getProductInfoBody")
            val command = CPTokioCommand.FileCommands.ProductInfo(part = CPTokioCommand.FilePart.BODY)
            // Command code followed by the command payload
            val data = byteArrayOf(command.commandCode.value) + command.payload
            // sendRequest is called as soon as invoke runs, not on subscription; only receiveFile
            // is deferred until the Single is subscribed.
            val request = tcpClient.sendRequest(command, data)
            // receiveFile runs on an io thread, and the handlers' results reach subscribers on the
            // Android main thread.
            return Single.create<TokioProductInfoModel> { emitter ->
                tcpClient.receiveFile(
                    request,
                    fileHeader,
                    ProductInfoBodyHandler(service, emitter),
                    ProductInfoBodyErrorHandler(emitter)
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }
    }
}
