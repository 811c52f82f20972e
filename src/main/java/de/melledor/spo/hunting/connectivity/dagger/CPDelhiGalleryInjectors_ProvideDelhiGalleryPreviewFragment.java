/*
 * Declares the Dagger subcomponent used to inject a CPDelhiGalleryLocalPreviewFragment through
 * dagger.android's AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalPreviewFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class CPDelhiGalleryInjectors_ProvideDelhiGalleryPreviewFragment {

    @NestedThriceFragmentScope
    @Subcomponent
    public interface CPDelhiGalleryLocalPreviewFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryLocalPreviewFragment> {
        /**
         * Dagger generates this factory, whose create method builds the injector from the
         * fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryLocalPreviewFragment> {
        }
    }

}
