/*
 * Uploads a Tokio firmware image. createUpdateObservable wraps runInstallTokioUpdate in
 * Observable.create, which extracts the cached archive, sends a header packet, sends the image as
 * fixed-size packages through sendPackages, and then asks the device to write the uploaded file.
 * Progress and outcome arrive as FirmwareUpdateStates on the emitter, and failures inside the Rx
 * chain are reported as a state followed by onComplete rather than as onError. The stages are
 * separated by fixed 1000 ms delays, and each package send waits a further 500 ms before its reply
 * is handled.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import android.util.Log
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider
import de.melledor.spo.hunting.shared.helpers.ZipUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import timber.log.Timber

class CPTokioFirmwareUpdater(
    context: Context,
    private val firmwareProvider: TokioFirmwareProvider,
    private val tokioConnectionManager: ICPTokioConnectionManager,
    val wifiManager: IHuntingWifiManager,
    private val service: IConnectedProductService,
    private val tokioPreferences: ITokioPreferences,
    tokioTCPService: TCPService,
    private val tokioProductService: ITokioProductService
) : ICPTokioFirmwareUpdater {

    /**
     * Runs on each subscription to the Observable from createUpdateObservable. The only shown call
     * passes this as updater, so updater.x and x name the same fields. The method returns right
     * after subscribing, and the upload continues on the Rx chain.
     */
    private fun runInstallTokioUpdate(model: ObservableField<out ConnectedProductModel?>, updater: CPTokioFirmwareUpdater, disposeBag: CompositeDisposable, emitter: ObservableEmitter<FirmwareUpdateStates>) {
        emitter.onNext(FirmwareUpdateStates.Initial)

        // Only a null value reaches TokioModelError. A non-null model of another type makes the
        // cast throw instead.
        val tokioModel = model.get() as TokioModel? ?: run {
            emitter.onNext(FirmwareUpdateStates.TokioModelError)
            emitter.onComplete()
            return
        }

        // Extract the stored firmware archive and pick the .fbin image from it
        val firmwareArchive = File(updater.firmwareProvider.cacheDirectory, "tokio_firmware.zip")
        val packageFile = try {
            // Each product number gets its own extraction directory. A missing or unreadable
            // archive throws an IOException here (FileNotFoundException is one), which ends the
            // stream with UploadError, the same as a directory that holds no .fbin file.
            val extractDirectory = File(updater.firmwareProvider.cacheDirectory, "tokio_firmware/" + tokioModel.productNumber)
            if (!extractDirectory.exists()) {
                extractDirectory.mkdirs()
            }
            ZipUtils.extractZip(extractDirectory, FileInputStream(firmwareArchive))
            // java.io.File does not define the order of listFiles, so if there are several .fbin
            // files, which one is chosen is not fixed.
            extractDirectory.listFiles()?.firstOrNull { it.extension == "fbin" }
        } catch (e: IOException) {
            Timber.e(e)
            null
        } ?: run {
            emitter.onNext(FirmwareUpdateStates.UploadError)
            emitter.onComplete()
            return
        }

        val packageBytes = packageFile.readBytes()
        val totalFileSize = packageBytes.size

        // The header is one 0x00 byte followed by the image size, the package size and the package
        // count, each converted by intToBytes. Example: if bufferSize were 4096, a 10000-byte
        // image gives a count of ceil(10000 / 4096.0) = 3.
        val headerBytes = arrayListOf<Byte>(0x00).apply {
            addAll(
                updater.firmwareProvider.intToBytes(
                    packageBytes.size
                )
            )
            addAll(
                updater.firmwareProvider.intToBytes(
                    TokioFirmwareProvider.bufferSize
                )
            )
            addAll(
                updater.firmwareProvider.intToBytes(
                    ceil( totalFileSize.toDouble() / TokioFirmwareProvider.bufferSize).toInt()
                )
            )
        }.toByteArray()

        val totalPackages = ceil(packageBytes.size.toDouble() / TokioFirmwareProvider.bufferSize).toInt()
        val totalMessages = totalPackages + 2

        val uploadHeaderDisposable: Disposable = updater.tokioProductService
            .sendPacketWithTimeout(headerBytes)
            .onErrorReturn { false }
            .flatMap {
                if (it) {
                    emitter.onNext(FirmwareUpdateStates.StartUploadFile)
                    return@flatMap Single.just(it)
                }

                emitter.onNext(FirmwareUpdateStates.UploadHeaderError)
                emitter.onComplete()

                // The state has already been emitted and the stream completed. When this error
                // reaches the subscribe error handler, its second UploadHeaderError and onComplete
                // are dropped, because an Observable.create emitter ignores calls after
                // completion.
                return@flatMap Single.error(UploadHeaderErrorException())
            }
            .delay(1000L, TimeUnit.MILLISECONDS)
            .flatMap {
                updater.wifiManager.disableWifi()

                // The image is split into bufferSize chunks, and the last chunk is padded with
                // 0xFF to full length. In the example above, the third chunk holds 1808 data bytes
                // and 2288 padding bytes.
                val filePackages = packageBytes.toList()
                    .chunked(TokioFirmwareProvider.bufferSize)
                    .mapIndexed { index, chunk ->

                        val mutableArray = chunk.toMutableList()
                        mutableArray.addAll((0 until TokioFirmwareProvider.bufferSize - mutableArray.size)
                            .map { 0xFF.toByte() }.toList())

                        // Package layout: index, padded data, then the sum of all preceding 32-bit little-endian words
                        return@mapIndexed arrayListOf<Byte>().apply {
                            addAll(
                                updater.firmwareProvider.intToBytes(
                                    index
                                )
                            )
                            addAll(mutableArray)
                            // chunked(4) runs on the list being built, which at this point holds
                            // the index bytes plus the padded data, so the index is part of the
                            // sum. Each 4-byte group is reversed before ByteBuffer reads it
                            // big-endian. The UInt sum wraps modulo 2^32 before it is turned back
                            // into an Int.
                            addAll(
                                chunked(4).map { bytes ->
                                    val executeBytes = bytes.toByteArray()
                                    executeBytes.reverse()
                                    val nativeInt = ByteBuffer.wrap(executeBytes).int.toUInt()
                                    nativeInt
                                }.reduce { acc, t -> acc + t }.toInt().let {
                                    updater.firmwareProvider.intToBytes(it)
                                }
                            )
                        }
                    }

                // Starts at package 0 with 5 retries. The total is the list size, so a true result
                // means every package got a true reply.
                updater.sendPackages(filePackages, filePackages.size, 0, emitter, 5)
            }
            .delay(1000L, TimeUnit.MILLISECONDS)
            .flatMap {
                // Asks the device to write the uploaded file. A true result finishes with
                // UploadFinished, and false finishes with UploadError.
                updater.tokioProductService.writeUploadFile()
            }
            .flatMap {
                if (it) {
                    emitter.onNext(FirmwareUpdateStates.UploadFinished)
                    emitter.onComplete()
                    return@flatMap Single.just(it)
                }

                emitter.onNext(FirmwareUpdateStates.UploadError)
                emitter.onComplete()
                return@flatMap Single.error(UploadErrorException())
            }
            .doOnDispose {
            }.subscribe({}, {
                emitter.onNext(
                    if (it is UploadHeaderErrorException) {
                        FirmwareUpdateStates.UploadHeaderError
                    } else {
                        FirmwareUpdateStates.UploadError
                    }
                )

                emitter.onComplete()
            })

        // The emitter is given no Disposable, so disposing the returned stream does not stop this
        // chain. Only disposing the caller's bag does.
        uploadHeaderDisposable.addToDisposeBag(disposeBag)
    }

    /**
     * Sends packages one at a time by recursion. A true reply moves to index + 1 and resets
     * retries to 5, while a false reply resends the same index with one retry fewer. Each package
     * therefore gets at most six attempts (retries 5 down to 0), and at -1 the Single fails with
     * UploadErrorException.
     */
    private fun sendPackages(filePackages: List<List<Byte>>, totalPackages: Int, index: Int, emitter: ObservableEmitter<FirmwareUpdateStates>, retries: Int) : Single<Boolean> {

        if (retries < 0) {
            return Single.error(
                UploadErrorException()
            )
        }

        if (index == totalPackages) {
            return Single.just(true)
        }

        // An index past the end of the list ends with false, not with an error.
        val packageBytes = filePackages.getOrNull(index)?.toByteArray() ?: run {
            return Single.just(false)
        }

        Log.d("TokioTCPClient", "Sending package $index out of ${filePackages.size}")

        return tokioProductService
            .sendPacket(packageBytes)
            .delay(500L, TimeUnit.MILLISECONDS)
            .flatMap {
                if (it) {
                    // The state carries no package index, so progress has to be worked out by
                    // counting these emissions against the header's package count.
                    emitter.onNext(FirmwareUpdateStates.ProgressUpdate())
                    return@flatMap sendPackages(filePackages, totalPackages, index + 1, emitter, 5)
                }
                return@flatMap sendPackages(filePackages, totalPackages, index, emitter, retries - 1)
            }
    }

    /**
     * Observable.create repeats the whole upload for every subscriber, with its own header and
     * packages each time.
     */
    override fun createUpdateObservable(model: ObservableField<out ConnectedProductModel?>, disposeBag: CompositeDisposable): Observable<FirmwareUpdateStates> =
        Observable.create {
            this.runInstallTokioUpdate(model, this, disposeBag, it)
        }

    private class UploadErrorException : Throwable()

    private class UploadHeaderErrorException : Throwable()

    sealed class FirmwareUpdateStates {
        data object Initial : FirmwareUpdateStates()
        data object TokioModelError : FirmwareUpdateStates()
        data object UploadHeaderError : FirmwareUpdateStates()
        data object StartUploadFile : FirmwareUpdateStates()
        /**
         * ProgressUpdate is a plain class, not a data object, so each instance compares unequal to
         * every other.
         */
        class ProgressUpdate : FirmwareUpdateStates()
        data object UploadFinished : FirmwareUpdateStates()
        data object UploadError : FirmwareUpdateStates()
    }
}
