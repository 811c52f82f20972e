/*
 * Supplies a DiaryEntryEditNavigator from the edit fragment and an IDiaryEntryMainNavigator. The
 * fragment is taken from an InstanceFactory, so every navigator that get creates refers to that
 * same fragment instance, while the navigator object itself is new on each call.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.entry.DiaryEntryEditNavigator

import javax.inject.Provider

/**
 * This factory uses the entry-level IDiaryEntryMainNavigator, like the details root factory,
 * rather than the diary main navigator used by the create and entries factories.
 */
class DiaryEntryEditModule_ProviderNavigatorFactory(
  @JvmField val module: DiaryEntryEditModule,
  fragment: InstanceFactory<DiaryEntryEditFragment>,
  navigator: Provider<IDiaryEntryMainNavigator>
) : Factory<DiaryEntryEditNavigator> {
  @JvmField val fragment: Provider<DiaryEntryEditFragment> = fragment
  @JvmField val navigator: Provider<IDiaryEntryMainNavigator> = navigator

  public override fun `get`(): DiaryEntryEditNavigator = DiaryEntryEditNavigator(fragment.get(),
      navigator.get())
}
