/*
 * Supplies a DiaryEntryCreateViewModel to Dagger from eleven providers that cover settings,
 * weather, diary data, image and video providers, the products database, preferences, grounds,
 * profile service, profile mapper and connected products. Callers obtain an instance through the
 * static create method or the constructor, both taking the same arguments in the same order. get
 * then resolves every provider and passes the results to the view model constructor. The class is
 * internal, so only code in the same module can create it.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryCreateViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper_Factory
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiWeatherService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideWeatherApiFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.ImageProvider_Factory
import de.melledor.spo.hunting.shared.providers.VideoProvider
import de.melledor.spo.hunting.shared.providers.VideoProvider_Factory

import javax.inject.Provider

/**
 * Most parameters are concrete factory types rather than plain Providers. The fields below widen
 * each one to a Provider of the type it yields.
 */
internal class DiaryEntryCreateModule_DiaryEntryEditViewModelFactory(
  @JvmField val module: DiaryEntryCreateModule,
  globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
  apiWeatherService: ApiModule_ProvideWeatherApiFactory,
  diaryService: DataModule_ProvidesCachedDiaryFactory,
  imageProvider: ImageProvider_Factory,
  videoProvider: VideoProvider_Factory,
  productsDatabase: Provider<IProductsDatabase>,
  preferenceHelper: AppModule_ProvidePreferHelperFactory,
  selteRiaService: Provider<ISelteRiaService>,
  profileService: Provider<IMyProfileService>,
  profileMapper: MyProfileMapper_Factory,
  connectedProductService: DataModule_ProvidesCachedConnFactory
) : Factory<DiaryEntryCreateViewModel> {
  /**
   * All eleven fields stay fixed after construction. get reads them each time it is called and
   * never caches what they return.
   */
  @JvmField val globalSettings: Provider<IGlobalSettings> = globalSettings
  @JvmField val apiWeatherService: Provider<IApiWeatherService> = apiWeatherService
  @JvmField val diaryService: Provider<IDiaryService> = diaryService
  @JvmField val imageProvider: Provider<ImageProvider> = imageProvider
  @JvmField val videoProvider: Provider<VideoProvider> = videoProvider
  /**
   * The products database, grounds service and profile service arrive as plain Providers, so any
   * binding of those interfaces can be supplied here.
   */
  @JvmField val productsDatabase: Provider<IProductsDatabase> = productsDatabase
  @JvmField val preferenceHelper: Provider<PreferenceHelper> = preferenceHelper
  @JvmField val selteRiaService: Provider<ISelteRiaService> = selteRiaService
  @JvmField val profileService: Provider<IMyProfileService> = profileService
  @JvmField val profileMapper: Provider<MyProfileMapper> = profileMapper
  @JvmField val connectedProductService: Provider<IConnectedProductService> = connectedProductService

  /**
   * Every provider is resolved before the constructor runs. If one of them throws, no view model
   * is created, and the lookups that already ran are not undone.
   */
  public override fun `get`(): DiaryEntryCreateViewModel {
    val settings = globalSettings.get()
    val weatherService = apiWeatherService.get()
    val diary = diaryService.get()
    val images = imageProvider.get()
    val videos = videoProvider.get()
    val database = productsDatabase.get()
    val preferences = preferenceHelper.get()
    val groundsService = selteRiaService.get()
    val profile = profileService.get()
    val mapper = profileMapper.get()
    val connectedProducts = connectedProductService.get()
    // Argument order follows the view model constructor: grounds service, mapper, profile,
    // weather, connected products, diary, settings, database, preferences, images, videos. This
    // differs from the fetch order above. When adding a dependency, keep this list aligned with
    // the constructor rather than with the fields.
    return DiaryEntryCreateViewModel(groundsService, mapper, profile, weatherService,
        connectedProducts, diary, settings, database, preferences, images, videos)
  }

  /**
   * The companion exposes a factory method that mirrors the constructor one to one.
   */
  public companion object {
    @JvmStatic
    public fun create(
      module: DiaryEntryCreateModule,
      globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
      apiWeatherService: ApiModule_ProvideWeatherApiFactory,
      diaryService: DataModule_ProvidesCachedDiaryFactory,
      imageProvider: ImageProvider_Factory,
      videoProvider: VideoProvider_Factory,
      productsDatabase: Provider<IProductsDatabase>,
      preferenceHelper: AppModule_ProvidePreferHelperFactory,
      selteRiaService: Provider<ISelteRiaService>,
      profileService: Provider<IMyProfileService>,
      profileMapper: MyProfileMapper_Factory,
      connectedProductService: DataModule_ProvidesCachedConnFactory
    ): DiaryEntryCreateModule_DiaryEntryEditViewModelFactory =
        DiaryEntryCreateModule_DiaryEntryEditViewModelFactory(module, globalSettings,
        apiWeatherService, diaryService, imageProvider, videoProvider, productsDatabase,
        preferenceHelper, selteRiaService, profileService, profileMapper,
        connectedProductService)
  }
}
