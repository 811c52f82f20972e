/*
 * Supplies a DiaryTabsNavigator that binds the DiaryTabsFragment to the parent
 * IDiaryMainNavigator. InstanceFactory returns the one fragment it was built with, so every
 * navigator from get() shares it, while each call creates a new navigator object.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.DiaryTabsFragment
import de.melledor.spo.hunting.diary.navigation.DiaryTabsNavigator
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator

import javax.inject.Provider

public class DiaryTabsModule_ProviderNavigatorFactory(
    val module: DiaryTabsModule,
    fragmentProvider: InstanceFactory<DiaryTabsFragment>,
    navigatorProvider: Provider<IDiaryMainNavigator>
) : Factory<DiaryTabsNavigator> {
  val fragmentProvider: Provider<DiaryTabsFragment> = fragmentProvider

  val navigatorProvider: Provider<IDiaryMainNavigator> = navigatorProvider

  override fun get(): DiaryTabsNavigator {
    val fragment: DiaryTabsFragment = fragmentProvider.get()
    val root: IDiaryMainNavigator = navigatorProvider.get()
    return DiaryTabsNavigator(fragment, root)
  }
}
