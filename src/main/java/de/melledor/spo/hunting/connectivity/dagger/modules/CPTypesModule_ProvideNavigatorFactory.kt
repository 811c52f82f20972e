/*
 * Creates a CPTypesNavigator that depends only on an ICPRootNavigator. Unlike the root and table
 * navigators, no fragment is supplied, and each get() builds a new navigator from a fresh provider
 * lookup.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.navigators.CPTypesNavigator
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator

import javax.inject.Provider

public class CPTypesModule_ProvideNavigatorFactory : Factory<CPTypesNavigator> {
    @JvmField
    public val module: CPTypesModule

    @JvmField
    public val rootNavigatorProvider: Provider<ICPRootNavigator>

    public constructor(module: CPTypesModule, rootNavigatorProvider: Provider<ICPRootNavigator>) {
        this.module = module
        this.rootNavigatorProvider = rootNavigatorProvider
    }

    public override fun `get`(): CPTypesNavigator = CPTypesNavigator(rootNavigatorProvider.get())
}
