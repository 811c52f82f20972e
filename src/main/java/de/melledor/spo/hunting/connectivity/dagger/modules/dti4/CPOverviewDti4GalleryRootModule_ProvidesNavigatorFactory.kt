/*
 * Creates the gallery root navigator from the bound gallery root fragment and a DTI4 root
 * navigator. The root navigator argument is typed as
 * CPOverviewDti4RootModule_ProvidesNavigatorFactory itself, whose get() constructs a new
 * CPOverviewDti4RootNavigator on every call, so each gallery navigator built here receives its own
 * root navigator instance rather than a shared one.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.CPDti4GalleryRootNavigator

import javax.inject.Provider

internal class CPOverviewDti4GalleryRootModule_ProvidesNavigatorFactory(
        module: CPOverviewDti4GalleryRootModule,
        fragment: InstanceFactory<CPDti4GalleryRootFragment>,
        rootNavigator: CPOverviewDti4RootModule_ProvidesNavigatorFactory
) : Factory<CPDti4GalleryRootNavigator> {
    val module: CPOverviewDti4GalleryRootModule
    val fragment: Provider<CPDti4GalleryRootFragment>
    val rootNavigator: Provider<ICPOverviewDti4RootNavigator>

    init {
        this.module = module
        this.fragment = fragment
        this.rootNavigator = rootNavigator
    }

    override fun get(): CPDti4GalleryRootNavigator {
        return CPDti4GalleryRootNavigator(fragment.get(), rootNavigator.get())
    }
}
