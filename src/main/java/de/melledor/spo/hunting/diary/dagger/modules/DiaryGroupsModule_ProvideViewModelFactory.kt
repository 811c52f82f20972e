/*
 * Supplies a new DiaryGroupsViewModel on each get(), built on the DiaryTabsViewModel obtained from
 * the injected provider. The tabs view model arrives through a plain Provider, so whether
 * successive groups view models share one tabs instance is left to that provider.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.dagger.DiaryModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryGroupsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings

import javax.inject.Provider

public class DiaryGroupsModule_ProvideViewModelFactory(
    val module: DiaryGroupsModule,
    settingsProvider: DiaryModule_ProvideDiaryFilterSettingsFactory,
    tabsViewModelProvider: Provider<DiaryTabsViewModel>
) : Factory<DiaryGroupsViewModel> {
  val settingsProvider: Provider<IDiaryFilterSettings> = settingsProvider

  val tabsViewModelProvider: Provider<DiaryTabsViewModel> = tabsViewModelProvider

  override fun get(): DiaryGroupsViewModel {
    // The settings are resolved and required to be non-null, but the view model only takes the root
    val settings: IDiaryFilterSettings = settingsProvider.get()
    val root: DiaryTabsViewModel = tabsViewModelProvider.get()
    return DiaryGroupsViewModel(root)
  }
}
