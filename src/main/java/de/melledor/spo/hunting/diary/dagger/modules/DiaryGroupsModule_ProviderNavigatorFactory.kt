/*
 * Supplies a DiaryGroupsNavigator that links the DiaryGroupsFragment with the parent
 * IDiaryMainNavigator. Because InstanceFactory returns the single fragment it wraps, every
 * navigator built by get() references that fragment. The parent comes from whatever
 * IDiaryMainNavigator provider the graph supplies.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryGroupsFragment
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.DiaryGroupsNavigator

import javax.inject.Provider

public class DiaryGroupsModule_ProviderNavigatorFactory(
    val module: DiaryGroupsModule,
    fragmentProvider: InstanceFactory<DiaryGroupsFragment>,
    navigatorProvider: Provider<IDiaryMainNavigator>
) : Factory<DiaryGroupsNavigator> {
  val fragmentProvider: Provider<DiaryGroupsFragment> = fragmentProvider

  val navigatorProvider: Provider<IDiaryMainNavigator> = navigatorProvider

  override fun get(): DiaryGroupsNavigator {
    val fragment: DiaryGroupsFragment = fragmentProvider.get()
    val root: IDiaryMainNavigator = navigatorProvider.get()
    return DiaryGroupsNavigator(fragment, root)
  }
}
