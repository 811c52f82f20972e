/*
 * Factory that builds a new HuntingGroundDetailsInfoViewModel on every get call. It reads the
 * entry tabs view model and the info hub service from their providers at that moment.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel

class HuntingGroundDetailsInfoModule_ProvideViewModelFactory(
  private val module: HuntingGroundDetailsInfoModule,
  private val entryTabsViewModelProvider: javax.inject.Provider<HuntingGroundEntryTabsViewModel>,
  private val infoHubServiceProvider: javax.inject.Provider<IHuntingGroundInfoHubService>
) : Factory<HuntingGroundDetailsInfoViewModel> {
  /**
   * Whether calls share the entry tabs view model depends only on how its provider is scoped, not
   * on this factory.
   */
  override fun get(): HuntingGroundDetailsInfoViewModel = HuntingGroundDetailsInfoViewModel(
      entryTabsViewModelProvider.get(), infoHubServiceProvider.get())
}
