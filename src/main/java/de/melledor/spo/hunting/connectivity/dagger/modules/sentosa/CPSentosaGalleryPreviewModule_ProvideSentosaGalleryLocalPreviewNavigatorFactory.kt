/*
 * Builds the navigator for the Sentosa gallery local preview screen. It follows the same pattern
 * as the product preview navigator: the fragment comes from the instance factory and the gallery
 * root navigator from a provider. Each get() returns a new CPSentosaGalleryLocalPreviewNavigator,
 * seen only as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryRootNavigator

import javax.inject.Provider

class CPSentosaGalleryPreviewModule_ProvideSentosaGalleryLocalPreviewNavigatorFactory(
    val module: CPSentosaGalleryPreviewModule,
    val fragmentProvider: InstanceFactory<CPSentosaGalleryLocalPreviewFragment>,
    val navigatorProvider: Provider<ICPSentosaGalleryRootNavigator>
) : Factory<Any> {

    /**
     * No instance is cached, so every call yields a separate navigator bound to the same held
     * fragment.
     */
    override fun get(): Any =
        CPSentosaGalleryLocalPreviewNavigator(
            fragmentProvider.get(),
            navigatorProvider.get()
        )
}
