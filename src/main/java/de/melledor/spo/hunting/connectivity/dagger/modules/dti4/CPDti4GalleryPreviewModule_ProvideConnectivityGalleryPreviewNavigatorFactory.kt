/*
 * Builds a CPDti4GalleryPreviewNavigator from the gallery preview root fragment and a root gallery
 * navigator. The fragment arrives as an InstanceFactory, which always returns the single instance
 * it was created with, so every navigator built here points at that same fragment.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryPreviewRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.CPDti4GalleryPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryRootNavigator

import javax.inject.Provider

class CPDti4GalleryPreviewModule_ProvideConnectivityGalleryPreviewNavigatorFactory(module: CPDti4GalleryPreviewModule,
                                                                                   rootFragment: InstanceFactory<CPDti4GalleryPreviewRootFragment>, rootNavigator: Provider<ICPDti4GalleryRootNavigator>) : Factory<Any>
{
    val module: CPDti4GalleryPreviewModule = module
    /**
     * The InstanceFactory is held as a Provider, so get() reads the fixed fragment the same way as
     * the navigator dependency.
     */
    val rootFragment: Provider<CPDti4GalleryPreviewRootFragment> = rootFragment
    val rootNavigator: Provider<ICPDti4GalleryRootNavigator> = rootNavigator
    override fun get(): Any
    {
        val rootFragment = rootFragment.get()
        val rootNavigator = rootNavigator.get()
        return CPDti4GalleryPreviewNavigator(rootFragment, rootNavigator)
    }

}
