/*
 * Builds a CPTokioGalleryRootNavigator from the gallery root fragment and the Tokio root
 * navigator. The fragment comes from an InstanceFactory, so it is the same object on every call.
 * The root navigator comes from CPOverviewTokioRootModule_ProvidesNavigatorFactory, which builds a
 * new CPOverviewTokioRootNavigator on each get().
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.CPTokioGalleryRootNavigator

import javax.inject.Provider

class CPOverviewTokioGalleryRootModule_ProvidesNavigatorFactory(
    module: CPOverviewTokioGalleryRootModule,
    fragmentProvider: InstanceFactory<*>,
    rootNavigatorProvider: CPOverviewTokioRootModule_ProvidesNavigatorFactory
) : Any(), Factory<Any> {

    @JvmField val module: CPOverviewTokioGalleryRootModule
    @JvmField val fragmentProvider: Provider<CPTokioGalleryRootFragment>
    @JvmField val rootNavigatorProvider: Provider<ICPOverviewTokioRootNavigator>

    init {
        this.module = module
        this.fragmentProvider = fragmentProvider as Provider<CPTokioGalleryRootFragment>
        // That factory already declares Factory of ICPOverviewTokioRootNavigator, so this cast
        // adds no check beyond its declared type.
        this.rootNavigatorProvider = rootNavigatorProvider as Provider<ICPOverviewTokioRootNavigator>
    }

    override fun get(): Any {
        val galleryRootFragment = this.fragmentProvider.get()
        val rootNavigator = this.rootNavigatorProvider.get()

        return CPTokioGalleryRootNavigator(galleryRootFragment, rootNavigator)
    }
}
