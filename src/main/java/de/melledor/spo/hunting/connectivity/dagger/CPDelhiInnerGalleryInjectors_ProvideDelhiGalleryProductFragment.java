/*
 * Declares a Dagger AndroidInjector subcomponent for injecting CPDelhiGalleryProductFragment.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductFragment;

@dagger.Module
public abstract class CPDelhiInnerGalleryInjectors_ProvideDelhiGalleryProductFragment {
    /**
     * Unscoped, so the subcomponent cannot hold scope-annotated bindings of its own.
     */
    @Subcomponent
    public interface CPDelhiGalleryProductFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryProductFragment> {
        /**
         * Dagger generates this factory, which makes the injector from a fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryProductFragment> {
        }
    }
}
