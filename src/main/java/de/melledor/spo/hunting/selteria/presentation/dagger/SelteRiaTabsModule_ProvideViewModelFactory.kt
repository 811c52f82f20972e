package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaRootViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory
import javax.inject.Provider

/**
 * Each get() creates a new SelteRiaTabsViewModel. The root view model it receives is
 * whatever rootViewModel returns, so any sharing depends on that provider.
 */
class SelteRiaTabsModule_ProvideViewModelFactory(
  @JvmField val module: SelteRiaTabsModule,
  @JvmField val rootViewModel: Provider<SelteRiaRootViewModel>,
  @JvmField val service: Provider<ISelteRiaService>,
  diaryService: DataModule_ProvidesCachedDiaryFactory
) : Factory<Any> {
  @JvmField val diaryService: Provider<IDiaryService> = diaryService

  override fun get(): Any = SelteRiaTabsViewModel(rootViewModel.get(), service.get(), diaryService.get())
}
