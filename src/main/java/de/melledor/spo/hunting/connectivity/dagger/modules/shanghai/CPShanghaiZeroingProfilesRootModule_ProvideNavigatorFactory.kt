/*
 * Builds the navigator for the Shanghai zeroing-profiles root screen as a Dagger factory. Each
 * get() asks the parent-navigator provider and then the fragment provider, and wraps both in a new
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootNavigator
import javax.inject.Provider

class CPShanghaiZeroingProfilesRootModule_ProvideNavigatorFactory(
  val `module`: CPShanghaiZeroingProfilesRootModule,
  val parentProvider: Provider<ICPRootNavigator>,
  fragmentFactory: InstanceFactory<CPShanghaiZeroingProfilesRootFragment>
) : Factory<CPShanghaiZeroingProfilesRootNavigator> {
  /**
   * InstanceFactory is itself a Provider, so this assignment is a plain upcast with no cast check.
   */
  val fragmentProvider: Provider<CPShanghaiZeroingProfilesRootFragment> = fragmentFactory

  override fun get(): CPShanghaiZeroingProfilesRootNavigator {
    val parent = parentProvider.get()
    val fragment = fragmentProvider.get()
    // The parent is fetched first but is passed second, after the fragment, matching the
    // constructor's argument order. Nothing is cached, so two calls give two navigators.
    return CPShanghaiZeroingProfilesRootNavigator(fragment, parent)
  }
}
