package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.interfaces.ICPDelhiDatasourceManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiDataScreenDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiProfilesData
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPDelhiSettingsService
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiDataScreenCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSyncCache

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Product ID keys every cache read and write here; settingsCache holds one DelhiSettingsDataModel
 * per product.
 */
class CPDelhiDatasourceManager @Inject internal constructor(
    settingsApiService: IApiCPDelhiSettingsService,
    dataScreenCache: ICPDelhiDataScreenCache,
    settingsCache: ICPDelhiSettingsCache,
    syncCache: ICPDelhiSyncCache
) : ICPDelhiDatasourceManager {

    internal val settingsCache = settingsCache
    internal val syncCache = syncCache
    private val settingsApiService = settingsApiService
    internal val dataScreenCache = dataScreenCache

    override
    fun saveSettings(settings: CPSettings): Single<CPSettings> {

        val productSettings: CPSettings = settings
        val productID = productSettings.connectedProductId

        // Read before the upload, so both outcomes merge with the cache state from before this
        // call, not from when the response arrives.
        val cachedSettingsModel: DelhiSettingsDataModel?  = settingsCache.getSettings(productID)
        // The cast requires a DelhiSettingsDataModel; any other CPSettings throws
        // ClassCastException right here, before any upload.
        val settingsToApiService: Single<DelhiSettingsDataModel> = settingsApiService.saveSettings(settings as DelhiSettingsDataModel).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

        val soer = settingsToApiService.doOnSuccess{settingsFromResponse: DelhiSettingsDataModel ->

            /* if response from server was successful: add the cached settings models, or new instances, and save the result. */
            val productSettingsModel = cachedSettingsModel?.productSettingsModel ?: DelhiProductSettingsModel()
            // Product and display parts never come from the server response; they come from the
            // cache snapshot, or fresh defaults when nothing is cached.
            val displaySettingsModel = cachedSettingsModel?.displaySettingsModel ?: DelhiDisplaySettingsModel()
            settingsCache.saveSettings(settingsFromResponse.copy(productSettingsModel = productSettingsModel,
                                      displaySettingsModel = displaySettingsModel))

        }.onErrorReturn{ error ->

            /* if an error occured - fallback to (the last existing) settings model and keep new settings. */
            val productSettingsModel = cachedSettingsModel?.productSettingsModel ?: DelhiProductSettingsModel()
            // The failure is swallowed, so subscribers never see the error and get the caller's
            // settings back instead.
            val displaySettingsModel = cachedSettingsModel?.displaySettingsModel ?: DelhiDisplaySettingsModel()
            // Nothing is written to the cache on this path; only the returned value carries the
            // new settings.
            val newSettings = settings.copy(productSettingsModel = productSettingsModel,
                                                                        displaySettingsModel = displaySettingsModel)

            newSettings
        }
        // Unchecked cast of the result type; it relies on DelhiSettingsDataModel being a
        // CPSettings.
        return soer as Single<CPSettings>
    }

    override
    fun syncSettings(productId: Int): Single<CPSettings> {
        // Snapshot taken before the load; it supplies the submodels on success and is the whole
        // result on failure.
        val cachedSettingsModel: DelhiSettingsDataModel?  = settingsCache.getSettings(productId)
        val delhiSettingsModel = settingsApiService.loadSettings(productId)
        val settingsPromiseAsSingle = delhiSettingsModel.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())

        // A failed load reaches the subscriber as this cached snapshot, not as an error.
        val soer = settingsPromiseAsSingle.doOnSuccess { responseSettings ->
            /* add the cached settings models, or new instances, and save the result. */
            val productSettingsModel = cachedSettingsModel?.productSettingsModel ?: DelhiProductSettingsModel()
            val displaySettingsModel = cachedSettingsModel?.displaySettingsModel ?: DelhiDisplaySettingsModel()

            val settingsFromResponse = responseSettings.copy(productSettingsModel = productSettingsModel,
                                                             displaySettingsModel = displaySettingsModel)
            settingsCache.saveSettings(settingsFromResponse)
        }.onErrorReturn{ error ->
            cachedSettingsModel
        }
        return soer as Single<CPSettings>
    }

    override
    fun getDisplaySettings(productId: Long): Single<DelhiDisplaySettingsModel> {
        /* get structure and modify the display settings object from it.  */
        val settings = Single.just(settingsCache.getSettings(productId.toInt()))

        // Single.just read the cache when this method ran, not on subscription. The Long id is
        // narrowed with toInt(), so 4294967301 looks up product 5.
        return settings.map{
            // The id is overwritten with the requested product, whatever id the cached copy held.
            val model = it.displaySettingsModel.copy(id = productId.toInt())
            model
        }
    }

    override
    fun getProductSettings(productId: Long): Single<DelhiProductSettingsModel> {
        /* get structure and modify the product settings object from it.  */
        val settings = Single.just(settingsCache.getSettings(productId.toInt()))

        return settings.map{
            // Same narrowing and id overwrite as getDisplaySettings.
            val model = it.productSettingsModel.copy(id = productId.toInt())
            model
        }
    }

    override
    fun saveDisplaySettings(settings: DelhiDisplaySettingsModel): Single<DelhiSettingsDataModel>
    {
        /* read old data set, because only displaysettings part have to be modified - update only that part of the structure.  */
        val productID = settings.id
        val oldModel = settingsCache.getSettings(productID)
        // Parts missing from the cache become fresh defaults, so the first save for a product
        // creates a complete record.
        val newModel = DelhiSettingsDataModel(connectedProductId = settings.id,
                                              profilesData = oldModel?.profilesData ?: DelhiProfilesData(),
                                              productSettingsModel = oldModel?.productSettingsModel ?: DelhiProductSettingsModel(),
                                              displaySettingsModel = settings)

        // Written as soon as this method is called, even if the returned Single is never
        // subscribed.
        settingsCache.saveSettings(newModel)

        /* we want to return the saved settings. */
        val nextSingleCall = { _: Unit ->
            val returnValue = Single.just(settingsCache.getSettings(settings.id))
            returnValue
        }

        val returnValue = Single.just(Unit)
        // The read-back runs on subscription, so a subscriber sees the cache as it is then, not
        // the model built above.
        return returnValue.flatMap(nextSingleCall)
    }

    override
    fun saveProductSettings(settings: DelhiProductSettingsModel): Single<DelhiSettingsDataModel> {
        /* read old data set, because only productsettings part have to be modified - update only that part of the structure.  */
        val productID = settings.id
        val oldModel = settingsCache.getSettings(productID)
        val newModel = DelhiSettingsDataModel(connectedProductId = settings.id,
                                              profilesData = oldModel?.profilesData ?: DelhiProfilesData(),
                                              productSettingsModel = settings,
                                              displaySettingsModel = oldModel?.displaySettingsModel ?: DelhiDisplaySettingsModel())
        // Same eager write as saveDisplaySettings; only the product part is replaced.
        settingsCache.saveSettings(newModel)

        /* we want to return the saved settings. */
        val nextSingleCall = { _: Unit ->
            val returnValue = Single.just(settingsCache.getSettings(settings.id))
            returnValue
        }

        val returnValue = Single.just(Unit)
        return returnValue.flatMap(nextSingleCall)
    }

    override
    fun setDiagnosticData(productId: Int, data: DelhiToDataModel): Single<DelhiDataScreenDataModel> {
        /* update data set, because only datascreen part have to be modified - update only that part of the structure.  */
        val model = DelhiDataScreenDataModel(connectedProductId = productId,
            operatingMinutes = data.operatingMinutes,
            freeCapacity = data.freeCapacity,
            totalCapacity = data.totalCapacity)

        // Replaces any earlier data screen stored for this product.
        dataScreenCache.saveDataScreen(model)

        /* return saved data screen model. */
        val nextSingleCall =  { _: Unit ->
            val returnValue = Single.just(dataScreenCache.getDataScreen(productId))
            returnValue
        }

        val returnValue = Single.just(Unit)
        // The saved model is read back through getDataScreen when the returned Single is subscribed.
        return returnValue.flatMap(nextSingleCall)
    }

    override
    fun setLastSyncData(syncData: DelhiSyncDataModel): Single<DelhiSyncDataModel?> {
        /* save new sync data and return saved data.  */
        syncCache.saveSync(syncData)
        val nextSingleCall = {_: Unit ->
            val returnValue = Single.just(syncCache.getSync(syncData.id))
            returnValue
        }

        // Read back by syncData.id on subscription, so the result can be null if nothing is stored
        // under that id.
        val returnValue = Single.just(Unit)
        return returnValue.flatMap(nextSingleCall)
    }
}
