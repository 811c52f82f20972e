/*
 * Creates the DTI4 overview navigator from the bound overview fragment and a DTI4 root navigator.
 * Because rootNavigator is the CPOverviewDti4RootModule_ProvidesNavigatorFactory instance itself,
 * each get() here also constructs a fresh CPOverviewDti4RootNavigator for the new overview
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4Fragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.CPOverviewDti4Navigator
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator

import javax.inject.Provider

internal class CPOverviewDti4Module_ProvidesNavigatorFactory(
        module: CPOverviewDti4Module,
        fragment: InstanceFactory<CPOverviewDti4Fragment>,
        rootNavigator: CPOverviewDti4RootModule_ProvidesNavigatorFactory
) : Factory<CPOverviewDti4Navigator> {
    val module: CPOverviewDti4Module
    val fragment: Provider<CPOverviewDti4Fragment>
    val rootNavigator: Provider<ICPOverviewDti4RootNavigator>

    init {
        this.module = module
        this.fragment = fragment
        this.rootNavigator = rootNavigator
    }

    /**
     * The fragment is fetched first and the root navigator second, matching the navigator's
     * constructor order.
     */
    override fun get(): CPOverviewDti4Navigator {
        return CPOverviewDti4Navigator(fragment.get(), rootNavigator.get())
    }
}
