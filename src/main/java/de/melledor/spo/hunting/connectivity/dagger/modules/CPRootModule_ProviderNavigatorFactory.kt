/*
 * Supplies a CPRootNavigator that wraps the CPRootFragment. The constructor requires an
 * InstanceFactory, so the fragment is one instance fixed up front, and each get() wraps that same
 * fragment in a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.navigators.CPRootNavigator

import javax.inject.Provider

public class CPRootModule_ProviderNavigatorFactory : Factory<CPRootNavigator> {
    @JvmField
    public val module: CPRootModule

    @JvmField
    public val fragmentProvider: Provider<CPRootFragment>

    public constructor(module: CPRootModule, fragmentProvider: InstanceFactory<CPRootFragment>) {
        this.module = module
        this.fragmentProvider = fragmentProvider
    }

    public override fun `get`(): CPRootNavigator = CPRootNavigator(fragmentProvider.get())
}
