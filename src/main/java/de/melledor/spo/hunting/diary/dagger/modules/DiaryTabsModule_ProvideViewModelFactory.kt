/*
 * Supplies a new DiaryTabsViewModel on each get() from the diary filter settings and the
 * DiaryMainViewModel, passed in that order. The groups and hunting-ground view model factories in
 * turn take a Provider<DiaryTabsViewModel>, the type this factory produces.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.dagger.DiaryModule_ProvideDiaryFilterSettingsFactory
import de.melledor.spo.hunting.diary.viewmodels.DiaryMainViewModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings

import javax.inject.Provider

public class DiaryTabsModule_ProvideViewModelFactory(
    val module: DiaryTabsModule,
    settingsProvider: DiaryModule_ProvideDiaryFilterSettingsFactory,
    mainViewModelProvider: Provider<DiaryMainViewModel>
) : Factory<DiaryTabsViewModel> {
  val settingsProvider: Provider<IDiaryFilterSettings> = settingsProvider

  val mainViewModelProvider: Provider<DiaryMainViewModel> = mainViewModelProvider

  override fun get(): DiaryTabsViewModel {
    val settings: IDiaryFilterSettings = settingsProvider.get()
    val root: DiaryMainViewModel = mainViewModelProvider.get()
    return DiaryTabsViewModel(settings, root)
  }
}
