/*
 * Supplies Dagger with a CPSentosaLivestreamNavigator wrapped around the fragment held by an
 * InstanceFactory. The factory is kept as a plain Provider field and read on every get.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator.CPSentosaLivestreamNavigator

import javax.inject.Provider

class CPSentosaLivestreamModule_ProviderNavigatorFactory(val module: CPSentosaLivestreamModule,
    fragment: InstanceFactory<CPSentosaLivestreamFragment>) : Factory<CPSentosaLivestreamNavigator> {
  val fragment: Provider<CPSentosaLivestreamFragment> = fragment

  /**
   * A new navigator is created on each call, and every one receives the same fragment instance
   * that the InstanceFactory holds.
   */
  override fun get(): CPSentosaLivestreamNavigator = CPSentosaLivestreamNavigator(fragment.get())
}
