/*
 * Produces a NewsDiaryEntryNavigator that wraps a DiaryEntryDetailsRootFragment from the diary
 * package, using the fragment stored in an InstanceFactory.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.news.navigators.NewsDiaryEntryNavigator

class NewsDiaryEntryDetailsRootModule_ProviderNavigatorFactory(
  val module: NewsDiaryEntryDetailsRootModule,
  val fragmentProvider: InstanceFactory<DiaryEntryDetailsRootFragment>
) : Factory<NewsDiaryEntryNavigator> {
  /**
   * A new navigator per call, always around the single fragment stored in the InstanceFactory.
   */
  override fun get(): NewsDiaryEntryNavigator {
    val fragment = fragmentProvider.get()
    return NewsDiaryEntryNavigator(fragment)
  }
}
