/*
 * Supplies a DiaryEntrySharingNavigator that pairs the DiaryEntrySharingFragment with a parent
 * navigator. Unlike the tab navigator factories here, the parent is an IDiaryEntryMainNavigator
 * rather than an IDiaryMainNavigator. The InstanceFactory hands back the one fragment it wraps, so
 * all navigators made here share that fragment.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntrySharingFragment
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.entry.DiaryEntrySharingNavigator

import javax.inject.Provider

public class DiaryEntrySharingModule_ProviderNavigatorFactory(
    val module: DiaryEntrySharingModule,
    fragmentProvider: InstanceFactory<DiaryEntrySharingFragment>,
    navigatorProvider: Provider<IDiaryEntryMainNavigator>
) : Factory<DiaryEntrySharingNavigator> {
  val fragmentProvider: Provider<DiaryEntrySharingFragment> = fragmentProvider

  val navigatorProvider: Provider<IDiaryEntryMainNavigator> = navigatorProvider

  override fun get(): DiaryEntrySharingNavigator {
    val fragment: DiaryEntrySharingFragment = fragmentProvider.get()
    val root: IDiaryEntryMainNavigator = navigatorProvider.get()
    return DiaryEntrySharingNavigator(fragment, root)
  }
}
