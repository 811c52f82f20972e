/*
 * Builds a CPDti4ProductSettingsNavigator from three dependencies: the overview root navigator,
 * the product settings fragment and the checkbox dialog shared-preferences provider. The class is
 * internal, so only code in the same Kotlin module can construct it. Unlike the livestream and
 * gallery navigator factories, it takes the fragment through a plain Provider rather than an
 * InstanceFactory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.productSettings.CPDti4ProductSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.productSettings.CPDti4ProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider

import javax.inject.Provider

internal class CPDti4ProductSettingsModule_ProviderNavigatorFactory(module: CPDti4ProductSettingsModule,
                                                           rootNavigator: CPOverviewDti4RootModule_ProvidesNavigatorFactory,
                                                           fragment: Provider<CPDti4ProductSettingsFragment>,
                                                           checkboxSharedPrefsProvider: Provider<ICPCheckboxDialogSharedPrefsProvider>) : Factory<Any>
{
    val module: CPDti4ProductSettingsModule = module
    /**
     * The root navigator factory type is used without an import, so it is declared in this
     * package. It is stored here as a Provider of ICPOverviewDti4RootNavigator.
     */
    val rootNavigator: Provider<ICPOverviewDti4RootNavigator> = rootNavigator
    val fragment: Provider<CPDti4ProductSettingsFragment> = fragment
    val checkboxSharedPrefsProvider: Provider<ICPCheckboxDialogSharedPrefsProvider> = checkboxSharedPrefsProvider
    override fun get(): Any
    {
        val rootNavigator = rootNavigator.get()
        val fragment = fragment.get()
        val checkboxSharedPrefsProvider = checkboxSharedPrefsProvider.get()
        return CPDti4ProductSettingsNavigator(rootNavigator, fragment, checkboxSharedPrefsProvider)
    }

}
