/*
 * Supplies a DiaryEntriesNavigator from the entries fragment and the diary main navigator. The
 * fragment comes through an InstanceFactory, which returns the one instance it wraps. Every
 * navigator built by get is therefore bound to that same fragment, while each call creates a new
 * navigator object.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntriesFragment
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.diary.navigation.tabs.DiaryEntriesNavigator

import javax.inject.Provider

class DiaryEntriesModule_ProviderNavigatorFactory(
  @JvmField val module: DiaryEntriesModule,
  fragment: InstanceFactory<DiaryEntriesFragment>,
  navigator: Provider<IDiaryMainNavigator>
) : Factory<DiaryEntriesNavigator> {
  @JvmField val fragment: Provider<DiaryEntriesFragment> = fragment
  @JvmField val navigator: Provider<IDiaryMainNavigator> = navigator

  public override fun `get`(): DiaryEntriesNavigator = DiaryEntriesNavigator(fragment.get(),
      navigator.get())
}
