/*
 * Supplies a DiaryEntryCreateNavigator from the entry create fragment and the diary main
 * navigator. InstanceFactory always returns the single fragment it wraps, so every navigator from
 * get shares that fragment while each call still makes a new navigator.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryCreateFragment
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.entry.DiaryEntryCreateNavigator

import javax.inject.Provider

/**
 * The navigator parameter is a plain Provider, so any IDiaryMainNavigator binding can be supplied,
 * while the fragment must come wrapped in an InstanceFactory.
 */
class DiaryEntryCreateModule_ProviderNavigatorFactory(
  @JvmField val module: DiaryEntryCreateModule,
  fragment: InstanceFactory<DiaryEntryCreateFragment>,
  navigator: Provider<IDiaryMainNavigator>
) : Factory<DiaryEntryCreateNavigator> {
  @JvmField val fragment: Provider<DiaryEntryCreateFragment> = fragment
  @JvmField val navigator: Provider<IDiaryMainNavigator> = navigator

  public override fun `get`(): DiaryEntryCreateNavigator = DiaryEntryCreateNavigator(fragment.get(),
      navigator.get())
}
