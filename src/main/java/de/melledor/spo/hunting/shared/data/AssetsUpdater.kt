package de.melledor.spo.hunting.shared.data

import android.content.Context
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences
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
import javax.inject.Inject
import kotlin.math.roundToInt
import org.jdeferred.DoneCallback
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.jdeferred.multiple.MultipleResults

/**
 * Fetches database and firmware updates and checks stored firmware versions for connected
 * products. Each operation runs through a PromiseCommand and returns a jdeferred Promise.
 */
@Suppress("TooManyFunctions")
class AssetsUpdater @Inject constructor(
    private val apiDbSettingsService: IApiDbSettingsService,
    private val apiConnService: IApiConnService,
    private val context: Context,
    private val database: IDatabase,
    private val singapurFirmwareProvider: SingapurFirmwareProvider,
    private val dti4FirmwareProvider: Dti4FirmwareProvider,
    private val shanghaiFirmwareProvider: ShanghaiFirmwareProvider,
    private val delhiFirmwareProvider: DelhiFirmwareProvider,
    private val sentosaFirmwareProvider: SentosaFirmwareProvider,
    private val tokioFirmwareProvider: TokioFirmwareProvider,
    private val preferenceHelper: PreferenceHelper,
    private val connectedProductsService: IConnectedProductService
) {

    /**
     * These field-injected preferences must be set before any checker runs, or Kotlin throws
     * UninitializedPropertyAccessException on first access.
     */
    @Inject
    lateinit var shanghaiPreferences: ShanghaiPreferences
    @Inject
    lateinit var singapurPreferences: SingapurPreferences
    @Inject
    lateinit var sentosaPreferences: SentosaPreferences
    @Inject
    lateinit var delhiPreferences: DelhiSharedPreferences
    @Inject
    lateinit var tokioPreferences: ITokioPreferences

    /**
     * Optional; every notification uses a safe call, so a null listener skips notification without
     * interrupting the work.
     */
    var listener: AssetsUpdateListener? = null

    private var downloadedCount: Int = 0
    private var totalCount: Int = 0
    private var failedCount: Int = 0

    /**
     * Insertion-ordered map of per-task progress; notifyProgress averages its values.
     */
    private val progressMap: LinkedHashMap<String, Int> = LinkedHashMap()

    //region COMMANDS

    @Suppress("ComplexMethod", "LongMethod", "TooGenericExceptionCaught")
    val updateRiflescopeCommand = PromiseCommand(::updateRiflescope)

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

    private val updateAllShanghaiCommand = PromiseCommand(::updateAllShanghai)
    private val updateAllSingapurCommand = PromiseCommand(::updateAllSingapur)
    private val updateAllDTI4Command = PromiseCommand(::updateAllDTI4)

    @Suppress("LongMethod")
    val checkRiflescopeCommand = PromiseCommand(::checkRiflescope)
    @Suppress("LongMethod")
    val checkAmmunitionCommand = PromiseCommand(::checkAmmunition)
    @Suppress("LongMethod")
    val checkProductsCommand = PromiseCommand(::checkProducts)
    @Suppress("LongMethod")
    private val checkSingapurCommand = PromiseCommand(::checkSingapur)
    @Suppress("LongMethod")
    private val checkSentosaCommand = PromiseCommand(::checkSentosa)
    val checkAllSentosaCommand = PromiseCommand(::checkAllSentosa)
    @Suppress("LongMethod")
    private val checkShanghaiCommand = PromiseCommand(::checkShanghai)
    @Suppress("LongMethod")
    val checkDelhiCommand = PromiseCommand(::checkDelhi)
    @Suppress("LongMethod")
    val checkAllSingapurCommand = PromiseCommand(::checkAllSingapur)
    @Suppress("LongMethod")
    val checkAllDTI4Command = PromiseCommand(::checkAllDTI4)
    @Suppress("LongMethod")
    val checkAllShanghaiCommand = PromiseCommand(::checkAllShanghai)
    @Suppress("LongMethod")
    private val checkTokioCommand = PromiseCommand(::checkTokio)
    @Suppress("LongMethod")
    val checkAllTokioCommand = PromiseCommand(::checkAllTokio)

    @Suppress("LongMethod")
    val getFirmwareListCommand = PromiseCommand(::getFirmwareList)

    //endregion COMMANDS

    //region COMMAND-IMPLs

    //region Updaters

    @Suppress("ComplexMethod", "LongMethod", "TooGenericExceptionCaught")
    private fun updateRiflescope(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        apiDbSettingsService.fetchRiflescopeData(syncApi?.timestamp ?: -1L, getVersionName())
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 1))

    /**
     * A null syncApi becomes timestamp -1 for both the fetch and the callback. The trailing number
     * passed to ConnectivityStringCallback differs for every updater, so each keeps its own.
     */
    @Suppress("LongMethod")
    private fun updateAmmunition(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        apiDbSettingsService.fetchAmmunitionData(syncApi?.timestamp ?: -1L, getVersionName())
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 2))

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    private fun updateProducts(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        apiDbSettingsService.fetchProductData(syncApi?.timestamp ?: -1L, getVersionName())
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 3))

    @Suppress("LongMethod")
    private fun updateSingapur(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        return apiDbSettingsService.fetchFirmwareData(syncApi?.timestamp ?: -1L)
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 4))
    }

    @Suppress("LongMethod")
    private fun updateDti4(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        return apiDbSettingsService.fetchFirmwareData(syncApi?.timestamp ?: -1L)
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 5))
    }

    /**
     * Unlike the timestamp-based updaters, the callback is keyed by product number. A null syncApi
     * yields timestamp -1 and an empty product number.
     */
    @Suppress("LongMethod")
    private fun updateShanghai(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        apiDbSettingsService.fetchFirmwareDataB(
            syncApi?.timestamp ?: -1L,
            syncApi?.productNumber ?: "",
            getVersionName(),
            null
        ).then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.productNumber ?: "", 6))

    @Suppress("LongMethod")
    private fun updateDelhi(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        return apiDbSettingsService.fetchFirmwareData(syncApi?.timestamp ?: -1L)
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 7))
    }

    /**
     * Same request shape as updateShanghai. Only the callback code differs, 8 instead of 6.
     */
    @Suppress("LongMethod")
    private fun updateSentosa(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> =
        apiDbSettingsService.fetchFirmwareDataB(
            syncApi?.timestamp ?: -1L,
            syncApi?.productNumber ?: "",
            getVersionName(),
            null
        ).then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.productNumber ?: "", 8))

    @Suppress("LongMethod")
    private fun updateTokio(syncApi: SyncApiModel?): Promise<Boolean, Throwable, Int> {
        return apiDbSettingsService.fetchFirmwareData(syncApi?.timestamp ?: -1L)
            .then<Boolean, Throwable, Int> (ConnectivityStringCallback(syncApi?.timestamp ?: -1L, 11))
    }

    // Updates the first entry, then continues with the remaining ones
    @Suppress("UnusedPrivateMember")
    private fun updateAllShanghai(firmwareUpdates: List<SyncApiModel>): Promise<Boolean, Throwable, Int> =
        when (firmwareUpdates.isEmpty()) {
            // An empty list resolves at once with true. It also ends the recursion started below.
            true -> DeferredObject<Boolean, Throwable, Int>().resolve(true).promise()
            // Sequential, not parallel: the next item starts only after this one resolves.
            // DonePipe runs only on success, so a rejection stops the remaining items and rejects
            // the whole chain. Three updates therefore mean three nested calls, each on a list one
            // shorter.
            false -> updateShanghaiCommand.execute(firmwareUpdates[0])
                .then(DonePipe<Boolean, Boolean, Throwable, Int> {
                    updateAllShanghaiCommand.execute(firmwareUpdates.drop(1))
                })
        }

    @Suppress("UnusedPrivateMember")
    private fun updateAllSingapur(firmwareUpdates: List<SyncApiModel>): Promise<Boolean, Throwable, Int> =
        when (firmwareUpdates.isEmpty()) {
            // An empty list resolves immediately with true and ends the recursion.
            true -> DeferredObject<Boolean, Throwable, Int>().resolve(true).promise()
            // Same one-at-a-time chain as updateAllShanghai; a failed item leaves the rest
            // unprocessed.
            false -> updateSingapurCommand.execute(firmwareUpdates[0])
                .then(DonePipe<Boolean, Boolean, Throwable, Int> {
                    updateAllSingapurCommand.execute(firmwareUpdates.drop(1))
                })
        }

    @Suppress("UnusedPrivateMember")
    private fun updateAllDTI4(firmwareUpdates: List<SyncApiModel>): Promise<Boolean, Throwable, Int> =
        when (firmwareUpdates.isEmpty()) {
            // An empty list resolves immediately with true and ends the recursion.
            true -> DeferredObject<Boolean, Throwable, Int>().resolve(true).promise()
            // Same one-at-a-time chain; a failed item leaves the rest unprocessed.
            false -> updateDti4Command.execute(firmwareUpdates[0])
                .then(DonePipe<Boolean, Boolean, Throwable, Int> {
                    updateAllDTI4Command.execute(firmwareUpdates.drop(1))
                })
        }
    //endregion Updaters

    //region Checkers

    @Suppress("LongMethod")
    private fun checkRiflescope(nothing: Unit): Promise<SyncDataBaseApiModel, Throwable, Int> =
        apiDbSettingsService.getDatabaseUpdateDataAsync("RifleScope")
            .then<SyncDataBaseApiModel, Throwable, Int> (CallbackDispatcher(12, Pair(">", "RifleScope")))

    /**
     * Same request as checkRiflescope, keyed by the "Ammunition" table name.
     */
    @Suppress("LongMethod")
    private fun checkAmmunition(nothing: Unit): Promise<SyncDataBaseApiModel, Throwable, Int> =
        apiDbSettingsService.getDatabaseUpdateDataAsync("Ammunition")
            .then<SyncDataBaseApiModel, Throwable, Int> (CallbackDispatcher(12, Pair(">", "Ammunition")))

    /**
     * Same request as checkRiflescope, keyed by the "Product" table name.
     */
    @Suppress("LongMethod")
    private fun checkProducts(nothing: Unit): Promise<SyncDataBaseApiModel, Throwable, Int> =
        apiDbSettingsService.getDatabaseUpdateDataAsync("Product")
            .then<SyncDataBaseApiModel, Throwable, Int> (CallbackDispatcher(12, Pair(">", "Product")))

    @Suppress("LongMethod")
    private fun checkSingapur(data: Pair<String, Boolean>): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // -1 marks a product with no stored version.
        val version = singapurPreferences.getLong(data.first)
        return when {
            // The stored version is sent only when one exists and data.second is false. Otherwise
            // -1 is sent and the result goes to dispatcher code 9 instead of 10.
            version != -1L && !data.second ->
                apiConnService.getFirmwareInfoC(version, getVersionName(), data.first, data.second)
                    .then(CallbackDispatcher(10, data))

            else -> apiConnService.getFirmwareInfoC(-1L, getVersionName(), data.first, data.second).then(CallbackDispatcher(9, data))
        }
    }

    @Suppress("LongMethod")
    private fun checkSentosa(productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // -1 marks a product with no stored version.
        val version = sentosaPreferences.getLong(productNumber)
        return when (version == -1L) {
            // Both branches send the same request with the read version. They differ only in
            // dispatcher code: 8 when nothing is stored, 10 otherwise.
            true -> apiConnService.getFirmwareInfoB(version, getVersionName(), productNumber)
                .then(CallbackDispatcher(8, productNumber))
            false -> apiConnService.getFirmwareInfoB(version, getVersionName(), productNumber)
                .then(CallbackDispatcher(10, productNumber))
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun checkAllSentosa(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listSentosa().asPromise()
                .thenPipe<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>> { y ->
                    val list: MutableList<SentosaModel> = mutableListOf()
                    // distinctBy keeps the first entry for each product number, so each product is
                    // checked once.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        // Empty product numbers are dropped after de-duplication. All remaining
                        // checks start at once and are joined by toDeferred.
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x -> checkSentosaCommand.execute(x.productNumber) }.toDeferred()
                }

    @Suppress("LongMethod")
    private fun checkShanghai(productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // -1 marks a product with no stored version.
        val version = shanghaiPreferences.getLong(productNumber)
        // Same request either way. The branch only picks dispatcher code 8 for no stored version,
        // or 10 otherwise.
        return when (version == -1L) {
            true -> apiConnService.getFirmwareInfoB(version, getVersionName(), productNumber)
                .then(CallbackDispatcher(8, productNumber))
            false -> apiConnService.getFirmwareInfoB(version, getVersionName(), productNumber)
                .then(CallbackDispatcher(10, productNumber))
        }
    }

    @Suppress("LongMethod")
    private fun checkDelhi(nothing: Unit): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // Delhi stores a single version under the fixed key "DELHI", not per product number.
        val version = delhiPreferences.getLong("DELHI")
        return when (version == -1L) {
            // Only the dispatcher code differs between branches: 8 when no version is stored, 10
            // otherwise.
            true -> apiConnService.getFirmwareInfo(version, getVersionName())
                .then(CallbackDispatcher(8, "Delhi"))
            false -> apiConnService.getFirmwareInfo(version, getVersionName())
                .then(CallbackDispatcher(10, "Delhi"))
        }
    }

    @Suppress("LongMethod")
    private fun checkAllSingapur(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listDti4().asPromise()
                .thenPipe<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>> { y ->
                    val list: MutableList<Dti4Model> = mutableListOf()
                    // One check per distinct, non-empty product number.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x ->
                        checkSingapurCommand.execute(Pair(x.productNumber, true))
                        checkSingapurCommand.execute(Pair(x.productNumber, false))
                    }.toDeferred()
                }

    @Suppress("LongMethod")
    private fun checkAllDTI4(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listDti4().asPromise()
                .thenPipe<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>> { y ->
                    val list: MutableList<Dti4Model> = mutableListOf()
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x ->
                        checkSingapurCommand.execute(Pair(x.productNumber, true))
                        checkSingapurCommand.execute(Pair(x.productNumber, false))
                    }.toDeferred()
                }

    @Suppress("LongMethod")
    private fun checkAllShanghai(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listShanghai().asPromise()
                .thenPipe<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>> { y ->
                    val list: MutableList<ShanghaiModel> = mutableListOf()
                    // One check per distinct, non-empty product number, all started together.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x -> checkShanghaiCommand.execute(x.productNumber) }.toDeferred()
                }

    @Suppress("LongMethod")
    private fun checkTokio(nothing: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The parameter is used as the product number key; -1 means no stored version.
        val version = tokioPreferences.getLong(nothing)
        return when (version == -1L) {
            // Only the dispatcher code differs between branches: 8 when no version is stored, 10
            // otherwise.
            true -> apiConnService.getFirmwareInfoW(version, getVersionName(), nothing)
                .then(CallbackDispatcher(8, nothing))
            false -> apiConnService.getFirmwareInfoW(version, getVersionName(), nothing)
                .then(CallbackDispatcher(10, nothing))
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun checkAllTokio(nothing: Unit):
        Promise<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>, Throwable, Int> =
            connectedProductsService.listShanghai().asPromise()
                .thenPipe<List<Promise<SyncCPFirmwareApiModel, Throwable, Int>>> { y ->
                    val list: MutableList<ShanghaiModel> = mutableListOf()
                    // Reads the same product status list as checkAllShanghai, but runs the Tokio
                    // check for each distinct, non-empty product number.
                    list.addAll(y.distinctBy { it.productNumber })
                    list.apply {
                        removeAll { it.productNumber.isEmpty() }
                    }.map { x -> checkTokioCommand.execute(x.productNumber) }.toDeferred()
                }

    //endregion Checkers

    @Suppress("LongMethod")
    private fun getFirmwareList(nothing: Unit): Promise<FirmwareListModel, Throwable, Int> {
        return apiConnService.getFirmwareList(0).then(CallbackDispatcher(18, Unit))
    }

    //endregion COMMAND-IMPLs

    // Reads the stored version, but always requests the full firmware info
    fun checkProductUpdate(productNumber: String): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The read value is discarded; the request always uses -1.
        shanghaiPreferences.getLong(productNumber)
        return apiConnService.getFirmwareInfoB(-1L, getVersionName(), productNumber)
            .then(ConnectivityStringCallback(productNumber, 8))
    }

    // Reads the stored version, but always requests the full firmware info
    fun checkSingapurUpdate(data: Pair<String, Boolean>): Promise<SyncCPFirmwareApiModel, Throwable, Int> {
        // The read value is discarded; the request always uses -1.
        singapurPreferences.getLong(data.first)
        return apiConnService.getFirmwareInfoC(-1L, getVersionName(), data.first, data.second)
            .then(CallbackDispatcher(9, data))
    }

    @Suppress("LongParameterList")
    fun getAllShanghai(update: Boolean) {
        // Entries with an empty product number are filtered out before checking. The listener is
        // told once, after all checks settle: a rejection reports an error, otherwise
        // onUpdateFinished gets the caller's flag.
        connectedProductsService.listShanghai().asPromise()
            .thenOnViewModel { models: List<ShanghaiModel> -> models.filter { it.productNumber.isNotEmpty() } }
            .then(DoneCallback<List<ShanghaiModel>> { models ->
                models.map { checkShanghaiCommand.execute(it.productNumber) }.toDeferred()
                    .always { _, _, rejected ->
                        if (rejected != null) {
                            listener?.onUpdateFailure()
                        } else {
                            listener?.onUpdateSuccess()
                        }
                    }
            })
    }

    // region Utils

    private fun notifyProgress() {
        // Reports the rounded mean of all task progress values, e.g. 40 and 71 give 55.5, reported
        // as 56. The map must not be empty: the average of no values is NaN, and roundToInt throws
        // on NaN.
        listener?.onUpdateProgress(progressMap.values.average().roundToInt())
    }

    /**
     * Ends with the path separator, so a file name can be appended directly.
     */
    private fun getCachePath(): String = context.cacheDir.toString() + File.separator

    companion object {

        private var maxParallelTasks = 3
        private var maxRetryCount = 3

        /**
         * Returns null when the result at that index is not a SyncCPFirmwareApiModel, instead of
         * throwing a ClassCastException.
         */
        private fun getSyncCPFirmwareResult(results: MultipleResults, index: Int): SyncCPFirmwareApiModel? =
                (results[index].result as? SyncCPFirmwareApiModel)

        /**
         * Returns null when the result at that index is not a SyncApiModel.
         */
        private fun getSyncApiResult(results: MultipleResults, index: Int): SyncApiModel? {
            return (results[index].result as? SyncApiModel)
        }

        // Version name without the build number
        @JvmStatic
        fun getVersionName(): String = "8.0.4 (534)".split(" ")[0]
    }

    // endregion Utils
}
