/*
 * Runs a firmware and GUI file update on a Singapur device and reports progress as state streams.
 * installUpdate picks one of three chains by which files the provider has. Each chain runs a
 * confirmation check, an upload step, a one-second pause and a Wi-Fi reconnect, with a user-driven
 * retry loop if reconnecting fails. installUpdateNewFlow instead asks the device for an upload
 * path over TCP and hands the rest to FileUpdatePathConsumer. The UI drives the waiting steps
 * through startUpdate, retry and cancel, which feed shared subjects; disposables holds those
 * listeners until a flow completes.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import android.os.Build
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.TCPService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * Fields marked internal are read by helper classes in this package, for example
 * FileUpdatePathConsumer reading service and singapurTCPService.
 */
class CPSingapurFirmwareUpdater(
    context: Context,
    internal val firmwareProvider: SingapurFirmwareProvider,
    private val singapurConnectionManager: ICPSingapurConnectionManager,
    internal val wifiManager: IHuntingWifiManager,
    internal val service: IConnectedProductService,
    private val singapurPreferences: SingapurPreferences,
    internal val singapurTCPService: TCPService,
) : ICPSingapurFirmwareUpdater {

    /**
     * Tags which install in the two-file chain a MissingConfirmation refers to: STEP_1 is the
     * firmware file and STEP_2 the GUI file.
     */
    enum class FirmwareUpdateStep {
        STEP_1, STEP_2
    }

    /**
     * Progress states of installUpdate, pushed through its create emitter and copied into
     * stateSubject; which ones appear depends on the chain chosen and on the confirmation check
     * result.
     */
    sealed class FirmwareUpdateStates {
        object FileUpdate : FirmwareUpdateStates() {
            override fun isFinalState(): Boolean = true
        }

        /**
         * loaderVisible carries the confirmation check result: it is false when emitted right
         * after a check that returned false, and true when a loader emitter sends it after upload.
         */
        class FileUpdateLoader(val loaderVisible: Boolean) : FirmwareUpdateStates()
        object FileUpdateStep1 : FirmwareUpdateStates()
        class FileUpdateLoaderStep1(val loaderVisible: Boolean) :
            FirmwareUpdateStates() {
            override fun isFinalState(): Boolean = true
        }

        object FileUpdateStep2 : FirmwareUpdateStates()
        class FileUpdateLoaderStep2(val loaderVisible: Boolean) : FirmwareUpdateStates()
        object MidSuccess : FirmwareUpdateStates()

        object MidError : FirmwareUpdateStates() {
            override fun isErrorState(): Boolean = true
        }

        object Reconnecting : FirmwareUpdateStates()
        object ReconnectingStep1 : FirmwareUpdateStates()
        object FinalSuccess : FirmwareUpdateStates() {
            override fun isErrorState(): Boolean = true
        }

        /**
         * Sent when an install fails with TimeOutFirmwareConfirmationError; step says which of the
         * two installs it was.
         */
        class MissingConfirmation(val step: FirmwareUpdateStep) : FirmwareUpdateStates()
        object ReconnectingError : FirmwareUpdateStates()
        object Cancelled : FirmwareUpdateStates() {
            override fun isErrorState(): Boolean = true
        }

        open fun isErrorState(): Boolean = false
        open fun isFinalState(): Boolean = false

    }

    /**
     * States of installUpdateNewFlow, in the order FileUpload, FirmwareUpdate, FinalSuccess;
     * MidError ends the flow instead when the upload status is not a new-file success.
     */
    sealed class FirmwareUpdateStatesNewFlow {
        object FileUpload : FirmwareUpdateStatesNewFlow()
        object FirmwareUpdate : FirmwareUpdateStatesNewFlow()
        object MidError : FirmwareUpdateStatesNewFlow() {
            override fun isFinalState(): Boolean = true
        }

        object FinalSuccess : FirmwareUpdateStatesNewFlow() {
            override fun isFinalState(): Boolean = true
        }

        open fun isFinalState(): Boolean = false
    }

    /**
     * Treated as a missing confirmation rather than a failure by installSingleUpdate,
     * ConfirmationErrorConsumer and the installUpdate subscriber, so it leads to
     * MissingConfirmation or a plain completion instead of MidError.
     */
    object TimeOutFirmwareConfirmationError : Exception()
    /**
     * Replays the latest installUpdate state to late subscribers of getProgressStream; hide()
     * keeps callers from pushing states into it.
     */
    private val stateSubject = BehaviorSubject.create<FirmwareUpdateStates>()
    override fun getProgressStream(): Observable<FirmwareUpdateStates> = stateSubject.hide()

    /**
     * Same replay role for installUpdateNewFlow states, exposed through getStateStream.
     */
    private val newFlowStateSubject = BehaviorSubject.create<FirmwareUpdateStatesNewFlow>()
    override fun getStateStream(): Observable<FirmwareUpdateStatesNewFlow> = newFlowStateSubject.hide()

    /**
     * Fed by retry() and completes waitOnManualReconnectDecision; as a PublishSubject it drops any
     * signal sent while nothing is waiting.
     */
    internal val manualReconnectSubject = PublishSubject.create<Unit>()
    /**
     * Fed by startUpdate() and completes waitForManualReconnect, so after a retry the user must
     * also call startUpdate before the connection is checked.
     */
    internal val confirmationSubject = PublishSubject.create<Unit>()
    /**
     * Fed by cancel() and fails waitOnManualReconnectDecision, which turns into the Cancelled
     * state.
     */
    internal val cancelSubject = PublishSubject.create<Unit>()

    /**
     * Holds the subject listeners added while waiting for user decisions, plus the installUpdate
     * chain subscription; both flows clear it on completion.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Extra attempts for reconnect: retry(1) gives two connection tries in total on Android Q and
     * newer, and retry(5) gives six on older versions.
     */
    private val retryCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 1L else 5L

    /**
     * Seconds allowed for reconnect; the timeout sits after retry, so it bounds all attempts
     * together rather than each one.
     */
    private val reconnectTimeout = 30L
    /**
     * Subscription of the running flow, set in doOnSubscribe; disposing it tears down the whole
     * chain.
     */
    private var reconnectDisposable: Disposable? = null

    override fun startUpdate() {
        confirmationSubject.onNext(Unit)
    }

    override fun cancel() {
        cancelSubject.onNext(Unit)
    }

    /**
     * Acts only while the last installUpdate state is Reconnecting; in any other state the call
     * only logs.
     */
    override fun cancelReconnect() {
        if (stateSubject.value == FirmwareUpdateStates.Reconnecting) {
            reconnectDisposable?.dispose()
        }
        Timber.e("CPFirmwareUpdater: cancelReconnect ${stateSubject.value}")
    }

    override fun retry() {
        manualReconnectSubject.onNext(Unit)
    }

    /**
     * Runs onUploaded on an IO thread and completes, with completion delivered on the main thread;
     * if completion does not come within 180 seconds, it fails with a TimeoutException.
     */
    private fun uploadFirmware(filePath: String, onUploaded: () -> Unit): Completable {
        return Completable.create { emitter ->
            onUploaded()
            emitter.onComplete()
        }.timeout(180L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Connects to the device network, then waits for the status to confirm it. A failure in either
     * step restarts both from connectWifi, up to retryCount times, and the Boolean result is
     * dropped.
     */
    private fun reconnect(ssid: String, password: String?): Completable {
        return singapurConnectionManager.connectWifi(ssid, password, true)
            .flatMap { waitForConnection(ssid) }
            .retry(retryCount)
            .timeout(reconnectTimeout, TimeUnit.SECONDS)
            .ignoreElement()
    }

    /**
     * Runs one file install: upload, emit Reconnecting, pause one second, reconnect, emit
     * FinalSuccess. An upload error skips the reconnect. A TimeOutFirmwareConfirmationError only
     * calls onMissingConfirmation, while any other error emits MidError and completes the emitter;
     * either way the error still reaches the caller. A reconnect failure falls into the manual
     * retry loop of withManualReconnectionOnError.
     */
    internal fun installSingleUpdate(
        filePath: String,
        emitter: ObservableEmitter<FirmwareUpdateStates>,
        singapurModel: SingapurModel,
        onUploaded: () -> Unit,
        onMissingConfirmation: () -> Unit
    ): Completable {
        return uploadFirmware(filePath, onUploaded)
            .doOnComplete { emitter.onNext(FirmwareUpdateStates.Reconnecting) }
            .doOnError { error ->
                if (error is TimeOutFirmwareConfirmationError) {
                    onMissingConfirmation()
                } else {
                    emitter.onNext(FirmwareUpdateStates.MidError)
                    emitter.onComplete()
                }
            }
            .delay(1L, TimeUnit.SECONDS)
            .andThen(
                reconnect(singapurModel.ssid, singapurModel.password)
                    .withManualReconnectionOnError(emitter, singapurModel)
            )
            .doOnComplete { emitter.onNext(FirmwareUpdateStates.FinalSuccess) }
    }

    /**
     * Compares the parsed digits with 1314: for example, digits 1320 give true and 1200 give
     * false. Digits that do not parse as an integer also give false. Callers store the result as
     * the file update phase flag.
     */
    internal fun isConfirmationNeeded(): Single<Boolean> {
        return service.getSingapurVersion().flatMap {
            // Build number taken from positions 6..9 of the version string
            val build = it.getVersion().substring(6, 10).toIntOrNull()
            if (build != null) Single.just(build >= 1314) else Single.just(false)
        }
    }

    /**
     * Takes the first status emitted for ssid. True is passed on after a 500 ms delay, false or
     * null fails with IllegalStateException, and a stream that completes empty fails through
     * firstOrError.
     */
    internal fun waitForConnection(ssid: String): Single<Boolean> {
        return singapurConnectionManager.observeConnectionStatus(ssid)
            .map { connected ->
                Timber.e("CPFirmwareUpdater: reconnecting result: $connected")
                connected == true
            }
            .firstOrError()
            .flatMap { connected ->
                if (connected) Single.just(connected)
                else Single.error(IllegalStateException("Not connected to $ssid"))
            }
            .delay(500L, TimeUnit.MILLISECONDS)
    }

    /**
     * Completes on retry() and fails on cancel(), whichever comes first.
     */
    private fun waitOnManualReconnectDecision(): Completable {
        return Completable.create { emitter ->
            disposables.add(cancelSubject.subscribe(ManualReconnectCancelConsumer(emitter)))
            disposables.add(manualReconnectSubject.subscribe(ManualReconnectDoneConsumer(emitter)))
        }
    }

    /**
     * Waits for startUpdate() and then checks that the device network is connected, failing if it
     * is not.
     */
    private fun waitForManualReconnect(ssid: String): Completable {
        return Completable.create { emitter ->
            disposables.add(confirmationSubject.subscribe(ManualReconnectCompleteConsumer(emitter)))
        }.andThen(waitForConnection(ssid).ignoreElement())
    }

    /**
     * On a reconnect failure, emits ReconnectingError and waits for the user. After a retry it
     * waits for startUpdate and a new connection check, and a failed check runs this wrapper
     * again. The loop repeats until the connection is confirmed or the user cancels. The inner
     * chain is built only when an error arrives, so nothing recurses at assembly.
     */
    private fun Completable.withManualReconnectionOnError(
        emitter: Emitter<FirmwareUpdateStates>,
        singapurModel: SingapurModel
    ): Completable {
        return this.doOnError {
            emitter.onNext(FirmwareUpdateStates.ReconnectingError)
        }.onErrorResumeNext {
            // Wait for the user to retry or cancel, then for the manual reconnect
            waitOnManualReconnectDecision()
                .doOnError {
                    // Cancelled closes the emitter, so later states such as MidError from the
                    // outer subscriber are ignored; the cancel error itself still propagates.
                    emitter.onNext(FirmwareUpdateStates.Cancelled)
                    emitter.onComplete()
                }
                .andThen(waitForManualReconnect(singapurModel.ssid))
                .withManualReconnectionOnError(emitter, singapurModel)
        }
    }

    /**
     * With no model or no firmware file, completes without any state. Otherwise it emits
     * FileUpload and hands the TCP path reply to FileUpdatePathConsumer, which emits the remaining
     * states. States arrive on the main thread and are copied into newFlowStateSubject.
     */
    override fun installUpdateNewFlow(model: ObservableField<SingapurModel>): Observable<FirmwareUpdateStatesNewFlow> {
        return Observable.create<FirmwareUpdateStatesNewFlow> { emitter ->
            val singapurModel = model.get() ?: return@create emitter.onComplete()
            val firmwareFile = firmwareProvider.getFirmwareUpdate() ?: return@create emitter.onComplete()
            emitter.onNext(FirmwareUpdateStatesNewFlow.FileUpload)
            singapurTCPService.requestFirmwareUpdatePath()
                .subscribeOnSuccess(FileUpdatePathConsumer(this, singapurModel, firmwareFile, emitter))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { newFlowProgress ->
                newFlowStateSubject.onNext(newFlowProgress)
            }
            .doOnComplete {
                // disposables is shared with installUpdate, so clearing here also drops any
                // listeners left by its waiting steps.
                disposables.clear()
            }
            .doOnSubscribe { disposable ->
                reconnectDisposable = disposable
            }
    }

    /**
     * Both files run the firmware install as step 1 and the GUI install as step 2, each after its
     * own confirmation check. A single file runs one install, and no files complete at once with
     * no states. Failures end as states plus completion, because the create block never calls
     * onError.
     */
    override fun installUpdate(model: ObservableField<SingapurModel>): Observable<FirmwareUpdateStates> {

        return Observable.create<FirmwareUpdateStates> { emitter ->
            val singapurModel = model.get() ?: return@create emitter.onComplete()
            val firmwareUpdate = firmwareProvider.getFirmwareUpdate()
            val guiFile = firmwareProvider.getGuiFile()
            // Shared between the consumer that stores the check result and the loader emitter that
            // reads it after upload; andThen subscribes the install only after the check
            // completes, so the value is set in time.
            val isFileUpdatePhase = Ref.BooleanRef()
            val update = when {
                // Step 1 passes an empty missing-confirmation callback and relies on
                // ConfirmationErrorConsumer, which emits MissingConfirmation(STEP_1) or MidError;
                // the error still prevents step 2.
                firmwareUpdate != null && guiFile != null -> isConfirmationNeeded()
                    .flatMapCompletable(FileUpdateStep1Consumer(isFileUpdatePhase, emitter))
                    .andThen(
                        installSingleUpdate(
                            firmwareUpdate.file.path,
                            emitter,
                            singapurModel,
                            FileUpdateLoaderStep1Emitter(isFileUpdatePhase, emitter)
                        ) {}
                    )
                    .doOnError(ConfirmationErrorConsumer(emitter))
                    .andThen(
                        isConfirmationNeeded()
                            .flatMapCompletable(FileUploadStep2Consumer(this, emitter, guiFile, singapurModel))
                    )

                // Firmware only: a missing confirmation is reported as step 1.
                firmwareUpdate != null -> isConfirmationNeeded()
                    .flatMapCompletable(FileUpdateStartConsumer(isFileUpdatePhase, emitter))
                    .andThen(
                        installSingleUpdate(
                            firmwareUpdate.file.path,
                            emitter,
                            singapurModel,
                            FileUpdateLoaderEmitter(isFileUpdatePhase, emitter),
                            MissingConfirmationStep1Emitter(emitter)
                        )
                    )

                // GUI only: a missing confirmation is reported as step 2.
                guiFile != null -> isConfirmationNeeded()
                    .flatMapCompletable(FileUpdateCompleteConsumer(isFileUpdatePhase, emitter))
                    .andThen(
                        installSingleUpdate(
                            guiFile.path,
                            emitter,
                            singapurModel,
                            FileUpdateLoaderCompleteEmitter(isFileUpdatePhase, emitter),
                            MissingConfirmationStep2Emitter(emitter)
                        )
                    )

                else -> Completable.complete()
            }
            // An error completes the stream; any error other than a missing confirmation also
            // emits MidError. Adding the subscription to disposables lets clear() stop the chain.
            disposables.add(update.subscribe({ emitter.onComplete() }, { error ->
                if (error !is TimeOutFirmwareConfirmationError) {
                    emitter.onNext(FirmwareUpdateStates.MidError)
                }
                emitter.onComplete()
            }))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                stateSubject.onNext(state)
            }
            .doOnComplete {
                // Runs only on completion, not on disposal, so after cancelReconnect the field
                // still holds the disposed subscription.
                reconnectDisposable = null
            }
            .doOnComplete {
                disposables.clear()
            }
            .doOnSubscribe { disposable ->
                reconnectDisposable = disposable
            }
    }

    companion object {
        /**
         * Writes the header of one multipart/form-data part named firmware, using CRLF line ends
         * and a blank line before the body. The file bytes follow, and a closing boundary must end
         * the body. writeBytes keeps only the low byte of each char.
         */
        @Throws(IOException::class)
        fun writeFirmwareHeader(
            stream: DataOutputStream,
            boundary: String,
            fileName: String
        ) {
            stream.writeBytes("--$boundary\r\n")
            stream.writeBytes("Content-Disposition: form-data; name=\"firmware\"; filename=\"$fileName\"\r\n")
            stream.writeBytes("Content-Type: application/octet-stream\r\n")
            stream.writeBytes("Content-Transfer-Encoding: binary\r\n")
            stream.writeBytes("\r\n")
        }

        /**
         * Joins all lines into one string with line breaks removed, logging each line and decoding
         * with the platform default charset. A read failure is logged, and the text read so far is
         * returned instead of an exception.
         */
        fun readStream(responseStream: InputStream): String {
            val reader = BufferedReader(InputStreamReader(responseStream))
            val response = StringBuilder()
            var line: String?
            try {
                while (reader.readLine().also { line = it } != null) {
                    line?.let {
                        response.append(it)
                        Timber.d(it)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
            }
            return response.toString()
        }
    }

}
