/*
 * Backs the overview screen of a connected Delhi product: it tracks connection state, battery
 * level, the need for a firmware sync and whether product and app settings differ, and it drives
 * settings sync in both directions. The device model comes from the root view model, and once a
 * serial number is known the connection state is observed. Every switch to connected sends
 * diagnostic data and rechecks pending settings differences. performProductToAppSync pulls the
 * product's settings into the repository, while onAppToProductSync pushes stored settings to the
 * product. Both end by clearing the connection manager's isConnected flag and calling
 * checkDateTime, which compares the product clock with the settings clock; results reach the UI
 * through observable fields, and subscriptions are collected in disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import android.util.Log

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.mappers.toDelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.toDelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.providers.delhi.ICPDelhiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.DelhiPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.services.ApiCPDelhiDiagnosticDataService
import de.melledor.spo.hunting.shared.api.services.IApiCPDelhiDiagnosticDataService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.extensions.onValueChanged
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.extensions.subscribeOnResult
import de.melledor.spo.hunting.shared.extensions.toDelhiTimeZone
import de.melledor.spo.hunting.shared.extensions.toRxObservable
import de.melledor.spo.hunting.shared.extensions.toTimestamp
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.tools.DefaultDelhiSyncDiffer
import de.melledor.spo.hunting.shared.tools.DelhiSyncDiffer
import de.melledor.spo.hunting.shared.tools.isFirmwareNewer
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.BehaviorSubject

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

/**
 * The constructor takes concrete implementations but stores them in interface-typed fields; root
 * supplies the shared device model and the delete and save commands used below.
 */
class CPOverviewDelhiViewModel(
    private val root: CPOverviewDelhiRootViewModel,
    service: ConnectedProductsService,
    connectionManager: ICPDelhiConnectionManager,
    repository: DefaultCPDelhiRepository,
    syncDiffer: DefaultDelhiSyncDiffer,
    sharedPreferences: DelhiPreferences,
    assetsUpdater: AssetsUpdater,
    trackingCache: CPDelhiTrackingCacheProvider,
    analyticsProvider: AnalyticsProvider,
    diagnosticDataApiService: ApiCPDelhiDiagnosticDataService
) : BaseViewModel() {

    val connectedProductService: IConnectedProductService
    val connectionManager: ICPDelhiConnectionManager
    val repository: CPDelhiRepository
    val syncDiffer: DelhiSyncDiffer
    val sharedPreferences: DelhiPreferences
    val assetsUpdater: AssetsUpdater
    val trackingCache: ICPDelhiTrackingCacheProvider
    val analyticsProvider: IAnalyticsProvider
    val diagnosticDataApiService: IApiCPDelhiDiagnosticDataService
    /**
     * Set by loadSyncPreferences and read by updateSyncState as one of its conditions.
     */
    val syncRequired: ObservableBoolean
    /**
     * DisconnectedHandler sets this to true, and updateSyncState sets it back to false once all
     * sync conditions hold, so one successful check consumes it.
     */
    val isDisconnected: ObservableBoolean
    val targetFirmwareVersion: ObservableField<String>
    val batteryLevel: ObservableInt
    val isBatteryLoading: ObservableBoolean
    /**
     * Holds the latest battery result from loadBattery; as a BehaviorSubject it replays that
     * result to each new subscriber of batteryLevelObservable.
     */
    val batteryLevelSubject: BehaviorSubject<Resource<Int>>
    /**
     * Wraps the subject so that readers of this field cannot cast it back and push values into it.
     */
    val batteryLevelObservable: ObservableHide<Resource<Int>>
    val connectionState: ObservableField<ConnectionState>
    /**
     * True for any connection state other than None; its value-change handlers in init start the
     * diagnostics upload and the diff check.
     */
    val isConnected: ObservableBoolean
    val deviceModel: ObservableField<DelhiModel>
    /**
     * Read once from root.isEmptyModel() at construction; when it is true,
     * startToObserveSettingsChange does nothing.
     */
    val isOffline: Boolean
    val refreshCommand: RxCommand<Unit, Unit>
    val firmwareUpdateCommand: PromiseCommand<Unit, SyncCPFirmwareApiModel>
    val fetchWifiCommand: RxCommand<Unit, WlanCredentials>
    val disconnectCommand: RxCommand<CPOverviewDelhiViewModel.DisconnectionCause, CPOverviewDelhiViewModel.DisconnectionCause>
    val disconnectProgress: RxCommandProgress
    val syncDateCommand: RxCommand<Unit, DateTime>
    /**
     * Null until the first diff check. It is true when the stored sync data differ, and it is
     * cleared after a sync in either direction succeeds.
     */
    val isSyncDiffPending: ObservableField<Boolean>
    val appToProductSyncResult: ObservableField<Resource<Unit>>
    val productToAppSyncResult: ObservableField<Resource<Unit>>
    val deviceDateLabel: ObservableField<String>
    val canSyncNow: ObservableField<Boolean>
    val isWorking: ObservableField<Boolean>
    /**
     * Must be true for updateSyncState to report canSyncNow.
     */
    var canSync: Boolean = false
    /**
     * Set once a product-to-app sync has finished; updateSyncState requires it.
     */
    var syncDone: Boolean = false
    /**
     * The offset that dateTimeFromSettings applies; checkDateTime replaces it with the product's
     * time zone.
     */
    var timeZone: DelhiTimeZone
    var selectedDate: DateTime

    /**
     * The device clock the settings ask for: now, on the selected date, moved by the product time
     * zone, seconds and millis cleared (the same clock checkDateTime compares against).
     */
    val dateTimeFromSettings: DateTime
        get() = DateTime.now(DateTimeZone.UTC)
            .withDate(selectedDate.toLocalDate())
            .plusHours(timeZone.hours).plusMinutes(timeZone.minutes)
            .withSecondOfMinute(ZERO)
            .withMillisOfSecond(ZERO)

    init {
        this.connectedProductService = service
        this.connectionManager = connectionManager
        this.repository = repository
        this.syncDiffer = syncDiffer
        this.sharedPreferences = sharedPreferences
        this.assetsUpdater = assetsUpdater
        this.trackingCache = trackingCache
        this.analyticsProvider = analyticsProvider
        this.diagnosticDataApiService = diagnosticDataApiService
        this.syncRequired = ObservableBoolean(false)
        this.isDisconnected = ObservableBoolean(false)
        this.targetFirmwareVersion = ObservableField("")
        this.batteryLevel = ObservableInt()
        this.isBatteryLoading = ObservableBoolean(false)
        this.batteryLevelSubject = BehaviorSubject.create()
        this.batteryLevelObservable = ObservableHide(this.batteryLevelSubject)
        this.connectionState = ObservableField(
            ConnectionState.None
            )
        this.isConnected = ObservableBoolean(false)
        // This is the same ObservableField object as root.delhiModel, so changes the root makes to
        // the model are seen here.
        this.deviceModel = root.delhiModel
        this.isOffline = root.isEmptyModel()
        this.refreshCommand = root.deleteCommand
        this.firmwareUpdateCommand = assetsUpdater.checkDelhiCommand

        // The three RxCommands are built from ViewModelFunction with the numbers 0, 1 and 2, and
        // each is registered in disposables along with the subscriptions.
        this.fetchWifiCommand = RxCommand<Unit, WlanCredentials>(ViewModelFunction(this, ZERO)).also { disposables.add(it) }

        this.disconnectCommand = RxCommand<DisconnectionCause, DisconnectionCause>(ViewModelFunction(this, 1)).also { disposables.add(it) }

        // Must be created after disconnectCommand, which it wraps.
        this.disconnectProgress = RxCommandProgress(disconnectCommand).apply { addTo(disposables) }

        this.syncDateCommand = RxCommand<Unit, DateTime>(ViewModelFunction(this, 2)).also { disposables.add(it) }

        this.isSyncDiffPending = ObservableField<Boolean>()
        this.appToProductSyncResult = ObservableField<Resource<Unit>>()
        this.productToAppSyncResult = ObservableField<Resource<Unit>>()
        this.deviceDateLabel = ObservableField()
        this.canSyncNow = ObservableField()
        this.isWorking = ObservableField(false)
        // Starts from the phone's default zone until checkDateTime loads the product's zone.
        this.timeZone = DateTimeZone.getDefault().toDelhiTimeZone()

        this.selectedDate = DateTime.now()
        // Until the device model is available, wait for it before observing the connection state
        deviceModel.getFieldValue()?.run {
            startToObserveConnectionState(serialNumber)
        } ?: deviceModel.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                // Fires on every change of deviceModel; each call with a non-null model starts an
                // observation for that model's serial number.
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    deviceModel.get()?.run {
                        startToObserveConnectionState(serialNumber)
                    }
                }
            }
        )
        // Each time the handler sees true, it reads diagnostic data from the repository and sends
        // it under the model id converted to Int. Nothing is sent if the model is null by then.
        isConnected.onValueChanged { connected ->
            if (connected) {
                repository.getDiagnosticData()
                    .subscribeOnResult {
                        deviceModel.getFieldValue()?.run {
                            diagnosticDataApiService.sendDiagnosticData(id.toInt(), it)
                        }
                    }.addToDisposeBag(disposables)
            }
        }
        // A second handler on the same field: each connection rechecks whether the stored sync
        // data differ for the model id and publishes the answer to isSyncDiffPending.
        isConnected.onValueChanged { connected ->
            if (connected) {
                deviceModel.getFieldValue()?.let { model ->
                    syncDiffer.hasSyncDataChanged(model.id).subscribeOnResult {
                        isSyncDiffPending.setFieldValue(it)
                    }.addToDisposeBag(disposables)
                }
            }
        }
    }

    companion object {

        /**
         * A static helper, so the view model is passed in; l goes to repository.emitIdentifier and
         * repository.deleteByTime. The device time is zipped with both results, so all three
         * Singles must succeed before the handler runs. The handler first copies the product's
         * time zone and selected date into the model, so dateTimeFromSettings reflects them
         * afterwards.
         */
        private fun checkDateTime(model: CPOverviewDelhiViewModel, l: Long) {
            val onSyncDataLoaded: (DelhiSyncDataModel) -> Unit = {}

            model.connectionManager.getDeviceTime()
                .zipWith(model.repository.emitIdentifier(l)) { productDate, cacheProductData ->
                    Pair(productDate, cacheProductData)
                }
                .zipWith(model.repository.deleteByTime(l)) { pair, productSettings ->
                    Triple(pair.first, pair.second, productSettings)
                }
                .subscribeOnResult { (maxDate, cacheProductData, productSettings) ->
                onSyncDataLoaded(cacheProductData)

                model.timeZone = productSettings.timeZone
                model.selectedDate = productSettings.selectedDate


                // Settings clock: the current UTC time moved onto selectedDate, shifted by the
                // zone offset, with seconds cleared. For example, 10:15:42.500 UTC with an offset
                // of +2:30 gives 12:45:00.000.
                val dateTimeFromUTC = DateTime.now(DateTimeZone.UTC)
                    .withDate(model.selectedDate.toLocalDate())
                    .plusHours(model.timeZone.hours).plusMinutes(model.timeZone.minutes)
                    .withSecondOfMinute(ZERO)
                    .withMillisOfSecond(ZERO)
                // Product clock: the current UTC instant with maxDate's date, hour and minute
                // copied in as plain fields and seconds cleared. A maxDate showing 12:43 therefore
                // lies two minutes before the settings clock in the example above.
                val dateTime2FromUTC = DateTime.now(DateTimeZone.UTC).withDate(maxDate.toLocalDate()).withHourOfDay(maxDate.hourOfDay)
                    .withMinuteOfHour(maxDate.minuteOfHour).withSecondOfMinute(ZERO)
                    .withMillisOfSecond(ZERO)
                // Show the device date only once while it is off by a minute or more
                if (abs(
                        dateTimeFromUTC.toTimestamp() - dateTime2FromUTC.toTimestamp()
                    ) >= 60 && model.connectionManager.isConnected().getFieldValue() == false
                ) {
                    // Rebuilds the settings clock and formats it with the pattern that the cached
                    // product settings supply.
                    val timeLabel = DateTime.now(DateTimeZone.UTC)
                        .withDate(model.selectedDate.toLocalDate())
                        .plusHours(model.timeZone.hours).plusMinutes(model.timeZone.minutes)
                        .withSecondOfMinute(ZERO)
                        .withMillisOfSecond(ZERO)
                        .toLocalDateTime().toString(cacheProductData.productSettingsModel.dateTimeFormat("\n"))
                    model.deviceDateLabel.set(timeLabel)
                    // Setting the connection manager's flag to true stops later calls from showing
                    // the label again until a sync sets the flag back to false.
                    model.connectionManager.isConnected().setFieldValue(true)
                }
            }.addToDisposeBag(model.disposables)
        }

        const val ZERO = 0
    }

    /**
     * Recomputes canSyncNow, running loadSyncPreferences first so that syncRequired is current.
     * All six conditions must hold: connected, syncDone, canSync, syncRequired, isDisconnected and
     * a battery of at least 30. A battery of 29 alone yields false.
     */
    fun updateSyncState() {
        loadSyncPreferences()
        val connected = isConnected.getBooleanValue()
        val disconnected = isDisconnected
        val moreThan30 = batteryLevel.getIntValue() >= 30

        val result = connected && syncDone && canSync == true && syncRequired.getBooleanValue() && disconnected.getBooleanValue() && moreThan30

        canSyncNow.set(result)


        // A true result consumes the disconnected flag, so the next call returns false until
        // DisconnectedHandler sets it again.
        if (result) {
            disconnected.setBooleanValue(false)
        }
    }

    /**
     * Reads the product's settings for the model id and firmware version, then saves the product,
     * display and general settings. It then uploads the combined sync data, records the sync time
     * and runs onSynced. Nothing happens when there is no device model, and the outcome reaches
     * productToAppSyncResult on the main thread.
     */
    fun performProductToAppSync() {
        deviceModel.getFieldValue()?.run {
            val deviceId = id
            productToAppSyncResult.set(Resource.Loading())
            // Resets the connection manager's flag before checkDateTime so that its label check
            // can pass, then marks the sync done and recomputes canSyncNow.
            val onSynced = {
                connectionManager.isConnected().setFieldValue(false)
                checkDateTime(this@CPOverviewDelhiViewModel, deviceId)
                syncDone = true
                updateSyncState()
            }
            // An empty firmware version is passed when the model has none.
            repository.getElementAt(deviceId.toInt(), deviceModel.get()?.firmwareVersion ?: "")
                .flatMap { data ->
                    val saveProductSettings = repository.saveProductSettings(data.delhiProductSettingsModel)
                    val saveDisplaySettings = repository.saveDisplaySettings(data.delhiDisplaySettingsModel)
                    // Brightness and contrast are stored minus one, so level 5 becomes 4, and the
                    // custom color schemes come from the first stored profile. profileList must
                    // hold at least five entries; otherwise the index access throws inside flatMap
                    // and the sync ends in Resource.Error.
                    val mapSettingsModel = data.delhiGeneralSettingsModel.let { generalSettings ->
                        val profileList = data.delhiProfileSettingsModel
                        // The general settings become profile 0, the stored profiles follow at positions 1 to 5
                        val profiles = listOf(
                            DelhiSettingsData(
                                "Profile 1",
                                0,
                                generalSettings.recordingMode.id,
                                generalSettings.displaySettings.isAutomatedBrightness,
                                generalSettings.displaySettings.brightnessLevel - 1,
                                generalSettings.displaySettings.contrastLevel - 1,
                                generalSettings.nucCalibration.id,
                                generalSettings.sceneMode.id,
                                generalSettings.isMicrophoneEnabled,
                                generalSettings.touchlessStandbyState.isActive,
                                generalSettings.touchlessStandbyState.time,
                                generalSettings.delhiStatusLED.mode.id,
                                generalSettings.delhiStatusLED.brightness,
                                generalSettings.isGPSEnabled,
                                null,
                                null,
                                generalSettings.zoomSettings.zoomMode.step,
                                generalSettings.zoomSettings.zoomBehaviour.id,
                                generalSettings.delhiColorScheme.ordinal,
                                profileList[0].customColorSchemes
                            ),
                            profileList[0].copy(profileOrder = 1),
                            profileList[1].copy(profileOrder = 2),
                            profileList[2].copy(profileOrder = 3),
                            profileList[3].copy(profileOrder = 4),
                            profileList[4].copy(profileOrder = 5)
                        )
                        val profilesData = DelhiProfilesData(profiles)
                        // Keyed by the general settings id, not by the device id that the combined
                        // model below uses.
                        val settingsModel = DelhiSettingsDataModel(generalSettings.id, profilesData)
                        repository.saveGeneralSettings(settingsModel)
                    }



                    // Runs the three saves together; the combined model takes the device id and
                    // the profiles returned by the general-settings save.
                    Single.zip(
                        saveProductSettings,
                        saveDisplaySettings,
                        mapSettingsModel
                    ) { productSetting, displaySetting, generalSettings ->
                        DelhiSettingsDataModel(
                            deviceId.toInt(),
                            generalSettings.profilesData, productSetting.productSettingsModel,
                            displaySetting.displaySettingsModel
                        )
                    }
                }.doOnSuccess {
                    // doOnSuccess runs on the emitting thread before observeOn, so this flag, the
                    // upload, the model save and onSynced all happen before the UI fields are set.
                    // onSynced sets the flag back to false right after.
                    connectionManager.isConnected().set(true)
                    repository.uploadSyncData(it.toDelhiSyncDataModel())

                    // lastSyncTimestamp is stamped with the phone's current time; a missing model
                    // saves nothing.
                    deviceModel.getFieldValue()?.copy(lastSyncTimestamp = DateTime.now())?.let { root.saveCommand.execute(it) }
                    onSynced()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        productToAppSyncResult.set(
                            Resource.Success(
                                Unit
                            )
                        )
                        // A finished pull means app and product now match, so the pending diff is
                        // cleared.
                        isSyncDiffPending.set(false)
                    },
                    {
                        // A failure at any step of the chain lands here, and isSyncDiffPending
                        // keeps its value.
                        productToAppSyncResult.set(Resource.Error(it))
                    }
                ).addToDisposeBag(disposables)
        }
    }

    /**
     * Pushes the battery reading, or its error, into batteryLevelSubject wrapped in a Resource;
     * readers get the result only through the subject.
     */
    fun loadBattery() {
        connectionManager.getBatteryLevel().map {
            it
        }.doOnSuccess { batteryTemp ->
            batteryLevelSubject.onNext(Resource.Success(batteryTemp))
        }.doOnError {
            batteryLevelSubject.onNext(Resource.Error(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeAndForget().addToDisposeBag(disposables)
    }

    /**
     * For each value of root.delhiModel, it resolves the stored data through emitIdentifier and
     * then checks hasSyncDataChanged for that data's id. An error sets the flag to false, logs the
     * stack trace and ends the chain, so later model changes are no longer checked.
     */
    fun startToObserveSettingsChange() {
        if (isOffline) {
            return
        }

        root.delhiModel.toRxObservable().flatMapSingle {
            repository.emitIdentifier(it.id)
        }.flatMapSingle {
            syncDiffer.hasSyncDataChanged(it.id)

        }.subscribe(
            {
                isSyncDiffPending.set(it)
            }, {
                isSyncDiffPending.set(false)
                Log.e(getClassName(), it.stackTraceToString())
            }
        ).addToDisposeBag(disposables)
    }

    /**
     * A sync is required only when preferences enable it and isFirmwareNewer accepts the device
     * firmware (empty if unknown) against the stored name. targetFirmwareVersion changes only in
     * that case and otherwise keeps its previous value.
     */
    fun loadSyncPreferences() {
        val prefs = sharedPreferences
        val enabled = prefs.isEnabled
        val firmwareVersionAsString = prefs.name

        val isSyncRequired = enabled && isFirmwareNewer(deviceModel
            .getFieldValue()
            ?.firmwareVersion ?: "", firmwareVersionAsString)

        if (isSyncRequired) {
            targetFirmwareVersion.set(firmwareVersionAsString)
        }

        syncRequired.set(isSyncRequired)
    }

    /**
     * Pushes stored settings to the product. After getStateByCode succeeds, it loads the sync data
     * through emitTimestamp, then uploads it and sends it to the product with syncWithLabel; both
     * must succeed. On success it records the sync time, clears the pending diff, resets the
     * connection manager's flag and reruns checkDateTime.
     */
    fun onAppToProductSync() {
        deviceModel.getFieldValue()?.run {
            val deviceId = id
            appToProductSyncResult.set(Resource.Loading())
            repository.getStateByCode(deviceId.toInt())
                .flatMap {
                    repository.emitTimestamp(id)
                }.flatMap { syncData ->

                    repository.uploadSyncData(syncData.toDelhiSyncDataModel())
                        .zipWith(
                            repository.syncWithLabel(
                                DelhiSyncData(
                                    delhiGeneralSettingsModel = syncData.toDelhiGeneralSettingsModel(0),
                                    delhiProductSettingsModel = syncData.productSettingsModel,
                                    delhiDisplaySettingsModel = syncData.displaySettingsModel,
                                    delhiProfileSettingsModel = ArrayList(syncData.profilesData.profiles)
                                ),
                                deviceModel.getFieldValue()?.firmwareVersion ?: ""
                            )
                        ) { _, _ -> }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        appToProductSyncResult.set(Resource.Success(it))
                        deviceModel.getFieldValue()?.copy(lastSyncTimestamp = DateTime.now())?.let {
                            root.saveCommand.execute(it)
                        }
                        isSyncDiffPending.set(false)
                        connectionManager.isConnected().setFieldValue(false)
                        checkDateTime(this@CPOverviewDelhiViewModel, deviceId)
                    },
                    {
                        Log.d("dupa", it.toString())
                        appToProductSyncResult.set(Resource.Error(it))
                    }
                ).addToDisposeBag(disposables)
        }
    }

    /**
     * Any state other than None counts as connected, and both fields are updated on the main
     * thread. An error is logged and ends this observation.
     */
    fun startToObserveConnectionState(s: String) {
        connectionManager.observeConnectionState(s).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                isConnected.setBooleanValue(it != ConnectionState.None)
                connectionState.setFieldValue(it)
            },
            {
                Timber.e("There is connection state error: $it")
            }
        ).addToDisposeBag(disposables)
    }

    /**
     * Passed through disconnectCommand; DisconnectErrorMapper lets only CLICKING_BUTTON surface a
     * failure.
     */
    enum class DisconnectionCause {
        DEVICE_REMOVAL,
        CONNECTION_PROBLEM,
        CLICKING_BUTTON
    }
}
