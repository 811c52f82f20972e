/*
 * Declares the Dagger subcomponent that injects a CPDelhiGalleryLocalFragment via AndroidInjector.
 */
package de.melledor.spo.hunting.connectivity.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalFragment;

@dagger.Module
public abstract class CPDelhiInnerGalleryInjectors_ProvideDelhiGalleryLocalFragment {
    /**
     * It has no scope annotation, so it may not declare scoped bindings of its own.
     */
    @Subcomponent
    public interface CPDelhiGalleryLocalFragmentSubcomponent extends AndroidInjector<CPDelhiGalleryLocalFragment> {
        /**
         * Dagger implements this factory; create takes the fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPDelhiGalleryLocalFragment> {
        }
    }
}
