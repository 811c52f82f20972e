/*
 * Supplies a DiaryEntryMainNavigator that joins the DiaryEntryMainFragment with the parent
 * IDiaryMainNavigator. The fragment comes from an InstanceFactory, which returns the one instance
 * it wraps, so every navigator this factory creates points at that same fragment. Each get() call
 * still builds a new navigator object.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryMainFragment
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.DiaryEntryMainNavigator

import javax.inject.Provider

public class DiaryEntryMainModule_ProviderNavigatorFactory(
    val module: DiaryEntryMainModule,
    fragmentProvider: InstanceFactory<DiaryEntryMainFragment>,
    navigatorProvider: Provider<IDiaryMainNavigator>
) : Factory<DiaryEntryMainNavigator> {
  val fragmentProvider: Provider<DiaryEntryMainFragment> = fragmentProvider

  val navigatorProvider: Provider<IDiaryMainNavigator> = navigatorProvider

  override fun get(): DiaryEntryMainNavigator {
    val fragment: DiaryEntryMainFragment = fragmentProvider.get()
    val root: IDiaryMainNavigator = navigatorProvider.get()
    return DiaryEntryMainNavigator(fragment, root)
  }
}
