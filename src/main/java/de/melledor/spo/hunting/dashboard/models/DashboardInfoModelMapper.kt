/*
 * Turns a DashboardApiModel into a DashboardInfoModel in two ways. mapToDashBoard first drops the
 * entries that a section's settings mark hidden and then converts each section. mapToSettings
 * converts every entry unfiltered. removeHiddenElements is the shared filter, keyed by entry id
 * or, for diary entries, by entry type. In both mappers, ballistic profiles that fail to convert
 * are logged and skipped rather than failing the whole mapping.
 */
package de.melledor.spo.hunting.dashboard.models

import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper
import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.diary.mappers.DiaryMapper
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.news.mappers.NewsMapper
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IForecastSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.models.settings.EntriesSettingsSet

import timber.log.Timber

fun DashboardApiModel.mapToDashBoard(
        dataService: IBallisticDataProvider,
        settings: IDashboardSettings,
        productsProvider: IProductsDatabase,
        language: String,
        forecastSettings: IForecastSettings,
        globalSettings: IGlobalSettings): DashboardInfoModel
{
    // Locations are only filtered, not converted. removeAll acts on the fresh ArrayList from
    // removeHiddenElements, so the API model's list stays untouched. When the dashboard is
    // disabled, the location with id 0 is also removed, e.g. ids [0, 5] become [5]. News is the
    // only section passed through without a visibility filter.
    return DashboardInfoModel(

            this.ballistic.removeHiddenElements(settings.ballisticSettings)
                    .mapNotNull {
                // A profile whose conversion throws becomes null and is dropped by mapNotNull, so
                // one bad profile does not abort the dashboard.
                try
                {
                    BallisticApiMapper.toProfileModel(dataService, it)
                }
                catch (ex: Exception)
                {
                    Timber.e(ex.message)
                    null
                }
            },

            this.locations.removeHiddenElements(forecastSettings.forecastSettings)
                    .apply { removeAll { !settings.isDashboardEnabled && it.locationId == 0L } },

            this.diary.removeHiddenElements(settings.huntingSettings).map { DiaryMapper.toEntryModel(it) },

            this.connectivity.removeHiddenElements(settings.newsSettings).map { ConnectedProductsMapper.toConnectedProductModel(it) }.filterNotNull(),

            this.products.removeHiddenElements(settings.myProducts)
                    .map { MyProductsMapper.toModel(it, productsProvider) },

            news.map { NewsMapper.mapNews(it, language) },

            this.grounds.removeHiddenElements(settings.diarySettings)
                    .map { HuntingGroundViewModel(SelteRiaMapper().toDomainGround(it), globalSettings, false) }
    )
}

// Maps all entries without applying the visibility settings
fun DashboardApiModel.mapToSettings(
        dataService: IBallisticDataProvider,
        productsProvider: IProductsDatabase,
        language: String,
        globalSettings: IGlobalSettings): DashboardInfoModel
{
    // Same conversions as mapToDashBoard but without filtering. locations is copied into a new
    // list, and connected products that the mapper returns as null are dropped.
    return DashboardInfoModel(

            this.ballistic.mapNotNull {
                try
                {
                    BallisticApiMapper.toProfileModel(dataService, it)
                }
                catch (ex: Exception)
                {
                    Timber.e(ex.message)
                    null
                }
            },

            locations.toList(),

            diary.map { DiaryMapper.toEntryModel(it) },

            connectivity.map { ConnectedProductsMapper.toConnectedProductModel(it) }.filterNotNull(),

            products.map { MyProductsMapper.toModel(it, productsProvider) },

            news.map { NewsMapper.mapNews(it, language) },

            this.grounds.map { HuntingGroundViewModel(SelteRiaMapper().toDomainGround(it), globalSettings, false) })
}

/**
 * Returns a new ArrayList holding the entries whose settings record is missing or visible. For
 * example, settings {7: hidden} turn ids [3, 7] into [3]. A DiaryApiModel is looked up by the
 * ordinal of its entryType, so entryType must be non-null, and reordering that enum's constants
 * changes which saved setting applies. A null from isVisible.get() throws.
 */
fun <T: ICacheEntry> List<T>.removeHiddenElements(settings: EntriesSettingsSet): ArrayList<T> =
    filterNot { entry ->
        // Diary entries are configured per entry type, all other entries per id
        val id = if (entry is DiaryApiModel) entry.entryType!!.ordinal.toLong() else entry.id
        settings[id]?.let { !it.isVisible.get()!! } ?: false
    }.toCollection(ArrayList())
