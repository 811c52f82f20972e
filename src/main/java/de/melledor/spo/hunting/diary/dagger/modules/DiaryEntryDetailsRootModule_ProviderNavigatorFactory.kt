/*
 * Supplies a DiaryEntryNavigator from the details root fragment and an IDiaryEntryMainNavigator,
 * the entry-level navigator rather than the diary main one. The fragment comes from an
 * InstanceFactory, so each get call creates a new navigator tied to that one fragment instance.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.entry.DiaryEntryNavigator

import javax.inject.Provider

class DiaryEntryDetailsRootModule_ProviderNavigatorFactory(
  @JvmField val module: DiaryEntryDetailsRootModule,
  fragment: InstanceFactory<DiaryEntryDetailsRootFragment>,
  navigator: Provider<IDiaryEntryMainNavigator>
) : Factory<DiaryEntryNavigator> {
  @JvmField val fragment: Provider<DiaryEntryDetailsRootFragment> = fragment
  @JvmField val navigator: Provider<IDiaryEntryMainNavigator> = navigator

  /**
   * The fragment comes first and the navigator second, matching the DiaryEntryNavigator
   * constructor. Both are resolved fresh on each call.
   */
  public override fun `get`(): DiaryEntryNavigator = DiaryEntryNavigator(fragment.get(),
      navigator.get())
}
