/*
 * Creates a CPSingapurLivestreamFragmentNavigator around the livestream fragment taken from its
 * provider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream.CPSingapurLivestreamFragmentNavigator

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurLivestreamModule_ProviderNavigatorFactory(
  public val module: CPSingapurLivestreamModule,
  fragmentProvider: InstanceFactory<*>,
) : Factory<Any> {
  /**
   * InstanceFactory returns the one fragment it was given, so repeated get calls yield distinct
   * navigators that all wrap that same fragment. The unchecked cast only retypes the factory for
   * get.
   */
  public val fragmentProvider: Provider<CPSingapurLivestreamFragment> =
      fragmentProvider as Provider<CPSingapurLivestreamFragment>

  public override fun `get`(): Any {
    val fragment: CPSingapurLivestreamFragment = fragmentProvider.get()
    return CPSingapurLivestreamFragmentNavigator(fragment)
  }
}
