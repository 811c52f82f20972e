/*
 * Dagger factory that builds a DiaryMainViewModel from three providers: filter settings, cached
 * diary service and SelteRia service. Each get() pulls its dependencies again and returns a new
 * view model.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.DiaryMainViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedDiaryFactory

import javax.inject.Provider

class DiaryModule_ProvideDiaryVMFactory(
	val module: DiaryModule,
	settingsFactory: DiaryModule_ProvideDiaryFilterSettingsFactory,
	diaryServiceFactory: DataModule_ProvidesCachedDiaryFactory,
	val selteRiaServiceProvider: Provider<ISelteRiaService>
) : Factory<DiaryMainViewModel> {

	/**
	 * The concrete factories are stored as their Provider supertypes, so get() depends only on the
	 * Provider interface.
	 */
	val settingsProvider: Provider<IDiaryFilterSettings> = settingsFactory
	val diaryServiceProvider: Provider<IDiaryService> = diaryServiceFactory

  /**
   * The argument order follows the DiaryMainViewModel constructor: settings, then diary service,
   * then SelteRia service.
   */
  override fun get() = DiaryMainViewModel(
    settingsProvider.get(),
    diaryServiceProvider.get(),
    selteRiaServiceProvider.get()
  )

}
