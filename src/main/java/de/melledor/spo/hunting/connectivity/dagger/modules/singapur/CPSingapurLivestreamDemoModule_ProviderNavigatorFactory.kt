/*
 * Wraps the livestream demo fragment in a CPSingapurLivestreamFragmentNavigator. This is the same
 * navigator type that the non-demo livestream factory in this package builds.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream.CPSingapurLivestreamFragmentNavigator

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurLivestreamDemoModule_ProviderNavigatorFactory(
  public val module: CPSingapurLivestreamDemoModule,
  fragmentProvider: InstanceFactory<*>,
) : Factory<Any> {
  /**
   * The fragment comes from an InstanceFactory, so each navigator built here points at that single
   * fragment instance. The unchecked cast only retypes the factory for use in get.
   */
  public val fragmentProvider: Provider<CPSingapurLivestreamDemoFragment> =
      fragmentProvider as Provider<CPSingapurLivestreamDemoFragment>

  public override fun `get`(): Any {
    val fragment: CPSingapurLivestreamDemoFragment = fragmentProvider.get()
    return CPSingapurLivestreamFragmentNavigator(fragment)
  }
}
