/*
 * Dagger factory that wraps the my-profile root fragment in a new MyProfileRootNavigator whenever
 * get is called.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileRootFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.navigators.MyProfileRootNavigator

import javax.inject.Provider

class MyProfileRootModule_ProviderNavigatorFactory(
    val module: MyProfileRootModule,
    fragmentProvider: InstanceFactory<MyProfileRootFragment>
) : Factory<MyProfileRootNavigator> {
    /**
     * Stored as a Provider view of the InstanceFactory, which always hands back the one fragment
     * it was created with.
     */
    val fragmentProvider: Provider<MyProfileRootFragment> = fragmentProvider

    override fun get(): MyProfileRootNavigator {
        val fragment = fragmentProvider.get()
        return MyProfileRootNavigator(fragment)
    }
}
