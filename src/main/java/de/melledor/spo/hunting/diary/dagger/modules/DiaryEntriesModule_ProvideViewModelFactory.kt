/*
 * Supplies a DiaryEntriesViewModel to Dagger from five providers: filter settings, tabs view
 * model, reminder helper, application rating and the grounds service. get reads all five in turn
 * and then builds a new view model from four of them.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.dagger.DiaryModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.rating.ApplicationRating
import de.melledor.spo.hunting.rating.ApplicationRating_Factory
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper_Factory

import javax.inject.Provider

class DiaryEntriesModule_ProvideViewModelFactory(
  @JvmField val module: DiaryEntriesModule,
  diaryFilterSettings: DiaryModule_ProvideDiaryFilterSettingsFactory,
  diaryTabsViewModel: Provider<DiaryTabsViewModel>,
  reminderHelper: RegisterReminderHelper_Factory,
  applicationRating: ApplicationRating_Factory,
  selteRiaService: Provider<ISelteRiaService>
) : Factory<DiaryEntriesViewModel> {
  /**
   * Concrete factory parameters are widened to Provider fields of the types the view model needs,
   * so get only calls the Provider interface.
   */
  @JvmField val diaryFilterSettings: Provider<IDiaryFilterSettings> = diaryFilterSettings
  @JvmField val diaryTabsViewModel: Provider<DiaryTabsViewModel> = diaryTabsViewModel
  @JvmField val reminderHelper: Provider<RegisterReminderHelper> = reminderHelper
  @JvmField val applicationRating: Provider<ApplicationRating> = applicationRating
  @JvmField val selteRiaService: Provider<ISelteRiaService> = selteRiaService

  /**
   * Each call builds a new view model. The constructor takes tabs view model, grounds service,
   * helper and rating, which is not the order the values are fetched in. When editing, match
   * argument positions to the constructor, not to the field list.
   */
  public override fun `get`(): DiaryEntriesViewModel {
    // The filter settings are resolved but not passed to the view model.
    diaryFilterSettings.get()
    val tabsViewModel = diaryTabsViewModel.get()
    val helper = reminderHelper.get()
    val rating = applicationRating.get()
    val groundsService = selteRiaService.get()
    return DiaryEntriesViewModel(tabsViewModel, groundsService, helper, rating)
  }
}
