/*
 * Declares a Dagger AndroidInjector subcomponent for CPDelhiGalleryDisconnectedFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryDisconnectedFragment;

@dagger.Module
public abstract class CPDelhiInnerGalleryInjectors_ProvideCPDelhiGalleryDisconnectedFragment {
    /**
     * Carrying no scope annotation, this subcomponent cannot itself declare scope-annotated
     * bindings.
     */
    @Subcomponent
    public interface CPDelhiGalleryDisconnectedFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryDisconnectedFragment> {
        /**
         * Dagger generates the factory that creates the injector for a given fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryDisconnectedFragment> {
        }
    }
}
