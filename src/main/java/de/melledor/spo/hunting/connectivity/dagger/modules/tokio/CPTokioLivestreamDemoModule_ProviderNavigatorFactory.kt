/*
 * Wraps the livestream demo fragment in a CPTokioLivestreamFragmentNavigator, the same navigator
 * type the livestream module builds for its own fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream.CPTokioLivestreamFragmentNavigator
import javax.inject.Provider

internal class CPTokioLivestreamDemoModule_ProviderNavigatorFactory(
  @JvmField val module: CPTokioLivestreamDemoModule,
  fragmentProvider: InstanceFactory<CPTokioLivestreamDemoFragment>
) : Factory<CPTokioLivestreamFragmentNavigator> {

  @JvmField
  val fragmentProvider: Provider<CPTokioLivestreamDemoFragment> = fragmentProvider

  /**
   * Each call creates a new navigator around the single fragment instance held by the
   * InstanceFactory.
   */
  override fun get(): CPTokioLivestreamFragmentNavigator {
    return CPTokioLivestreamFragmentNavigator(fragmentProvider.get())
  }
}
