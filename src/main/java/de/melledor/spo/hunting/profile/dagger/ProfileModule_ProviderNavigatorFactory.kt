/*
 * Dagger factory that wraps a fragment in a new ProfileRootNavigator on every get call.
 */
package de.melledor.spo.hunting.profile.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.profile.fragments.ProfileRootFragment
import de.melledor.spo.hunting.profile.navigators.ProfileRootNavigator

import javax.inject.Provider

class ProfileModule_ProviderNavigatorFactory(
    val module: ProfileModule,
    fragmentProvider: InstanceFactory<ProfileRootFragment>
) : Factory<ProfileRootNavigator> {
    /**
     * The InstanceFactory is stored under its Provider type, so get returns the one fragment
     * instance it was built with.
     */
    val fragmentProvider: Provider<ProfileRootFragment> = fragmentProvider

    override fun get(): ProfileRootNavigator {
        val fragment = fragmentProvider.get()
        return ProfileRootNavigator(fragment)
    }
}
