/*
 * Declares a Dagger AndroidInjector subcomponent for CPDelhiGalleryFragment, wrapped in a module
 * class.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDelhiGalleryInjectors_ProvideDelhiGalleryFragment {
    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPDelhiGalleryFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryFragment> {
        /**
         * Dagger generates the factory, which turns a fragment instance into its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryFragment> {
        }
    }
}
