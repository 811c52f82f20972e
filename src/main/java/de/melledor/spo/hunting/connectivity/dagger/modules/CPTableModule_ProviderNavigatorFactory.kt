/*
 * Builds a CPTableNavigator from a CPTableFragment and an ICPRootNavigator. The fragment sits in
 * an InstanceFactory fixed when this factory is constructed, so it is the same fragment every
 * time. The root navigator is requested from its provider again on each get() call, after the
 * fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.CPTableFragment
import de.melledor.spo.hunting.connectivity.navigators.CPTableNavigator
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator

import javax.inject.Provider

public class CPTableModule_ProviderNavigatorFactory : Factory<CPTableNavigator> {
    @JvmField
    public val module: CPTableModule

    @JvmField
    public val fragmentProvider: Provider<CPTableFragment>

    @JvmField
    public val rootNavigatorProvider: Provider<ICPRootNavigator>

    public constructor(
        module: CPTableModule,
        fragmentProvider: InstanceFactory<CPTableFragment>,
        rootNavigatorProvider: Provider<ICPRootNavigator>
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.rootNavigatorProvider = rootNavigatorProvider
    }

    public override fun `get`(): CPTableNavigator = CPTableNavigator(fragmentProvider.get(),
            rootNavigatorProvider.get())
}
