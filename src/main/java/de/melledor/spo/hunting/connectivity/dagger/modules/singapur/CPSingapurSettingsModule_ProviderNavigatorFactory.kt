/*
 * Creates a CPSingapurSettingsNavigator bound to the CPSingapurSettingsFragment held by the given
 * InstanceFactory, so each get() wraps that same fragment in a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.settings.CPSingapurSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.settings.CPSingapurSettingsNavigator

import javax.inject.Provider

class CPSingapurSettingsModule_ProviderNavigatorFactory(
    module: CPSingapurSettingsModule,
    fragmentProvider: InstanceFactory<*>
) : Any(), Factory<Any> {

    @JvmField val module: CPSingapurSettingsModule
    @JvmField val fragmentProvider: Provider<CPSingapurSettingsFragment>

    init {
        this.module = module
        // The InstanceFactory is cast to a Provider of the fragment type, and only the Provider
        // interface is checked at run time.
        this.fragmentProvider = fragmentProvider as Provider<CPSingapurSettingsFragment>
    }

    override fun get(): Any {
        val singapurSettingsFragment = this.fragmentProvider.get()

        return CPSingapurSettingsNavigator(singapurSettingsFragment)
    }


}
