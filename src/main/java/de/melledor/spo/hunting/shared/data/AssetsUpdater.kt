/*
 * Asks the API services whether newer database files or firmware exist for the stored timestamps
 * and versions, and starts a service call for each model's uri, all as jdeferred promises. Each
 * check and update method is wrapped in a PromiseCommand property, and the list variants go back
 * through those commands. They fan out over the distinct, non-empty product numbers of the
 * connected products, or chain single updates one after another. Update calls hand this updater,
 * the model and a kind number to a done callback and a progress callback. notifyProgress reports
 * the rounded average of progressMap to the optional listener.
 */
package de.melledor.spo.hunting.shared.data

import android.content.Context
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.domain.preferences.DelhiPreferences
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.domain.preferences.SentosaPreferences
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.services.CallbackDispatcher
import de.melledor.spo.hunting.shared.api.services.ConnectivityStringCallback
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDbSettingsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.database.interfaces.IDatabase
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.SentosaFirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider
import de.melledor.spo.hunting.shared.extensions.thenOnViewModel
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import java.io.File
import java.util.LinkedHashMap
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.roundToInt
import org.jdeferred.DoneCallback
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.jdeferred.multiple.MultipleResults

/**
 * Built by constructor injection. The preference fields below are filled only afterwards, so no
 * check or update may run from inside the constructor.
 */
@Suppress("TooManyFunctions")
class AssetsUpdater @Inject constructor(
    internal val apiDbSettingsService: IApiDbSettingsService,
    internal val apiConnService: IApiConnService,
    internal val context: Context,
    internal val database: IDatabase,
    internal val singapurFirmwareProvider: SingapurFirmwareProvider,
    internal val dti4FirmwareProvider: Dti4FirmwareProvider,
    internal val shanghaiFirmwareProvider: ShanghaiFirmwareProvider,
    internal val delhiFirmwareProvider: DelhiFirmwareProvider,
    internal val sentosaFirmwareProvider: SentosaFirmwareProvider,
    internal val tokioFirmwareProvider: TokioFirmwareProvider,
    internal val preferenceHelper: PreferenceHelper,
    internal val connectedProductsService: IConnectedProductService
) {

    @Inject
    lateinit var shanghaiPreferences: ShanghaiPreferences
    @Inject
    lateinit var singapurPreferences: SingapurPreferences
    @Inject
    lateinit var sentosaPreferences: SentosaPreferences
    @Inject
    lateinit var delhiPreferences: DelhiPreferences
    @Inject
    lateinit var tokioPreferences: ITokioPreferences

    /**
     * Nullable: when no listener is set, the progress, success and failure notifications are
     * skipped without error.
     */
    var listener: AssetsUpdateListener? = null

    /**
     * Counters start at zero for each instance. Being internal, they are reachable from the
     * callbacks that receive this updater.
     */
    internal var downloadedCount: Int = 0
    internal var totalCount: Int = 0
    internal var failedCount: Int = 0

    /**
     * Holds one progress value per sync model, in insertion order. notifyProgress averages its
     * values, so each entry weighs the same whatever the size of its download.
     */
    internal val progressMap: LinkedHashMap<SyncApiModel, Int> = LinkedHashMap()

    //region COMMANDS

    @Suppress("ComplexMethod", "LongMethod", "TooGenericExceptionCaught")
    val updateRiflescopeCommand = PromiseCommand(::updateRiflescope)

    /**
     * Every command is created when the updater is constructed, from a reference to its private
     * implementation. Callers only reach the implementations through execute.
     */
    @Suppress("LongMethod")
    val updateAmmunitionCommand = PromiseCommand(::updateAmmunition)

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    val updateProductsCommand = PromiseCommand(::updateProducts)

    @Suppress("LongMethod")
    val updateSingapurCommand = PromiseCommand(::updateSingapur)

    @Suppress("LongMethod")
    val updateDti4Command = PromiseCommand(::updateDti4)

    @Suppress("LongMethod")
    val updateShanghaiCommand = PromiseCommand(::updateShanghai)

    @Suppress("LongMethod")
    val updateDelhiCommand = PromiseCommand(::updateDelhi)

    @Suppress("LongMethod")
    val updateSentosaCommand = PromiseCommand(::updateSentosa)

    @Suppress("LongMethod")
    val updateTokioCommand = PromiseCommand(::updateTokio)

    /**
     * These list commands call their own execute again with the list shortened by one. Each step
     * of a batch therefore goes through the same command object.
     */
    internal val updateAllShanghaiCommand = PromiseCommand(::updateAllShanghai)
    internal val updateAllSingapurCommand = PromiseCommand(::updateAllSingapur)
    internal val updateAllDTI4Command = PromiseCommand(::updateAllDTI4)

    /**
     * Check commands return the server's answer as a promise. They do not start any update
     * themselves.
     */
    @Suppress("LongMethod")
    val checkRiflescopeCommand = PromiseCommand(::checkRiflescope)
    @Suppress("LongMethod")
    val checkAmmunitionCommand = PromiseCommand(::checkAmmunition)
    @Suppress("LongMethod")
    val checkProductsCommand = PromiseCommand(::checkProducts)
    /**
     * Shared by checkAllSingapur and checkAllDTI4, which both queue their checks through this
     * command.
     */
    @Suppress("LongMethod")
    internal val checkSingapurCommand = PromiseCommand(::checkSingapur)
    @Suppress("LongMethod")
    internal val checkSentosaCommand = PromiseCommand(::checkSentosa)
    /**
     * The result is a promise of a list of promises: one per product, with one outer promise for
     * listing the products first.
     */
    val checkAllSentosaCommand = PromiseCommand(::checkAllSentosa)
    @Suppress("LongMethod")
    internal val checkShanghaiCommand = PromiseCommand(::checkShanghai)
    @Suppress("LongMethod")
    val checkDelhiCommand = PromiseCommand(::checkDelhi)
    @Suppress("LongMethod")
    val checkAllSingapurCommand = PromiseCommand(::checkAllSingapur)
    @Suppress("LongMethod")
    val checkAllDTI4Command = PromiseCommand(::checkAllDTI4)
    @Suppress("LongMethod")
    val checkAllShanghaiCommand = PromiseCommand(::checkAllShanghai)
    @Suppress("LongMethod")
    internal val checkTokioCommand = PromiseCommand(::checkTokio)
    @Suppress("LongMethod")
    val checkAllTokioCommand = PromiseCommand(::checkAllTokio)

    /**
     * Forwards to the connection service; no stored version or timestamp is sent.
     */
    @Suppress("LongMethod")
    val getFirmwareListCommand = PromiseCommand(::getFirmwareList)

    //endregion COMMANDS

    //region COMMAND-IMPLs

    //region Updaters

    @Suppress("ComplexMethod", "LongMethod", "TooGenericExceptionCaught")
    private fun updateRiflescope(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        if (syncApi is SyncDataBaseApiModel) {
            // Only a SyncDataBaseApiModel reaches the service, using its uri. The fail slot of
            // then is null, so a failed call rejects the returned promise. Kind 1 is passed to
            // both callbacks.
            apiDbSettingsService.checkDbPermission(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 1), null, AssetsProgressCallback<Int>(this, syncApi, 1))
        } else DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()

    /**
     * Anything but a database model resolves false at once. Each updater downloads into its own
     * file and hands the result to FirmwareDoneCallback with its own kind.
     */
    @Suppress("LongMethod")
    private fun updateAmmunition(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        if (syncApi is SyncDataBaseApiModel) {
            // The same pattern as updateRiflescope, but through checkDbNetwork and with kind 10.
            apiDbSettingsService.checkDbNetwork(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 10), null, AssetsProgressCallback<Int>(this, syncApi, 10))
        } else DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    private fun updateProducts(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        if (syncApi is SyncDataBaseApiModel) {
            // The same pattern again, through checkDbStorage and with kind 7.
            apiDbSettingsService.checkDbStorage(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 7), null, AssetsProgressCallback<Int>(this, syncApi, 7))
        } else DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()

    @Suppress("LongMethod")
    private fun updateSingapur(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        // A model of any other type, or null, resolves false without a service call.
        if (syncApi !is SyncCPFirmwareApiModel) return DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()
        // isNewUpdateFlow is a nullable Boolean; only true takes the first branch. For example,
        // null or false calls checkPermission with kind 4, and true calls checkCameraAccess with
        // kind 3.
        return if (syncApi.isNewUpdateFlow == true) {
            apiConnService.checkCameraAccess(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 3), null, AssetsProgressCallback<Int>(this, syncApi, 3))
        } else {
            apiConnService.checkPermission(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 4), null, AssetsProgressCallback<Int>(this, syncApi, 4))
        }
    }

    @Suppress("LongMethod")
    private fun updateDti4(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        // Non-firmware models resolve false, as in updateSingapur.
        if (syncApi !is SyncCPFirmwareApiModel) return DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()
        // Here true selects checkLocationAccess with kind 5; false or null selects
        // checkStoragePermission with kind 6.
        return if (syncApi.isNewUpdateFlow == true) {
            apiConnService.checkLocationAccess(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 5), null, AssetsProgressCallback<Int>(this, syncApi, 5))
        } else {
            apiConnService.checkStoragePermission(context, syncApi.uri)
                .then(FirmwareDoneCallback(this, syncApi, 6), null, AssetsProgressCallback<Int>(this, syncApi, 6))
        }
    }

    /**
     * The firmware updaters below resolve false without downloading when the provider's files
     * directory has no more free space than the firmware's length.
     */
    @Suppress("LongMethod")
    private fun updateShanghai(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        // The type check runs first, so length is read only after the smart cast to a firmware
        // model. Because the comparison is <=, free space exactly equal to the length also
        // resolves false. File.freeSpace returns 0 for a path it cannot resolve, which turns down
        // any firmware of length 0 or more.
        if (syncApi !is SyncCPFirmwareApiModel ||
            File(context.filesDir.absoluteFile.toString()).freeSpace <= syncApi.length
        ) return DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()
        // Space permitting, the call goes through checkNetworkAccess with kind 8.
        return apiConnService.checkNetworkAccess(context, syncApi.uri)
            .then(FirmwareDoneCallback(this, syncApi, 8), null, AssetsProgressCallback<Int>(this, syncApi, 8))
    }

    @Suppress("LongMethod")
    private fun updateDelhi(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        // Same type and free-space guard as updateShanghai.
        if (syncApi !is SyncCPFirmwareApiModel ||
            File(context.filesDir.absoluteFile.toString()).freeSpace <= syncApi.length
        ) return DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()
        // Delhi uses checkFileAccess with kind 2.
        return apiConnService.checkFileAccess(context, syncApi.uri)
            .then(FirmwareDoneCallback(this, syncApi, 2), null, AssetsProgressCallback<Int>(this, syncApi, 2))
    }

    @Suppress("LongMethod")
    private fun updateSentosa(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        // Same type and free-space guard as updateShanghai.
        if (syncApi !is SyncCPFirmwareApiModel ||
            File(context.filesDir.absoluteFile.toString()).freeSpace <= syncApi.length
        ) return DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()
        // Sentosa uses checkBluetoothAccess with kind 9.
        return apiConnService.checkBluetoothAccess(context, syncApi.uri)
            .then(FirmwareDoneCallback(this, syncApi, 9), null, AssetsProgressCallback<Int>(this, syncApi, 9))
    }

    @Suppress("LongMethod")
    private fun updateTokio(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        // Same type and free-space guard as updateShanghai.
        if (syncApi !is SyncCPFirmwareApiModel ||
            File(context.filesDir.absoluteFile.toString()).freeSpace <= syncApi.length
        ) return DeferredObject<Boolean, Throwable, Int>().resolve(false).promise()
        // Tokio uses checkWritePermission with kind 0.
        return apiConnService.checkWritePermission(context, syncApi.uri)
            .then(FirmwareDoneCallback(this, syncApi, 0), null, AssetsProgressCallback<Int>(this, syncApi, 0))
    }

    // Updates the first entry, then continues with the remaining ones
    @Suppress("UnusedPrivateMember")
    private fun updateAllShanghai(firmwareUpdates: List<SyncApiModel>): Promise<Boolean, Throwable, Int> =
        when (firmwareUpdates.isEmpty()) {
            // An empty list resolves true, which ends the recursion. The whole chain therefore
            // resolves true once every step has resolved, even when single steps resolved false.
            true -> DeferredObject<Boolean, Throwable, Int>().resolve(true).promise()
            // The DonePipe ignores the step's Boolean, so a false step, such as one with too
            // little space, still moves on to the rest. A rejected step stops the chain, and the
            // returned promise rejects with it. For [a, b]: update a, then updateAll([b]), then
            // update b, then updateAll([]) resolves true.
            false -> updateShanghaiCommand.execute(firmwareUpdates[0])
                .then(DonePipe<Boolean, Boolean, Throwable, Int> {
                    // drop(1) builds a new shorter list, and the caller's list is left as it was.
                    updateAllShanghaiCommand.execute(firmwareUpdates.drop(1))
                })
        }

    @Suppress("UnusedPrivateMember")
    private fun updateAllSingapur(firmwareUpdates: List<SyncApiModel>): Promise<Boolean, Throwable, Int> =
        when (firmwareUpdates.isEmpty()) {
            // Same termination as updateAllShanghai: an empty list resolves true.
            true -> DeferredObject<Boolean, Throwable, Int>().resolve(true).promise()
            // Steps run strictly one after another, each only after the previous one resolved.
            false -> updateSingapurCommand.execute(firmwareUpdates[0])
                .then(DonePipe<Boolean, Boolean, Throwable, Int> {
                    updateAllSingapurCommand.execute(firmwareUpdates.drop(1))
                })
        }

    @Suppress("UnusedPrivateMember")
    private fun updateAllDTI4(firmwareUpdates: List<SyncApiModel>): Promise<Boolean, Throwable, Int> =
        when (firmwareUpdates.isEmpty()) {
            true -> DeferredObject<Boolean, Throwable, Int>().resolve(true).promise()
            // Same sequential chain, using the DTI4 update for each entry.
            false -> updateDti4Command.execute(firmwareUpdates[0])
                .then(DonePipe<Boolean, Boolean, Throwable, Int> {
                    updateAllDTI4Command.execute(firmwareUpdates.drop(1))
                })
        }
    //endregion Updaters

    //region Checkers

    /**
     * The three database checks send the timestamp stored for their table; the server answers
     * with the file to download when a newer one exists.
     */
    @Suppress("LongMethod")
    private fun checkRiflescope(nothing: Unit): Promise<SyncDataBaseApiModel, Throwable, Int> =
        apiDbSettingsService.getDbSettings(preferenceHelper.getLong("riflescopes_db_timestamp"), getVersionName())

    /**
     * Same request shape as checkRiflescope, keyed on the ammunition timestamp and sent through
     * getDbSettingsC.
     */
    @Suppress("LongMethod")
    private fun checkAmmunition(nothing: Unit): Promise<SyncDataBaseApiModel, Throwable, Int> =
        apiDbSettingsService.getDbSettingsC(preferenceHelper.getLong("ammunition_db_timestamp"), getVersionName())

    /**
     * Same request shape again, keyed on the product timestamp and sent through getDbSettingsB.
     */
    @Suppress("LongMethod")
    private fun checkProducts(nothing: Unit): Promise<SyncDataBaseApiModel, Throwable, Int> =
        apiDbSettingsService.getDbSettingsB(preferenceHelper.getLong("product_db_timestamp"), getVersionName())

    @Suppress("LongMethod")
    internal fun checkSingapur(data: Pair<String, Boolean>): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The stored version is read under the product number. -1 is the value tested for "no
        // stored version".
        val version = singapurPreferences.getLong(data.first)
        return when {
            // The stored version is sent only when one exists and the flag is false. Example: a
            // stored 5 with flag false sends 5 and dispatcher kind 10. A stored 5 with flag true
            // sends -1 and kind 9. No stored version sends -1 and kind 9 whatever the flag.
            version != -1L && !data.second ->
                apiConnService.getFirmwareInfoC(version, getVersionName(), data.first, data.second)
                    .pipeFirmware(CallbackDispatcher(10, data))

            else -> apiConnService.getFirmwareInfoC(-1L, getVersionName(), data.first, data.second).pipeFirmware(CallbackDispatcher(9, data))
        }
    }

    @Suppress("LongMethod")
    private fun checkSentosa(productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The stored version for this product number decides only which callback kind wraps the
        // answer.
        val version = sentosaPreferences.getLong(productNumber)
        return when (version == -1L) {
            // Both branches send the same version value. A product with no stored version (-1)
            // gets kind 8, and any stored version gets kind 10.
            true -> apiConnService.getFirmwareInfo(version, getVersionName(), productNumber)
                .pipeFirmware(ConnectivityStringCallback(productNumber, 8))
            false -> apiConnService.getFirmwareInfo(version, getVersionName(), productNumber)
                .pipeFirmware(ConnectivityStringCallback(productNumber, 10))
        }
    }

    @Suppress("UnusedPrivateMember", "UNCHECKED_CAST")
    private fun checkAllSentosa(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listSentosa().asPromise()
                .thenPipe { y ->
                    val list: MutableList<SentosaModel> = mutableListOf()
                    // distinctBy keeps the first model for each product number, in list order.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        // Removing empty product numbers after deduplication keeps one blank entry
                        // from reaching the checks. Example: A, A, "", B gives A, "", B, then A,
                        // B, which means two Sentosa checks.
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x -> checkSentosaCommand.execute(x.productNumber) }.toDeferred()
                }

    @Suppress("LongMethod")
    internal fun checkShanghai(productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Same branching as checkSentosa, with the Shanghai preferences and getFirmwareInfoB: kind
        // 8 for -1 and kind 10 otherwise.
        val version = shanghaiPreferences.getLong(productNumber)
        return when (version == -1L) {
            true -> apiConnService.getFirmwareInfoB(version, getVersionName(), productNumber)
                .pipeFirmware(ConnectivityStringCallback(productNumber, 8))
            false -> apiConnService.getFirmwareInfoB(version, getVersionName(), productNumber)
                .pipeFirmware(ConnectivityStringCallback(productNumber, 10))
        }
    }

    @Suppress("LongMethod")
    private fun checkDelhi(nothing: Unit): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Delhi stores a single version, not one per product number.
        val version = delhiPreferences.count
        // Same -1 test as the other firmware checks. The callback key is always "Delhi", since no
        // product number is involved.
        return when (version == -1L) {
            true -> apiConnService.getFirmwareInfoE(version, getVersionName())
                .pipeFirmware(ConnectivityStringCallback("Delhi", 8))
            false -> apiConnService.getFirmwareInfoE(version, getVersionName())
                .pipeFirmware(ConnectivityStringCallback("Delhi", 10))
        }
    }

    @Suppress("LongMethod", "UNCHECKED_CAST")
    private fun checkAllSingapur(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listSingapur().asPromise()
                .thenPipe { y ->
                    val list: MutableList<SingapurModel> = mutableListOf()
                    // Deduplication and blank removal work as in checkAllSentosa.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        // Each product yields two checks, first with flag true and then with flag
                        // false. Products A and B therefore give four promises in the order
                        // A-true, A-false, B-true, B-false.
                        removeAll { it.productNumber.isEmpty() }
                    }.flatMap { x ->
                        listOf(checkSingapurCommand.execute(Pair(x.productNumber, true)),
                        checkSingapurCommand.execute(Pair(x.productNumber, false)))
                    }.toDeferred()
                }

    @Suppress("LongMethod", "UNCHECKED_CAST")
    private fun checkAllDTI4(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listDti4().asPromise()
                .thenPipe { y ->
                    val list: MutableList<Dti4Model> = mutableListOf()
                    // DTI4 products are deduplicated the same way. Each one then runs through the
                    // Singapur check command, twice, with both flag values.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.flatMap { x ->
                        listOf(checkSingapurCommand.execute(Pair(x.productNumber, true)),
                        checkSingapurCommand.execute(Pair(x.productNumber, false)))
                    }.toDeferred()
                }

    @Suppress("LongMethod", "UNCHECKED_CAST")
    private fun checkAllShanghai(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listShanghai().asPromise()
                .thenPipe { y ->
                    val list: MutableList<ShanghaiModel> = mutableListOf()
                    // One Shanghai check per distinct, non-empty product number.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x -> checkShanghaiCommand.execute(x.productNumber) }.toDeferred()
                }

    @Suppress("LongMethod")
    private fun checkTokio(nothing: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The string parameter nothing is used as both the preference key and the product number
        // sent to the service.
        val version = tokioPreferences.getLong(nothing)
        return when (version == -1L) {
            // Kind 8 when no version is stored (-1), kind 10 otherwise; the same version value is
            // sent in both branches.
            true -> apiConnService.getFirmwareInfoD(version, getVersionName(), nothing)
                .pipeFirmware(ConnectivityStringCallback(nothing, 8))
            false -> apiConnService.getFirmwareInfoD(version, getVersionName(), nothing)
                .pipeFirmware(ConnectivityStringCallback(nothing, 10))
        }
    }

    @Suppress("UnusedPrivateMember", "UNCHECKED_CAST")
    private fun checkAllTokio(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listTokio().asPromise()
                .thenPipe { y ->
                    val list: MutableList<TokioModel> = mutableListOf()
                    // One Tokio check per distinct, non-empty product number.
                    list.addAll(y.distinctBy { it.productNumber })
                    // Blank product numbers are dropped after deduplication, as in
                    // checkAllSentosa.
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x -> checkTokioCommand.execute(x.productNumber) }.toDeferred()
                }

    //endregion Checkers

    @Suppress("LongMethod")
    private fun getFirmwareList(nothing: Unit): Promise<FirmwareListModel, Throwable, Int> {
        // Returned as is, with no extra pipe or cast.
        return apiConnService.getFirmwareList()
    }

    //endregion COMMAND-IMPLs

    // Reads the stored version, but always requests the full firmware info
    fun checkProductUpdate(productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The call that follows sends -1 with kind 8, the same request checkShanghai makes for a
        // product with no stored version.
        shanghaiPreferences.getLong(productNumber)
        return apiConnService.getFirmwareInfoB(-1L, getVersionName(), productNumber)
            .pipeFirmware(ConnectivityStringCallback(productNumber, 8))
    }

    // Reads the stored version, but always requests the full firmware info
    fun checkSingapurUpdate(data: Pair<String, Boolean>): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The call that follows sends -1 with dispatcher kind 9, the same as the fallback branch
        // of checkSingapur.
        singapurPreferences.getLong(data.first)
        return apiConnService.getFirmwareInfoC(-1L, getVersionName(), data.first, data.second)
            .pipeFirmware(CallbackDispatcher(9, data))
    }

    @Suppress("LongParameterList")
    fun getAllShanghai(update: Boolean) {
        // Only blank product numbers are filtered here, with no deduplication. A product listed
        // twice is therefore checked twice. The listener hears back only after the combined check
        // promise settles.
        connectedProductsService.listShanghai().asPromise()
            .thenOnViewModel { models: List<ShanghaiModel> -> models.filter { it.productNumber.isNotEmpty() } }
            .then(DoneCallback<List<ShanghaiModel>> { models ->
                models.map { checkShanghaiCommand.execute(it.productNumber) }.toDeferred()
                    .always { _, _, rejected ->
                        if (rejected != null) {
                            // Any rejected check makes the whole batch report failure.
                            listener?.onUpdateFailure()
                        } else {
                            // Success means no check rejected; it says nothing about whether any
                            // firmware was found.
                            listener?.onUpdateSuccess()
                        }
                    }
            })
    }

    // region Utils

    internal fun notifyProgress() {
        // Averages every stored progress value and rounds to the nearest Int. Example: 40 and 75
        // average 57.5, which becomes 58. With an empty map, average is NaN and roundToInt throws
        // IllegalArgumentException, so progressMap must hold at least one entry first.
        listener?.onUpdateProgress(progressMap.values.average().roundToInt())
    }

    /**
     * Ends with the separator, so a file name can be appended directly.
     */
    internal val cachePath: String get() = context.cacheDir.toString() + File.separator

    /**
     * Companion members are shared by every AssetsUpdater instance.
     */
    companion object {

        /** The firmware checks pipe through callbacks typed on Any; their result stays a firmware model. */
        @Suppress("UNCHECKED_CAST")
        private fun Promise<*, *, *>.pipeFirmware(pipe: DonePipe<Any?, Any?, Any?, Any?>) =
            (this as Promise<Any?, Any?, Any?>).then(pipe) as Promise<SyncCPFirmwareApiModel, Throwable, Int>

        /**
         * Mutable and shared, so a change here applies to all updaters at once.
         */
        internal var maxParallelTasks = 3
        internal var maxRetryCount = 3

        /**
         * The safe cast returns null when the result at that index is null or of another type,
         * instead of throwing.
         */
        internal fun getSyncCPFirmwareResult(results: MultipleResults, index: Int): SyncCPFirmwareApiModel? =
                (results[index].result as? SyncCPFirmwareApiModel)

        /**
         * Same null-on-mismatch behaviour as getSyncCPFirmwareResult, for the wider SyncApiModel
         * type.
         */
        internal fun getSyncApiResult(results: MultipleResults, index: Int): SyncApiModel? {
            return (results[index].result as? SyncApiModel)
        }

        // Version name without the build number
        @JvmStatic
        fun getVersionName(): String = "8.0.4 (534)".split(" ")[0]
    }

    // endregion Utils
}
