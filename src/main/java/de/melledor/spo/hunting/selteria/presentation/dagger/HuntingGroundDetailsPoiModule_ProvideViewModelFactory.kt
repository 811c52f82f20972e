/*
 * Factory that builds a new HuntingGroundDetailsPoiViewModel on every get call, passing in the
 * entry tabs view model taken from its provider at that moment. Whether that view model is shared
 * depends on the provider's scope.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsPoiViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel

class HuntingGroundDetailsPoiModule_ProvideViewModelFactory(
  private val module: HuntingGroundDetailsPoiModule,
  private val entryTabsViewModelProvider: javax.inject.Provider<HuntingGroundEntryTabsViewModel>
) : Factory<HuntingGroundDetailsPoiViewModel> {
  override fun get(): HuntingGroundDetailsPoiViewModel = HuntingGroundDetailsPoiViewModel(
      entryTabsViewModelProvider.get())
}
