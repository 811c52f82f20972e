/*
 * Builds a DiaryEntryEditViewModel for Dagger from eleven injected dependencies. The constructor
 * accepts a mix of concrete generated factories and plain Provider instances. It stores each one
 * as a Provider of the type that argument yields, so get() only ever talks to the Provider
 * interface. Every get() call pulls one value from each provider and then constructs a new view
 * model from them. The static create() helper is only a second way to reach the constructor.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntryEditViewModel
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
 * Implements Dagger's Factory, so callers obtain the view model through get(). The concrete
 * factory parameter types tie this class to those particular generated providers rather than to
 * any Provider of the same value type.
 */
public class DiaryEntryEditModule_ProviderViewModelFactory(
    val module: DiaryEntryEditModule,
    settingsProvider: SettingsModule_ProvideGlobalSettingsFactory,
    weatherServiceProvider: ApiModule_ProvideWeatherApiFactory,
    diaryServiceProvider: DataModule_ProvidesCachedDiaryFactory,
    huntingGroundServiceProvider: Provider<ISelteRiaService>,
    profileServiceProvider: Provider<IMyProfileService>,
    imageProvider: ImageProvider_Factory,
    videoProvider: VideoProvider_Factory,
    productsDatabaseProvider: Provider<IProductsDatabase>,
    preferenceHelperProvider: AppModule_ProvidePreferHelperFactory,
    profileMapperProvider: MyProfileMapper_Factory,
    connectedProductServiceProvider: DataModule_ProvidesCachedConnFactory
) : Factory<DiaryEntryEditViewModel> {
  /**
   * Each field widens its constructor argument to Provider<T>. This compiles only because every
   * concrete factory passed in is itself a Provider of the matching type, so if one of them is
   * changed to yield a different type, the error surfaces in these assignments.
   */
  val settingsProvider: Provider<IGlobalSettings> = settingsProvider

  val weatherServiceProvider: Provider<IApiWeatherService> = weatherServiceProvider

  val diaryServiceProvider: Provider<IDiaryService> = diaryServiceProvider

  val huntingGroundServiceProvider: Provider<ISelteRiaService> = huntingGroundServiceProvider

  val profileServiceProvider: Provider<IMyProfileService> = profileServiceProvider

  val imageProvider: Provider<ImageProvider> = imageProvider

  val videoProvider: Provider<VideoProvider> = videoProvider

  val productsDatabaseProvider: Provider<IProductsDatabase> = productsDatabaseProvider

  val preferenceHelperProvider: Provider<PreferenceHelper> = preferenceHelperProvider

  val profileMapperProvider: Provider<MyProfileMapper> = profileMapperProvider

  val connectedProductServiceProvider: Provider<IConnectedProductService> = connectedProductServiceProvider

  /**
   * Nothing is cached here: each call asks all eleven providers for a value and returns a fresh
   * view model. Whether two view models end up sharing a service depends only on how those
   * providers hand out instances.
   */
  override fun get(): DiaryEntryEditViewModel {
    val settings: IGlobalSettings = settingsProvider.get()
    val weatherService: IApiWeatherService = weatherServiceProvider.get()
    val diaryService: IDiaryService = diaryServiceProvider.get()
    val huntingGroundService: ISelteRiaService = huntingGroundServiceProvider.get()
    val profileService: IMyProfileService = profileServiceProvider.get()
    val image: ImageProvider = this.imageProvider.get()
    val video: VideoProvider = this.videoProvider.get()
    val productsDatabase: IProductsDatabase = productsDatabaseProvider.get()
    val preferenceHelper: PreferenceHelper = preferenceHelperProvider.get()
    val profileMapper: MyProfileMapper = profileMapperProvider.get()
    val connectedProductService: IConnectedProductService = connectedProductServiceProvider.get()
    // Arguments are positional and follow the view model constructor, not the resolution order
    // above. For example, huntingGroundService is resolved fourth but passed first, settings is
    // resolved first but passed seventh, and image and video come last.
    return DiaryEntryEditViewModel(
        huntingGroundService,
        profileMapper,
        profileService,
        weatherService,
        connectedProductService,
        diaryService,
        settings,
        productsDatabase,
        preferenceHelper,
        image,
        video)
  }

  companion object {
    @JvmStatic
    fun create(
        module: DiaryEntryEditModule,
        settingsProvider: SettingsModule_ProvideGlobalSettingsFactory,
        weatherServiceProvider: ApiModule_ProvideWeatherApiFactory,
        diaryServiceProvider: DataModule_ProvidesCachedDiaryFactory,
        huntingGroundServiceProvider: Provider<ISelteRiaService>,
        profileServiceProvider: Provider<IMyProfileService>,
        imageProvider: ImageProvider_Factory,
        videoProvider: VideoProvider_Factory,
        productsDatabaseProvider: Provider<IProductsDatabase>,
        preferenceHelperProvider: AppModule_ProvidePreferHelperFactory,
        profileMapperProvider: MyProfileMapper_Factory,
        connectedProductServiceProvider: DataModule_ProvidesCachedConnFactory
    ): DiaryEntryEditModule_ProviderViewModelFactory {
      return DiaryEntryEditModule_ProviderViewModelFactory(module, settingsProvider, weatherServiceProvider, diaryServiceProvider, huntingGroundServiceProvider, profileServiceProvider, imageProvider, videoProvider, productsDatabaseProvider, preferenceHelperProvider, profileMapperProvider, connectedProductServiceProvider)
    }
  }
}
