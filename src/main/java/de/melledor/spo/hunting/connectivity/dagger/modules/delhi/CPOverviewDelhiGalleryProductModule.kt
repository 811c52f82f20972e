/*
 * Binds the gallery product navigator interface to CPDelhiGalleryProductNavigator, built from the
 * product fragment and the gallery root navigator that Dagger supplies from elsewhere in the
 * graph.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.CPDelhiGalleryProductNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryProductNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator

@Module
class CPOverviewDelhiGalleryProductModule {
    /**
     * Every request builds a new navigator, since the method carries no scope annotation.
     */
    @Provides
    fun provideDelhiGalleryProductNavigator(
        fragment: CPDelhiGalleryProductFragment,
        root: ICPDelhiGalleryRootNavigator
    ): ICPDelhiGalleryProductNavigator =
        CPDelhiGalleryProductNavigator(fragment, root)
}
