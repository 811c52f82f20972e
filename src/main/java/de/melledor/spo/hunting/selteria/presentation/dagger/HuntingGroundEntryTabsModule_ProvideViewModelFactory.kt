/*
 * Produces a HuntingGroundEntryTabsViewModel for dagger from twelve dependencies. Eight arrive as
 * Provider instances and four as concrete generated factories stored as Provider fields. Each
 * get() call resolves every provider exactly once, in a fixed sequence, into local variables. It
 * then hands them to the view model constructor in the different order that the constructor's
 * parameter list requires. The companion create function forwards its arguments straight to the
 * constructor, so callers can build this factory with a static call.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundDiaryHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundMembersHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper_Factory
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService

import javax.inject.Provider

class HuntingGroundEntryTabsModule_ProvideViewModelFactory(
  val module: HuntingGroundEntryTabsModule,
  val selteRiaServiceProvider: Provider<ISelteRiaService>,
  settingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
  diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
  permissionHelperFactory: HuntingGroundPermissionHelper_Factory,
  val profileServiceProvider: Provider<IMyProfileService>,
  val huntingGroundHubProvider: Provider<IHuntingGroundHub>,
  val groundInfoHubServiceProvider: Provider<IHuntingGroundInfoHubService>,
  val poiHubServiceProvider: Provider<IPoiHubService>,
  val diaryHubServiceProvider: Provider<IHuntingGroundDiaryHubService>,
  val membersHubServiceProvider: Provider<IHuntingGroundMembersHubService>,
  val notificationHubServiceProvider: Provider<ICommonNotificationHubService>,
  preferenceHelperFactory: AppModule_ProvidePreferHelperFactory
) : Factory<Any> {
  /**
   * These four fields hold concrete factories upcast to Provider. The assignment compiles only
   * because each factory type is a Provider of the listed dependency, so a replacement factory
   * class must provide the same type.
   */
  val settingsProvider: Provider<IGlobalSettings> = settingsFactory
  val diaryServiceProvider: Provider<IDiaryService> = diaryServiceFactory
  val permissionHelperProvider: Provider<HuntingGroundPermissionHelper> = permissionHelperFactory
  val preferenceHelperProvider: Provider<PreferenceHelper> = preferenceHelperFactory

  override fun get(): Any {
    // Resolving into locals first fixes the order in which providers are asked: selteria service
    // first, preference helper last. Any provider whose get() has side effects runs in this order,
    // whatever the constructor's argument order is.
    val selteRiaService = selteRiaServiceProvider.get()
    val settings = settingsProvider.get()
    val diaryService = diaryServiceProvider.get()
    val permissionHelper = permissionHelperProvider.get()
    val profileService = profileServiceProvider.get()
    val huntingGroundHub = huntingGroundHubProvider.get()
    val groundInfoHubService = groundInfoHubServiceProvider.get()
    val poiHubService = poiHubServiceProvider.get()
    val diaryHubService = diaryHubServiceProvider.get()
    val membersHubService = membersHubServiceProvider.get()
    val notificationHubService = notificationHubServiceProvider.get()
    val preferenceHelper = preferenceHelperProvider.get()
    // Arguments are passed by position, so this order must match the view model constructor's
    // parameter list. That list starts with the hub and the diary, info, members and POI hub
    // services, then takes the remaining services, helpers and settings.
    return HuntingGroundEntryTabsViewModel(huntingGroundHub, diaryHubService, groundInfoHubService,
        membersHubService, poiHubService, selteRiaService, permissionHelper, profileService,
        diaryService, settings, preferenceHelper, notificationHubService)
  }

  companion object {
    @JvmStatic
    fun create(module: HuntingGroundEntryTabsModule,
        selteRiaServiceProvider: Provider<ISelteRiaService>,
        settingsFactory: SettingsModule_ProvideGlobalSettingsFactory,
        diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
        permissionHelperFactory: HuntingGroundPermissionHelper_Factory,
        profileServiceProvider: Provider<IMyProfileService>,
        huntingGroundHubProvider: Provider<IHuntingGroundHub>,
        groundInfoHubServiceProvider: Provider<IHuntingGroundInfoHubService>,
        poiHubServiceProvider: Provider<IPoiHubService>,
        diaryHubServiceProvider: Provider<IHuntingGroundDiaryHubService>,
        membersHubServiceProvider: Provider<IHuntingGroundMembersHubService>,
        notificationHubServiceProvider: Provider<ICommonNotificationHubService>,
        preferenceHelperFactory: AppModule_ProvidePreferHelperFactory):
        HuntingGroundEntryTabsModule_ProvideViewModelFactory =
        HuntingGroundEntryTabsModule_ProvideViewModelFactory(module, selteRiaServiceProvider,
        settingsFactory, diaryServiceFactory, permissionHelperFactory, profileServiceProvider,
        huntingGroundHubProvider, groundInfoHubServiceProvider, poiHubServiceProvider,
        diaryHubServiceProvider, membersHubServiceProvider, notificationHubServiceProvider,
        preferenceHelperFactory)
  }
}
