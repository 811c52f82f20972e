/*
 * Supplies a DiaryHuntingGroundNavigator that links the DiaryHuntingGroundFragment to the parent
 * IDiaryMainNavigator. The fragment provider is an InstanceFactory, which keeps handing back the
 * single wrapped fragment, so each new navigator from get() is bound to that fragment. The parent
 * comes from a general Provider.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryHuntingGroundFragment
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.DiaryHuntingGroundNavigator

import javax.inject.Provider

public class DiaryHuntingGroundModule_ProviderNavigatorFactory(
    val module: DiaryHuntingGroundModule,
    fragmentProvider: InstanceFactory<DiaryHuntingGroundFragment>,
    navigatorProvider: Provider<IDiaryMainNavigator>
) : Factory<DiaryHuntingGroundNavigator> {
  val fragmentProvider: Provider<DiaryHuntingGroundFragment> = fragmentProvider

  val navigatorProvider: Provider<IDiaryMainNavigator> = navigatorProvider

  override fun get(): DiaryHuntingGroundNavigator {
    val fragment: DiaryHuntingGroundFragment = fragmentProvider.get()
    val root: IDiaryMainNavigator = navigatorProvider.get()
    return DiaryHuntingGroundNavigator(fragment, root)
  }
}
