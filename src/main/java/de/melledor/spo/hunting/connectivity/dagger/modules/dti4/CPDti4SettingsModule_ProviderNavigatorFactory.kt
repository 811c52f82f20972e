/*
 * Builds a settings navigator around the settings fragment, which arrives as an InstanceFactory
 * and so is the single fragment instance bound into the component.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings.CPDti4SettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.settings.CPDti4SettingsNavigator

import javax.inject.Provider

class CPDti4SettingsModule_ProviderNavigatorFactory(
        module: CPDti4SettingsModule,
        fragment: InstanceFactory<CPDti4SettingsFragment>
) : Factory<CPDti4SettingsNavigator> {
    val module: CPDti4SettingsModule
    val fragment: Provider<CPDti4SettingsFragment>

    init {
        this.module = module
        this.fragment = fragment
    }

    /**
     * A new navigator is made on each call, but every one wraps that same fragment.
     */
    override fun get(): CPDti4SettingsNavigator {
        return CPDti4SettingsNavigator(fragment.get())
    }
}
