/*
 * Declares the Dagger subcomponent that injects a CPDelhiGalleryFiltersFragment through
 * dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryFiltersFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDelhiGalleryInjectors_ProvideDelhiGalleryFiltersFragment {

    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPDelhiGalleryFiltersFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryFiltersFragment> {
        /**
         * Dagger implements this factory; create receives the fragment to build its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryFiltersFragment> {
        }
    }

}
