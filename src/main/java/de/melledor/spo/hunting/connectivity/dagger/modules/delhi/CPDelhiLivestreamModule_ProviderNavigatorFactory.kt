/*
 * Builds a CPDelhiLivestreamNavigator around the livestream fragment taken from an instance
 * factory, reading it on each get call. Apart from the fragment type, it matches the demo
 * navigator factory, which builds the same navigator class.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream.CPDelhiLivestreamNavigator

import javax.inject.Provider

public class CPDelhiLivestreamModule_ProviderNavigatorFactory(
  public val livestreamModule: CPDelhiLivestreamModule,
  fragmentProvider: InstanceFactory<CPDelhiLivestreamFragment>
) : Factory<CPDelhiLivestreamNavigator> {
  public val fragmentProvider: Provider<CPDelhiLivestreamFragment> = fragmentProvider

  override fun get(): CPDelhiLivestreamNavigator {
    return CPDelhiLivestreamNavigator(fragmentProvider.get())
  }
}
