/*
 * Dagger factory for SelteRiaRootViewModel that combines the SelteRia service, global settings,
 * the preference helper and the notification hub.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import javax.inject.Provider

/**
 * Each get() creates a new SelteRiaRootViewModel. Global settings and the preference helper
 * arrive as concrete factories and are stored below as Provider values.
 */
class SelteRiaModule_ProvideViewModelFactory(
  @JvmField val module: SelteRiaModule,
  @JvmField val selteRiaService: Provider<ISelteRiaService>,
  globalSettings: SettingsModule_ProvideGlobalSettingsFactory,
  preferenceHelper: AppModule_ProvidePreferHelperFactory,
  @JvmField val notificationHubService: Provider<ICommonNotificationHubService>
) : Factory<Any> {
  @JvmField val globalSettings: Provider<IGlobalSettings> = globalSettings
  @JvmField val preferenceHelper: Provider<PreferenceHelper> = preferenceHelper

  /**
   * The providers are queried in constructor order, and each call yields a separate view model.
   * Any sharing of one root view model across screens has to come from scoping applied around this
   * factory.
   */
  override fun get(): Any = SelteRiaRootViewModel(
      selteRiaService.get(), globalSettings.get(), preferenceHelper.get(), notificationHubService.get())
}
