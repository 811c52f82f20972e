/*
 * Builds a CPDelhiLivestreamNavigator for the demo screen from the demo fragment held by an
 * instance factory, reading the fragment again on every get call.
 * CPDelhiLivestreamModule_ProviderNavigatorFactory builds the same navigator type from the live
 * fragment, so its constructor accepts either fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream.CPDelhiLivestreamNavigator

import javax.inject.Provider

public class CPDelhiLivestreamDemoModule_ProviderNavigatorFactory(
  public val livestreamDemoModule: CPDelhiLivestreamDemoModule,
  fragmentProvider: InstanceFactory<CPDelhiLivestreamDemoFragment>
) : Factory<CPDelhiLivestreamNavigator> {
  public val fragmentProvider: Provider<CPDelhiLivestreamDemoFragment> = fragmentProvider

  override fun get(): CPDelhiLivestreamNavigator {
    return CPDelhiLivestreamNavigator(fragmentProvider.get())
  }
}
