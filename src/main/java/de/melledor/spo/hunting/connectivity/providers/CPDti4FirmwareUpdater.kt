package de.melledor.spo.hunting.connectivity.providers

import de.melledor.spo.hunting.api.ApiClient
import android.content.Context
import android.os.Build
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider
import de.melledor.spo.hunting.shared.helpers.ftp.FTPUploadStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Installs firmware and GUI files on a Dti4 device. The install itself is built by
 * Dti4FirmwareInstaller (mode 1: old flow over the device's web upload, mode 0: new flow over FTP
 * and the command port); this class holds the shared steps and the signals the dialogs send.
 */
class CPDti4FirmwareUpdater(
    context: Context,
    val firmwareProvider: Dti4FirmwareProvider,
    private val dti4ConnectionManager: ICPDti4ConnectionManager,
    val wifiManager: IHuntingWifiManager,
    val connectedProductService: IConnectedProductService,
    val preferences: SingapurPreferences,
    val tcpService: TCPService,
) : ICPDti4FirmwareUpdater {

    enum class FirmwareUpdateStep {
        STEP_1, STEP_2
    }

    /**
     * States of the old flow. The Step1 and Step2 variants are used when a firmware file and a GUI
     * file are installed one after the other.
     */
    sealed class FirmwareUpdateStates {
        object FileUpdate : FirmwareUpdateStates()
        class FileUpdateLoader(val loaderVisible: Boolean) : FirmwareUpdateStates()
        object FileUpdateStep1 : FirmwareUpdateStates()
        class FileUpdateLoaderStep1(val loaderVisible: Boolean) : FirmwareUpdateStates()
        object FileUpdateStep2 : FirmwareUpdateStates()
        class FileUpdateLoaderStep2(val loaderVisible: Boolean) : FirmwareUpdateStates()
        object MidSuccess : FirmwareUpdateStates()
        object MidError : FirmwareUpdateStates()
        object Reconnecting : FirmwareUpdateStates()
        object ReconnectingStep1 : FirmwareUpdateStates()
        object FinalSuccess : FirmwareUpdateStates()
        class MissingConfirmation(val step: FirmwareUpdateStep) : FirmwareUpdateStates()
        object ReconnectingError : FirmwareUpdateStates()
        object Cancelled : FirmwareUpdateStates()

        /** A file is on its way to the device or being installed there. */
        fun isStarted(): Boolean = this is FileUpdate || this is FileUpdateLoader || this is FileUpdateStep1 ||
                this is FileUpdateLoaderStep1 || this is FileUpdateStep2 || this is FileUpdateLoaderStep2

        /** The install has ended, with or without success. */
        fun isFinished(): Boolean = this == FinalSuccess || this == MidError || this == Cancelled
    }

    /** Raised when the device did not confirm the install in time. */
    object TimeOutFirmwareConfirmationError : Exception()

    private val stateSubject = BehaviorSubject.create<FirmwareUpdateStates>()
    private val newFlowStateSubject = BehaviorSubject.create<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow>()

    /**
     * PublishSubjects: a signal sent while nothing waits for it is dropped.
     */
    val confirmSubject: PublishSubject<Unit> = PublishSubject.create()
    val manualReconnectSubject: PublishSubject<Unit> = PublishSubject.create()
    val cancelSubject: PublishSubject<Unit> = PublishSubject.create()

    val disposables = CompositeDisposable()

    /**
     * Android 10 (Q) and newer gets one retry, older versions five; all attempts share the
     * reconnect timeout.
     */
    private val retryCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 1L else 5L
    private val reconnectTimeout = 30L

    override fun getProgressStream(): Observable<FirmwareUpdateStates> = stateSubject.hide()

    override fun getStateStream(): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow> =
        newFlowStateSubject.hide()

    /** The user confirmed on the device; completes a pending manual-reconnect wait. */
    override fun startUpdate() {
        confirmSubject.onNext(Unit)
    }

    override fun cancel() {
        cancelSubject.onNext(Unit)
    }

    override fun retry() {
        manualReconnectSubject.onNext(Unit)
    }

    override fun updateFirmware(model: ObservableField<Dti4Model>): Observable<FirmwareUpdateStates> =
        Observable.create(Dti4FirmwareInstaller(model, this, 1))
            .cast(FirmwareUpdateStates::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { stateSubject.onNext(it) }
            .doFinally(FirmwareCleanupAction(0, this))
            .doFinally(FirmwareCleanupAction(1, this))

    override fun updateFirmwareNewFlow(model: ObservableField<Dti4Model>): Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow> =
        Observable.create(Dti4FirmwareInstaller(model, this, 0))
            .cast(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { newFlowStateSubject.onNext(it) }
            .doFinally(FirmwareCleanupAction(2, this))

    /**
     * Uploads the file over FTP to the path the device named, then asks the device to install it.
     * Any other upload result ends with MidError.
     */
    fun uploadFirmwareNewFlow(
        uploadPath: TCPResponseModel.FirmwareUpdatePath,
        dti: Dti4Model,
        fileUpdate: Dti4FirmwareProvider.FileUpdate,
        emitter: ObservableEmitter<Any>
    ) {
        Single.fromCallable(FtpUploadCallable(this, dti, uploadPath, fileUpdate, 0))
            .subscribeOn(Schedulers.io())
            .flatMap { status ->
                if (status == FTPUploadStatus.UploadNewFileSuccess) {
                    emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FirmwareUpdate)
                    tcpService.requestFirmwareUpdateStart("${uploadPath.value}/${fileUpdate.file.name}")
                        .map { true }
                } else Single.just(false)
            }
            .subscribe({ started ->
                emitter.onNext(
                    if (started) CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FinalSuccess
                    else CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError
                )
                emitter.onComplete()
            }, {
                Timber.e(it)
                emitter.onNext(CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError)
                emitter.onComplete()
            })
            .let { disposables.add(it) }
    }

    /**
     * Devices from build 1314 on ask the user to confirm the install on the device.
     */
    fun isConfirmationNeeded(): Single<Boolean> =
        connectedProductService.getSingapurVersion().map {
            // Build number taken from positions 6..9 of the version string
            val build = it.getVersion().substring(6, 10).toIntOrNull()
            build != null && build >= 1314
        }

    /** Tells the dialog that a file is about to go to the device. */
    fun prepareInstallation(emitter: ObservableEmitter<Any>): Completable =
        Completable.fromAction { emitter.onNext(FirmwareUpdateStates.FileUpdate) }

    /**
     * Posts the file to the device's upload page. When the device asks for confirmation the
     * loader is shown after the upload while the user confirms there.
     */
    fun runWithTimeout(filePath: String, needsConfirmation: () -> Boolean): Completable =
        Completable.fromAction { postFirmware(File(filePath)) }
            .timeout(180L, TimeUnit.SECONDS, Completable.error(TimeOutFirmwareConfirmationError))
            .doOnComplete {
                if (needsConfirmation()) {
                    Timber.d("CPDti4FirmwareUpdater: waiting for confirmation on the device")
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Installs one file: upload, Reconnecting, reconnect with manual fallback, FinalSuccess.
     */
    fun installSingleUpdate(
        filePath: String,
        emitter: ObservableEmitter<Any>,
        dti: Dti4Model,
        needsConfirmation: () -> Boolean,
        onError: (Throwable) -> Unit
    ): Completable {
        @Suppress("UNCHECKED_CAST")
        val states = emitter as ObservableEmitter<FirmwareUpdateStates>
        return runWithTimeout(filePath) {
            needsConfirmation().also { if (it) emitter.onNext(FirmwareUpdateStates.FileUpdateLoader(true)) }
        }
            .doOnComplete(FirmwareStateEmitterAction(this, states, 0))
            .doOnError {
                if (it is TimeOutFirmwareConfirmationError) {
                    emitter.onNext(FirmwareUpdateStates.MissingConfirmation(FirmwareUpdateStep.STEP_1))
                } else {
                    handleInstallError(emitter)
                }
            }
            .delay(1L, TimeUnit.SECONDS)
            .andThen(withManualReconnectionOnError(reconnect2(dti.ssid, dti.password), emitter, dti))
            .doOnComplete(FirmwareStateEmitterAction(this, states, 1))
            .doOnError { onError(it) }
    }

    fun handleInstallError(emitter: ObservableEmitter<Any>) {
        emitter.onNext(FirmwareUpdateStates.MidError)
        emitter.onComplete()
    }

    /**
     * Joins the device network again; retries cover the connect and the wait, the timeout bounds
     * all attempts together.
     */
    fun reconnect2(ssid: String, password: String?): Completable =
        dti4ConnectionManager.connectWifi(ssid, password, true)
            .flatMap { waitForConnection(ssid) }
            .retry(retryCount)
            .timeout(reconnectTimeout, TimeUnit.SECONDS)
            .ignoreElement()

    private fun waitForConnection(ssid: String): Single<Boolean> =
        dti4ConnectionManager.observeConnectionStatus(ssid)
            .map { it == true }
            .filter { it }
            .firstOrError()
            .delay(500L, TimeUnit.MILLISECONDS)

    /**
     * On failure emits ReconnectingError, then waits for the user to retry (and confirm) or to
     * cancel; the loop repeats until a connection succeeds.
     */
    fun withManualReconnectionOnError(
        completable: Completable,
        emitter: ObservableEmitter<Any>,
        dti: Dti4Model
    ): Completable =
        completable.doOnError {
            emitter.onNext(FirmwareUpdateStates.ReconnectingError)
        }.onErrorResumeNext {
            Completable.create(ManualReconnectWaiter(this, 1))
                .andThen(Completable.error(CancellationException()))
                .ambWith(Completable.create(ManualReconnectWaiter(this, 0)))
                .doOnError {
                    emitter.onNext(FirmwareUpdateStates.Cancelled)
                    emitter.onComplete()
                }
                .andThen(withManualReconnectionOnError(waitForConnection(dti.ssid).ignoreElement(), emitter, dti))
        }

    private class CancellationException : Exception()

    /**
     * multipart/form-data POST of the file to /cgi-bin/fwupgrade-cgi on the device.
     */
    private fun postFirmware(file: File) {
        val boundary = "*****${System.currentTimeMillis()}*****"
        val connection = URL(ApiClient.deviceUrl("http://192.168.11.220/cgi-bin/fwupgrade-cgi"))
            .openConnection() as HttpURLConnection
        try {
            connection.doOutput = true
            connection.useCaches = false
            connection.requestMethod = "POST"
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            DataOutputStream(connection.outputStream).use { stream ->
                CPSingapurFirmwareUpdater.writeFirmwareHeader(stream, boundary, file.name)
                file.inputStream().use { it.copyTo(stream) }
                stream.writeBytes("\r\n--$boundary--\r\n")
                stream.flush()
            }
            val code = connection.responseCode
            val answer = CPSingapurFirmwareUpdater.readStream(
                if (code in 200..299) connection.inputStream else connection.errorStream
            )
            Timber.d("CPDti4FirmwareUpdater: upload answered $code $answer")
            if (code !in 200..299) throw java.io.IOException("Firmware upload failed: $code")
        } finally {
            connection.disconnect()
        }
    }
}
