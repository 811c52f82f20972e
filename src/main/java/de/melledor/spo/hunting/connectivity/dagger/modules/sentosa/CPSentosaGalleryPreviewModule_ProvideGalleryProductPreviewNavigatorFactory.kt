/*
 * Builds the navigator for the Sentosa gallery product preview screen. get() takes the preview
 * fragment held by the instance factory and a gallery root navigator from its provider. It then
 * returns a new CPSentosaGalleryProductPreviewNavigator, seen only as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.CPSentosaGalleryProductPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryRootNavigator

import javax.inject.Provider

class CPSentosaGalleryPreviewModule_ProvideGalleryProductPreviewNavigatorFactory(
    val module: CPSentosaGalleryPreviewModule,
    val fragmentProvider: InstanceFactory<CPSentosaGalleryProductPreviewFragment>,
    val navigatorProvider: Provider<ICPSentosaGalleryRootNavigator>
) : Factory<Any> {

    /**
     * The fragment is fetched before the root navigator, which matches the constructor's parameter
     * order.
     */
    override fun get(): Any =
        CPSentosaGalleryProductPreviewNavigator(
            fragmentProvider.get(),
            navigatorProvider.get()
        )
}
