/*
 * Builds a BallisticMainTabsViewModel from the BallisticMainViewModel supplied by its provider
 * together with GlobalSettings. Each get() call constructs a new tabs view model.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainViewModel
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings_Factory
import javax.inject.Provider

class BallisticTabsModule_ProvideViewModelFactory(
  val module: BallisticTabsModule,
  val rootViewModelProvider: Provider<BallisticMainViewModel>,
  settings: GlobalSettings_Factory
) : Factory<Any> {

  /**
   * Here the concrete GlobalSettings type is injected rather than IGlobalSettings, and its value
   * comes from GlobalSettings_Factory.
   */
  val settings: Provider<GlobalSettings>

  init {
    this.settings = settings
  }

  override fun get(): Any {
    return BallisticMainTabsViewModel(rootViewModelProvider.get(), settings.get())
  }

}
