/*
 * Declares a Dagger subcomponent that injects a CPDelhiGalleryProductPreviewFragment as a
 * dagger.android AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductPreviewFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDelhiGalleryInjectors_ProvideCPGalleryProductPreviewFragment {

    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPDelhiGalleryProductPreviewFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryProductPreviewFragment> {
        /**
         * Dagger generates this factory; its create call takes the fragment and returns the
         * injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryProductPreviewFragment> {
        }
    }

}
