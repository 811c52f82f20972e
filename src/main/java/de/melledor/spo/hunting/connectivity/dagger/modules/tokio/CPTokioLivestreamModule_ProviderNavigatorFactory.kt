/*
 * Builds the navigator for the livestream screen around the bound CPTokioLivestreamFragment,
 * mirroring the demo module's factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream.CPTokioLivestreamFragmentNavigator
import javax.inject.Provider

internal class CPTokioLivestreamModule_ProviderNavigatorFactory(
  @JvmField val module: CPTokioLivestreamModule,
  fragmentProvider: InstanceFactory<CPTokioLivestreamFragment>
) : Factory<CPTokioLivestreamFragmentNavigator> {

  @JvmField
  val fragmentProvider: Provider<CPTokioLivestreamFragment> = fragmentProvider

  /**
   * Returns a new navigator on each call, always wrapping the same fragment instance.
   */
  override fun get(): CPTokioLivestreamFragmentNavigator {
    return CPTokioLivestreamFragmentNavigator(fragmentProvider.get())
  }
}
