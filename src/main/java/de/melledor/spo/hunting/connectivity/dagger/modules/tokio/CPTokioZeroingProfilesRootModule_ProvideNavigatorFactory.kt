/*
 * Builds the zeroing-profiles root navigator for Dagger from the app's root navigator and the
 * fragment instance, creating a new navigator on each get call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRootNavigator

import javax.inject.Provider

class CPTokioZeroingProfilesRootModule_ProvideNavigatorFactory(val module: CPTokioZeroingProfilesRootModule, val rootNavigator: Provider<ICPRootNavigator>, fragment: InstanceFactory<CPTokioZeroingProfilesRootFragment>) : Factory<CPTokioZeroingProfilesRootNavigator> {
  val fragment: Provider<CPTokioZeroingProfilesRootFragment> = fragment

  override fun `get`(): CPTokioZeroingProfilesRootNavigator {
    // The root navigator is fetched before the fragment, even though the constructor takes the
    // fragment first; the local variable keeps that fetch order.
    val navigator = rootNavigator.get()
    val results = CPTokioZeroingProfilesRootNavigator(fragment.get(), navigator)
    return results
  }
}
